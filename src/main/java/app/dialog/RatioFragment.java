/*
 * Shows a full-screen dialog where the user fits a bitmap into a chosen aspect ratio over a
 * blurred background, then saves the result. The caller sets ratioBitmap, blurBitmap and callback
 * before the view is created. Picking a ratio in the horizontal list calls applyRatio, which
 * resizes the centred frameWrapper, and the seek bar sets equal margins around the image inside
 * it. Save first shows an interstitial ad. When the ad closes, the wrapper is drawn into a new
 * bitmap and passed to SaveBitmapTask, which filters it off the UI thread, hands it to the editor
 * activity and dismisses the dialog.
 */
package app.dialog;

import utils.StickerUtils;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.adapter.RatioAdapter;
import app.layout.FrameConstants;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.utils.DegreeSeekBar;
import app.network.NetworkUtils;
import prefs.PrefsHelper;
import app.model.AspectRatio;
import util.AppUtils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class RatioFragment extends DialogFragment implements RatioAdapter.RatioAdapterListener {

    /**
     * Declares no methods; the only use of the callback is the cast to EditorActivity in
     * SaveBitmapTask.onPostExecute.
     */
    public interface RatioCallback {
    }

    /**
     * Must be an EditorActivity, because onPostExecute casts it; any other RatioCallback makes
     * saving throw ClassCastException.
     */
    public RatioCallback callback;
    public RelativeLayout loadingLayout;
    public ConstraintLayout ratioContainer;
    public DegreeSeekBar ratioSeekBar;
    public ImageView ratioImage;
    public RecyclerView ratioList;
    public FrameLayout frameWrapper;
    public LinearLayout adLayout;
    public ShimmerFrameLayout shimmerBanner;

    /**
     * Shown in ratioImage by onCreateView, so it must be set before the view is created; onDestroy
     * drops the reference without recycling it.
     */
    public Bitmap ratioBitmap;
    /**
     * Also read in onCreateView; onDestroy recycles it, so the caller must not draw it after the
     * dialog is destroyed.
     */
    public Bitmap blurBitmap;

    // Resizes the frame wrapper to the selected ratio, fitting it inside the container and screen width.
    @Override
    public final void applyRatio(AspectRatio aspectRatio) {

        // Available size is the screen width horizontally and the container's current height
        // vertically, so this must run after ratioContainer is laid out; before layout getHeight()
        // returns 0 and the portrait branch gives a 0 by 0 wrapper.
        Point point;
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        point = new Point();
        defaultDisplay.getSize(point);
        int i = point.x;

        int[] iArr = null;
        int di = ratioContainer.getHeight();

        // A tall ratio is sized from the height first and a wide or square ratio from the width
        // first, then the other side is derived. If the first choice overflows its limit, the code
        // falls back to the other dimension.
        if (aspectRatio.getHeight() > aspectRatio.getWidth()) {

            // Example with screen width 1080, container height 1500 and getRatio() of 0.5: i2 =
            // 750, which is under 1080, so the wrapper becomes 750 by 1500.
            int i2 = (int) (aspectRatio.getRatio() * di);
            if (i2 < i) {
                iArr = new int[]{i2, di};
            } else {
                iArr = new int[]{i, (int) (i / aspectRatio.getRatio())};
            }
        } else {

            // Example with width 1080, height 1500 and getRatio() of 2: i3 = 540, which fits under
            // 1500, so the wrapper becomes 1080 by 540. With a ratio of 0.5 here, i3 = 2160 would
            // overflow, giving 750 by 1500 instead.
            int i3 = (int) (i / aspectRatio.getRatio());
            if (i3 > di) {
                iArr = new int[]{(int) (aspectRatio.getRatio() * di), di};
            } else {
                iArr = new int[]{i, i3};
            }
        }

        // Fresh LayoutParams carry no constraints, so the ConstraintSet below must be reapplied
        // after every resize or the wrapper loses its centring.
        frameWrapper.setLayoutParams(new ConstraintLayout.LayoutParams(iArr[0], iArr[1]));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(ratioContainer);
        // Pinning all four sides to the container centres the wrapper at its fixed size.
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.TOP, ratioContainer.getId(), ConstraintSet.TOP);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.LEFT, ratioContainer.getId(), ConstraintSet.LEFT);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.BOTTOM, ratioContainer.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.RIGHT, ratioContainer.getId(), ConstraintSet.RIGHT);
        constraintSet.applyTo(ratioContainer);
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks all input while the save runs, so every call with true needs a
     * matching call with false, or the window stays untouchable.
     */
    public void setLoading(boolean isLoading) {
        // Also blocks back-press and outside-touch dismissal while a save runs.
        setCancelable(!isLoading);
        if (isLoading) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.loadingLayout.setVisibility(View.GONE);
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this instance across configuration changes, so the bitmap fields and callback set
        // by the caller are not lost.
        setRetainInstance(true);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View inflate = layoutInflater.inflate(R.layout.fragment_ratio, viewGroup, false);

        RatioAdapter ratioAdapter = new RatioAdapter(true);
        // applyRatio implements the adapter's listener method, so each ratio picked in the list
        // arrives there.
        ratioAdapter.listener = this;

        adLayout = inflate.findViewById(R.id.linear_ad);
        shimmerBanner = inflate.findViewById(R.id.shimmerBanner);

        loadingLayout = (RelativeLayout) inflate.findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);

        ratioList = (RecyclerView) inflate.findViewById(R.id.recyclerViewRatio);
        getContext();
        ratioList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ratioList.setAdapter(ratioAdapter);

        new AspectRatio(1, 1);
        ratioSeekBar = (DegreeSeekBar) inflate.findViewById(R.id.seekbarOverlay);
        ratioSeekBar.setCenterTextColor(this.getResources().getColor(R.color.mainColor));
        ratioSeekBar.setTextColor(this.getResources().getColor(R.color.white));
        ratioSeekBar.setPointColor(this.getResources().getColor(R.color.white));
        // Seek bar values from 0 to 50 are treated as dp in onScroll and become the image's
        // margins.
        ratioSeekBar.setDegreeRange(0, 50);

        // A banner loads only when the network is up, the premium flag is false and the
        // ratio-screen setting equals "Google". Every other path hides the shimmer placeholder so
        // no empty ad slot shows.
        if (NetworkUtils.isNetworkAvailable()){
            int configMode = FrameConstants.intSlotA;
            boolean user = PrefsHelper.getBoolean("is_premium_user", false);
            if (user){
                shimmerBanner.setVisibility(View.GONE);
            } else {
                AppUtils.loadAdConfig(getActivity(), false);
                if (AppUtils.bannerRatioShow.equals("Google")){
                    AdManager.loadBannerAd(getActivity(), adLayout, shimmerBanner,
                            AppUtils.bannerGoogleId1, AppUtils.bannerGoogleId2, AppUtils.bannerGoogleId3, AppUtils.bannerRatioShow, null);
                } else {
                    shimmerBanner.setVisibility(View.GONE);
                }
            }
        } else {
            shimmerBanner.setVisibility(View.GONE);
        }

        ratioSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScroll(int paramInt) {
                // The same margin on all four sides shrinks ratioImage inside the wrapper, showing
                // a border of whatever lies behind it. ratioImage is read when scrolling happens,
                // after the assignment further down has run.
                int i = StickerUtils.dpToPx(getContext(), paramInt);
                FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams) ratioImage.getLayoutParams();
                layoutParams.setMargins(i, i, i, i);
                ratioImage.setLayoutParams(layoutParams);

            }

            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrollEnd() {

            }
        });

        ratioImage = (ImageView) inflate.findViewById(R.id.imageViewRatio);
        ratioImage.setImageBitmap(ratioBitmap);
        ratioImage.setAdjustViewBounds(true);

        Point point;
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        point = new Point();
        defaultDisplay.getSize(point);

        ratioContainer = (ConstraintLayout) inflate.findViewById(R.id.constraintLayoutRatio);

        int i = point.x;

        ImageView imageViewBlur = (ImageView) inflate.findViewById(R.id.imageViewBlur);
        imageViewBlur.setImageBitmap(this.blurBitmap);

        frameWrapper = (FrameLayout) inflate.findViewById(R.id.frameLayoutWrapper);
        // Starts as a square of screen width until a ratio is chosen, and is centred the same way
        // applyRatio does.
        frameWrapper.setLayoutParams(new ConstraintLayout.LayoutParams(i, i));

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(ratioContainer);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.TOP, ratioContainer.getId(), ConstraintSet.TOP);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.LEFT, ratioContainer.getId(), ConstraintSet.LEFT);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.BOTTOM, ratioContainer.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.RIGHT, ratioContainer.getId(), ConstraintSet.RIGHT);
        constraintSet.applyTo(ratioContainer);

        inflate.findViewById(R.id.imageViewCloseRatio).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });

        inflate.findViewById(R.id.imageViewSaveRatio).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                int configMode = FrameConstants.intSlotA;
                AdManager.showInterstitialAd(requireActivity(), AppUtils.interstitialRatioShow,
                            PrefsHelper.getBoolean("showLoaderInAds", false),
                            PrefsHelper.getInt("adsLoaderTime", 1500),
                            PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
                    @Override
                    public void onInterstitialClosed() {
                        // Requests the next interstitial before saving, so one is ready for a
                        // later save.
                        AdManager.loadInterstitialAd(requireActivity(), AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                        View view = frameWrapper;
                        AsyncTask task = new SaveBitmapTask();
                        Bitmap[] bitmaps = new Bitmap[1];
                        // Captures what the wrapper currently draws at its present pixel size,
                        // including the seek-bar margin; the wrapper must have non-zero width and
                        // height here.
                        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                        view.draw(new Canvas(bitmap));
                        bitmaps[0] = bitmap;
                        // The capture goes to the task's background step, which recycles it once
                        // the filtered copy exists.
                        task.execute(bitmaps);
                    }

                    @Override
                    public void onInterstitialFinished() {

                    }
                });

            }
        });

        return inflate;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onDestroy() {
        super.onDestroy();
        // Only the blur bitmap is recycled here; ratioBitmap is just released.
        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
        }
        ratioBitmap = null;
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void onStop() {
        super.onStop();
    }

    public final class SaveBitmapTask extends AsyncTask<Bitmap, Bitmap, Bitmap> {
        /**
         * Runs off the UI thread; the input is recycled and its slot cleared because only the
         * returned copy is used afterwards.
         */
        public Bitmap doInBackground(Bitmap[] bitmapArr) {
            Bitmap bitmapApply = AppUtils.applyPassthroughFilter(bitmapArr[0]);
            bitmapArr[0].recycle();
            bitmapArr[0] = null;
            return bitmapApply;
        }

        /**
         * Runs on the UI thread and clears the input block set in onPreExecute before handing the
         * result to the activity.
         */
        public void onPostExecute(Bitmap bitmap) {
            setLoading(false);
            ((EditorActivity) callback).setResultBitmap(bitmap);
            dismiss();
        }

        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, blocking touches until onPostExecute
            // clears them.
            setLoading(true);
        }
    }
}
