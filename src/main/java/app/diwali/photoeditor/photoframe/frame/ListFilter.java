/*
 * Drives the filter panel of the photo editor. It binds the panel's views from the activity
 * window, sizes the strip of filter thumbnails from the screen height, and builds one row per
 * filter through a loader job run by UiHelper. A seek bar sets the target ImageView's image alpha
 * as a percentage, and showing the panel reads that alpha back into the bar. originalBitmap holds
 * the last accepted result and filteredBitmap the pending one: apply copies the pending bitmap
 * into originalBitmap, while cancel restores the view from originalBitmap. Both paths hide the
 * panel and bring back the activity's top tools.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import app.layout.EditorHost3;
import app.layout.EditorItem;
import app.layout.FilterItemClickListener;
import app.layout.FilterThumbnailLoader;
import app.layout.FrameConstants;
import app.layout.ImageJob;
import app.layout.CollageTask;
import app.layout.ResultCallback;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import utils.StickerUtils;

public class ListFilter implements SeekBar.OnSeekBarChangeListener, ViewClickCallback {
   @BindView(R.id.bgOriginFilter)
   public ImageView bgOriginFilter;
   /**
    * Decoded once from a drawable resource; scaleOriginal stretches it to the size of
    * originalBitmap.
    */
   public Bitmap placeholderBitmap;
   @BindView(R.id.filterApply)
   public ImageView filterApply;
   @BindView(R.id.filterCancel)
   public ImageView filterCancel;
   @BindView(R.id.filterOriginal)
   public RelativeLayout filterOriginal;
   /**
    * Set by scaleOriginal and cleared when the user applies.
    */
   public boolean filterApplied = false;
   /**
    * Pending result, which apply copies into originalBitmap. Tapping the original row nulls it, so
    * an apply right after leaves originalBitmap null, and a later cancel then hides the filter
    * layer.
    */
   public Bitmap filteredBitmap;
   public EditorItem loadTask;
   public int itemHeight;
   public int itemWidth;
   public int layoutHeight;
   @BindView(R.id.layoutListFilter)
   public RelativeLayout layoutListFilter;
   @BindView(R.id.listFilter)
   public LinearLayout listFilter;
   @BindView(R.id.loadingListFilter)
   public ProgressBar loadingListFilter;
   @BindView(R.id.seekBarAlphaFilter)
   public SeekBar seekBarAlphaFilter;
   public PhotoEditorActivity activity;
   public ImageView targetView;
   /**
    * Last accepted bitmap. finishEditing restores the view from it, and setPanelVisible uses its
    * presence to choose the seek bar's start value.
    */
   public Bitmap originalBitmap;
   public EditorHost3 host;
   @BindView(R.id.txtAlphaFilter)
   public TextView txtAlphaFilter;
   @BindView(R.id.txtTitleAlphaFilter)
   public TextView txtTitleAlphaFilter;
   @BindView(R.id.txtfilter)
   public TextView txtfilter;

   public ListFilter(PhotoEditorActivity activity, ImageView targetView) {
      this.activity = activity;
      this.targetView = targetView;
      this.placeholderBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
      this.host = activity;
      // Views are looked up in the whole window, so every bound id must already be in the
      // activity's layout when this runs. The listeners set below depend on the fields filled
      // here.
      ButterKnife.bind(this, activity.getWindow().getDecorView());
      // The listener does nothing, but attaching it makes the panel clickable, so taps on its
      // empty area are consumed instead of reaching the views underneath.
      this.layoutListFilter.setOnClickListener(new FilterClickListener());
      UiHelper.getInstance().setPressScaleTouch(this.filterCancel, this);
      UiHelper.getInstance().setPressScaleTouch(this.filterApply, this);
      UiHelper.getInstance().setPressScaleTouch(this.filterOriginal, this);
      this.seekBarAlphaFilter.setOnSeekBarChangeListener(this);
      // Strip height is 12% of screen height. With a 2000-pixel screen that is 240, and the
      // original tile then gets 240 / 10 × 8 = 192 pixels of width.
      this.itemHeight = (int) ((StickerUtils.screenHeight / 100.0f) * 12.0f);
      this.listFilter.getLayoutParams().height = this.itemHeight;
      this.layoutHeight = this.itemHeight;
      this.itemWidth = (int) ((((float) this.itemHeight) / 10.0f) * 8.0f);
      this.filterOriginal.getLayoutParams().width = this.itemWidth;
      this.filterOriginal.getLayoutParams().height = this.layoutHeight;
      // FilterStateCallback stores the EditorItem it receives in loadTask.
      UiHelper.getInstance().executeAsync(new FilterListLoader(), new FilterStateCallback());
   }

   @Override
   public final void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.filterApply:
            // Applying clears the flag and promotes the pending bitmap, so a later cancel restores
            // this result rather than an older one.
            this.filterApplied = false;
            this.originalBitmap = this.filteredBitmap;
            // The top tools come back when the panel closes.
            setPanelVisible(View.GONE);
            this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
            return;
         case R.id.filterCancel:
            finishEditing();
            return;
         case R.id.filterOriginal:
            // Dropping the pending bitmap and hiding the activity's filter layer shows the photo
            // unfiltered; originalBitmap is left as it was.
            this.filteredBitmap = null;
            this.activity.showFilterLayer(false);
            return;
         default:
            return;
      }
   }

   public final class FilterClickListener implements View.OnClickListener {
      @Override
      public void onClick(View v) {
      }
   }

   public final class FilterStateCallback implements ResultCallback {
      @Override
      public final void onResult(EditorItem editorItem) {
         ListFilter.this.loadTask = editorItem;
      }
   }

   /**
    * Builds the filter strip in two steps: execute inflates a detached container with one row per
    * filter, and finish attaches it to listFilter and swaps the spinner for the list with fades.
    */
   public final class FilterListLoader implements ImageJob {
      public LinearLayout container;

      @Override
      public final void execute() {
         int filterCount = FrameConstants.filterCount;
         this.container = (LinearLayout) View.inflate(ListFilter.this.activity, R.layout.pf_layout_linearlayout, null);
         int i = 0;
         while (i < filterCount) {
            RelativeLayout filterRoot = (RelativeLayout) View.inflate(ListFilter.this.activity, R.layout.pf_item_filter_mainactivity, null);
            // Filter indices are 1-based. With filterCount 3 the rows get 1, 2 and 3, and the
            // thumbnail loader posted below gets the same number.
            filterRoot.setOnClickListener(new FilterItemClickListener(ListFilter.this, i + 1));
            this.container.addView(filterRoot);
            // Each thumbnail load is posted through UiHelper rather than run inline, after its row
            // is already in the container.
            UiHelper.getInstance().post(new FilterThumbnailLoader(ListFilter.this, filterRoot, i + 1));
            i++;
         }
      }

      @Override
      public final void finish() {
         ListFilter.this.loadingListFilter.setVisibility(View.GONE);
         ListFilter.this.loadingListFilter.startAnimation(AnimationUtils.loadAnimation(ListFilter.this.activity, R.anim.fade_out));
         // Nothing built in execute is visible until the container is attached here.
         ListFilter.this.listFilter.addView(this.container);
         ListFilter.this.listFilter.startAnimation(AnimationUtils.loadAnimation(ListFilter.this.activity, R.anim.fade_in));
      }
   }

   /**
    * Does nothing while originalBitmap is null. Otherwise it replaces originalBitmap with
    * placeholderBitmap scaled to the same width and height, and marks it applied.
    */
   public final void scaleOriginal() {
      if (this.originalBitmap != null) {
         this.originalBitmap = Bitmap.createScaledBitmap(this.placeholderBitmap, this.originalBitmap.getWidth(), this.originalBitmap.getHeight(), true);
         this.filteredBitmap = this.originalBitmap;
         this.filterApplied = true;
      }
   }

   /**
    * Used by cancel. With no accepted bitmap, the filter layer is hidden. Otherwise the view and
    * the pending bitmap are reset to the accepted one, and the activity refreshes and shows the
    * layer. The panel closes in both cases.
    */
   public final void finishEditing() {
      if (this.originalBitmap == null) {
         this.activity.showFilterLayer(false);
      } else {
         this.filteredBitmap = this.originalBitmap;
         this.targetView.setImageBitmap(this.originalBitmap);
         this.activity.updateFilterLayer();
         this.activity.showFilterLayer(true);
      }
      setPanelVisible(View.GONE);
      this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
   }

   public final void setPanelVisible(int visibility) {
      // Posting only on a real change keeps repeated show calls from restarting the fade-in; a
      // null layout is ignored.
      if (this.layoutListFilter != null && this.layoutListFilter.getVisibility() != visibility) {
         UiHelper.getInstance().post(new CollageTask() {
            @Override
            public final void apply() {
               ListFilter.this.layoutListFilter.setVisibility(visibility);
               // 0 is View.VISIBLE, so the seek bar is synced only when the panel opens.
               if (visibility == 0) {
                  ListFilter.this.layoutListFilter.startAnimation(AnimationUtils.loadAnimation(ListFilter.this.activity, R.anim.fade_in));
                  if (ListFilter.this.targetView == null) {
                     return;
                  }
                  if (ListFilter.this.originalBitmap != null) {
                     // Converts image alpha 0–255 back to a percentage, rounding to nearest. For
                     // example, alpha 127 gives 50.
                     int percentage = Math.round(((float) ListFilter.this.targetView.getImageAlpha()) / 2.55f);
                     // A changed progress fires onProgressChanged, which writes the alpha back.
                     // For alpha 127 the bar gets 50 and the alpha stays (int)(50 × 2.55) = 127.
                     ListFilter.this.seekBarAlphaFilter.setProgress(percentage);
                  } else {
                     // With no accepted bitmap the bar starts at 25, which through
                     // onProgressChanged sets alpha to (int)(25 × 2.55) = 63.
                     ListFilter.this.seekBarAlphaFilter.setProgress((int) 25.0f);
                  }
               }
            }
         });
      }
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
      int alphaPercent = i;
      if (this.targetView != null) {
         // Percent to alpha truncates: 100 gives 255 and 33 gives (int) 84.15 = 84.
         this.targetView.setImageAlpha((int) (((float) alphaPercent) * 2.55f));
         this.txtAlphaFilter.setText(alphaPercent + " %");
      }
   }

   /**
    * Dragging needs no start or end handling because each change is applied in onProgressChanged.
    */
   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
