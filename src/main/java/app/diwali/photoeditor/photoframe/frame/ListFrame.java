/*
 * Shows a horizontal strip of downloadable frames for one folder and handles the apply and cancel
 * buttons of that panel. FrameAdapter derives each row's remote frame URL, thumbnail URL and local
 * file path from the folder name and the 1-based row number. It shows a download overlay when the
 * local file is missing and sizes the thumbnail box from the aspect ratio stored in preferences.
 * Apply and cancel each pick a bitmap source on the activity, using the "framechange" preference
 * to remember that a frame was applied, then close the panel and restore the top tools.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import app.layout.EmptySerializable;
import app.layout.FrameAdapterHost;
import app.layout.FrameConstants;
import app.layout.CollageTask;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import utils.StickerUtils;


import prefs.PrefsHelper;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class ListFrame implements ViewClickCallback {
   public PhotoEditorActivity activity;
   /**
    * Same object as activity, passed to FrameAdapter as its FrameAdapterHost.
    */
   public PhotoEditorActivity anchorActivity;
   @BindView(R.id.frameApply)
   public ImageView frameApply;
   @BindView(R.id.frameCancel)
   public ImageView frameCancel;
   @BindView(R.id.layoutBottomListFrame)
   public LinearLayout layoutBottomListFrame;
   @BindView(R.id.layoutListFrame)
   public RelativeLayout layoutListFrame;
   @BindView(R.id.loadingListFrame)
   public ProgressBar loadingListFrame;
   @BindView(R.id.horizontal_recycler_view)
   public RecyclerView recyclerViewListFrame;
   /**
    * 12% of the screen height in pixels, for example 240 on a 2000-pixel screen.
    */
   public int thumbSize;
   @BindView(R.id.txtframe)
   public TextView txtframe;

   /**
    * Row count comes from countText rather than from frames, which the constructor leaves null.
    */
   public static final class FrameAdapter extends RecyclerView.Adapter {
      public PhotoEditorActivity activity;
      public boolean loaded;
      public List<EmptySerializable> frames;
      public FrameAdapterHost host;
      public String countText;
      public String folderName;

      @Override
      public final int getItemCount() {
         // countText must be an integer string: "12" gives 12 rows, an empty string gives none,
         // and other text makes Integer.valueOf throw.
         if (!this.countText.equals("")) {
            return Integer.valueOf(this.countText).intValue();
         }
         return 0;
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
         FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
         // Files are numbered from 1, so position 0 maps to file 1.
         final int number = i + 1;
         // Both URLs join domainUrl with a format that takes the folder name and the number, in
         // that order; Locale.US keeps the digits ASCII.
         String frameUrl = String.format(Locale.US, FrameConstants.domainUrl + FrameConstants.framePathFormat, new Object[]{this.folderName, Integer.valueOf(number)});
         String thumbUrl = String.format(Locale.US, FrameConstants.domainUrl + FrameConstants.frameThumbPathFormat, new Object[]{this.folderName, Integer.valueOf(number)});
         StringBuilder sb = new StringBuilder();
         sb.append(this.activity.getFilesDir().getAbsolutePath());
         sb.append("/");
         // The local copy lives under the app's files directory; folder "x" and number 3 give
         // <filesDir>/x/.image_3.png, a dot-prefixed name.
         String pathFormat = sb.append(this.folderName).append("/.image_%d.png").toString();
         Object[] formatArgs = {Integer.valueOf(number)};
         final String localPath = String.format(Locale.US, pathFormat, formatArgs);
         final File file = new File(localPath);
         // The overlay is set in both branches because a recycled holder keeps the state of its
         // previous row.
         if (file.exists()) {
            frameViewHolder.downloadOverlay.setVisibility(View.GONE);
         } else {
            frameViewHolder.downloadOverlay.setVisibility(View.VISIBLE);
         }
         // The click handler receives the file, its path, the position, the holder and the frame
         // URL computed here.
         frameViewHolder.itemView.setOnClickListener(new PaddingAdapter(this, file, localPath, i, frameViewHolder, frameUrl));

         String ratioKey = "ratio";
         // The stored ratio defaults to "3:4", but an empty stored value falls back to "4:3".
         String ratio = PrefsHelper.getString(ratioKey, "3:4");
         if (ratio == null || ratio.equals("")) {
            ratio = "4:3";
         }
         ListFrame.applyRatioLayout(ratio, frameViewHolder, this.activity);
         // DiskCacheStrategy.ALL keeps both the downloaded and the transformed thumbnail on disk;
         // the listener is given this row's holder.
         Glide.with(this.activity).load(thumbUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).addListener(new ThumbRequestListener(frameViewHolder)).into(frameViewHolder.thumb);
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
         return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pf_item_list_frame, viewGroup, false));
      }

      public FrameAdapter(PhotoEditorActivity activity, FrameAdapterHost frameAdapterHost, String folderName, String countText) {
         this.loaded = false;
         this.activity = activity;
         this.frames = null;
         this.host = frameAdapterHost;
         this.folderName = folderName;
         this.countText = countText;
      }

      public final class FrameViewHolder extends RecyclerView.ViewHolder {
         public ImageView thumb;
         public ProgressBar progress;
         public RelativeLayout header, downloadOverlay;
         public ProgressBar frameProgress;

         public FrameViewHolder(View view) {
            super(view);
            this.thumb = (ImageView) view.findViewById(R.id.image_thumb_frame);
            this.progress = (ProgressBar) view.findViewById(R.id.progress);
            this.header = view.findViewById(R.id.header);
            this.downloadOverlay = view.findViewById(R.id.img_download_frame);
            this.frameProgress = view.findViewById(R.id.frame_progress);
         }
      }
   }

   /**
    * Width is always 100dp, and height is about 100 × second ÷ first number of the ratio, so "3:4"
    * gives 133dp and "16:9" gives 56dp. An unlisted ratio gets 80dp, and a null ratio throws in
    * the string switch.
    */
   public static void applyRatioLayout(String ratio, FrameAdapter.FrameViewHolder frameViewHolder, Activity activity) {
      switch (ratio) {
         case "3:2":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 66)));
            return;
         case "3:1":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 33)));
            return;
         case "2:1":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 50)));
            return;
         case "9:16":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 178)));
            return;
         case "4:3":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 75)));
            return;
         case "2:3":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 150)));
            return;
         case "16:9":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 56)));
            return;
         case "1:1":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 100)));
            return;
         case "3:4":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 133)));
            return;
         case "16:7":
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 43)));
            return;
         default:
            frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(activity, 100), UiHelper.dp(activity, 80)));
            return;
      }
   }

   /**
    * Empty handler that makes the bottom bar clickable so taps on it are consumed.
    */
   public final class FrameClickListener implements View.OnClickListener {
      @Override
      public void onClick(View v) {
      }
   }

   public ListFrame(PhotoEditorActivity activity, View view, String folderName, String countText) {
      this.activity = activity;
      this.anchorActivity = activity;
      ButterKnife.bind(this, view);
      this.layoutBottomListFrame.setOnClickListener(new FrameClickListener());
      UiHelper.getInstance().setPressScaleTouch(this.frameCancel, this);
      UiHelper.getInstance().setPressScaleTouch(this.frameApply, this);
      this.thumbSize = (int) ((StickerUtils.screenHeight / 100.0f) * 12.0f);
      this.recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
      // The adapter gets its whole data set here, so folderName and countText stay fixed for the
      // life of this ListFrame.
      this.recyclerViewListFrame.setAdapter(new FrameAdapter(activity, this.anchorActivity, folderName, countText));
   }

   @Override
   public final void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.frameApply:
            // The flag is set before the source switch so that a later cancel sees that a frame
            // was applied.
            PrefsHelper.putBoolean("framechange", true);
            this.activity.selectBitmapSource(2);
            finishEditing();
            return;
         case R.id.frameCancel:
            // Cancel chooses source 1 once any frame has been applied and source 3 otherwise;
            // nothing here clears the flag.
            if (PrefsHelper.getBoolean("framechange", false)) {
               this.activity.selectBitmapSource(1);
            } else {
               this.activity.selectBitmapSource(3);
            }
            finishEditing();
            return;
         default:
            return;
      }
   }

   public final void finishEditing() {
      setPanelVisible(View.GONE);
      this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
   }

   public final void setPanelVisible(int visibility) {
      // Only a real change is posted, so repeated calls do not restart the fade-in; the 0 below is
      // View.VISIBLE.
      if (this.layoutListFrame.getVisibility() != visibility) {
         UiHelper.getInstance().post(new CollageTask() {
            @Override
            public final void apply() {
               ListFrame.this.layoutListFrame.setVisibility(visibility);
               if (visibility == 0) {
                  ListFrame.this.layoutListFrame.startAnimation(AnimationUtils.loadAnimation(ListFrame.this.activity, R.anim.fade_in));
               }
            }
         });
      }
   }
}
