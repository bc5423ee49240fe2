/*
 * Full-screen dialog that shows an image inside a frame, with two horizontal lists (a
 * ColorPickerAdapter list and a FrameAdapter list), a slider that insets the frame image, and a
 * banner ad. onCreateView builds and wires every view. The save button first shows an
 * interstitial; only when it closes is the wrapper view drawn to a bitmap and handed to
 * SaveFrameTask. That task blocks input through setLoading, filters the bitmap off the main
 * thread, passes it to the host activity and dismisses. sourceBitmap must be assigned before the
 * view is created.
 */
package app.dialog;

import utils.StickerUtils;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorPickerAdapter;
import app.adapter.FrameAdapter;
import app.ads.AdManager;
import util.AppUtils;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.utils.DegreeSeekBar;
import app.network.NetworkUtils;
import prefs.PrefsHelper;
import app.layout.FrameConstants;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FrameFragment extends DialogFragment implements FrameAdapter.FrameSelectListener, ColorPickerAdapter.ColorSelectListener {

    public Bitmap cachedBitmap;
    public RecyclerView colorList;
    public ConstraintLayout rootLayout;
    public FrameLayout frameWrapper;
    public ImageView frameImage;
    public RecyclerView gradientList;
    /**
     * Must be an EditorActivity when a save finishes, because SaveFrameTask casts it to call
     * onFrameSaved.
     */
    public EditorCallback callback;

    public DegreeSeekBar overlaySeekBar;
    public TextView colorTab, gradientTab;
    public View colorIndicator, gradientIndicator;

    public RelativeLayout loadingLayout;

    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerBanner;

    /**
     * Shown in frameImage each time the view is built; it outlives view recreation because the
     * instance is retained, and is only dropped in onDestroy.
     */
    public Bitmap sourceBitmap;

    /**
     * Blocks the whole activity window, not just the dialog, from touches and disables
     * back/outside dismissal while a save runs; the two calls must be paired or the screen stays
     * untouchable.
     */
    public void setLoading(boolean isLoading) {
        setCancelable(!isLoading);
        if (isLoading) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes so sourceBitmap and callback are still
        // set when onCreateView runs again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_frame, container, false);

        adContainer = inflate.findViewById(R.id.linear_ad);
        shimmerBanner = inflate.findViewById(R.id.shimmerBanner);
        loadingLayout = inflate.findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);

        RelativeLayout RelativeLayoutColor = inflate.findViewById(R.id.relativeLayoutColor);
        RelativeLayout RelativeLayoutGradient = inflate.findViewById(R.id.relativeLayoutGradient);

        colorIndicator = inflate.findViewById(R.id.ViewColor);
        gradientIndicator = inflate.findViewById(R.id.ViewGradient);

        colorTab = inflate.findViewById(R.id.textViewColor);
        gradientTab = inflate.findViewById(R.id.textViewGradient);

        gradientList = inflate.findViewById(R.id.recyclerViewGradient);
        gradientList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        gradientList.setAdapter(new FrameAdapter(this));
        // The colour list is the default tab, so the gradient list starts hidden to match the
        // indicator state set by the tab listeners.
        gradientList.setVisibility(View.GONE);

        colorList = inflate.findViewById(R.id.recyclerViewColor);
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorPickerAdapter(this));
        colorList.setVisibility(View.VISIBLE);

        // A banner loads only when the network is up, the user is not premium and the freshly
        // loaded ad config names Google; every other path hides the shimmer placeholder so it does
        // not spin forever.
        if (NetworkUtils.isNetworkAvailable()) {
            int settingsState = FrameConstants.intSlotA;
            if (PrefsHelper.getBoolean("is_premium_user", false))
            {
                shimmerBanner.setVisibility(View.GONE);
            }
            else
            {
                // Load advertisement
                AppUtils.loadAdConfig(getActivity(),false);
                if(AppUtils.bannerFrameShow.equals("Google"))
                    AdManager.loadBannerAd(getActivity(),adContainer,shimmerBanner,AppUtils.bannerGoogleId1,AppUtils.bannerGoogleId2,AppUtils.bannerGoogleId3,AppUtils.bannerFrameShow,null);
                else
                    shimmerBanner.setVisibility(View.GONE);
            }
        } else {
            shimmerBanner.setVisibility(View.GONE);
        }

        // Shows the colour list and highlights its tab; each listener sets both lists, both labels
        // and both indicators so the two tabs never appear selected together.
        inflate.findViewById(R.id.relativeLayoutColor).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view1) {
                colorList.setVisibility(View.VISIBLE);
                gradientList.setVisibility(View.GONE);

                colorTab.setTextColor(getResources().getColor(R.color.white));
                gradientTab.setTextColor(getResources().getColor(R.color.grayText));

                colorIndicator.setVisibility(View.VISIBLE);
                gradientIndicator.setVisibility(View.INVISIBLE);
            }
        });

        inflate.findViewById(R.id.relativeLayoutGradient).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view4) {
                colorList.setVisibility(View.GONE);

                colorTab.setTextColor(getResources().getColor(R.color.grayText));
                gradientTab.setTextColor(getResources().getColor(R.color.white));

                gradientList.setVisibility(View.VISIBLE);

                colorIndicator.setVisibility(View.INVISIBLE);
                gradientIndicator.setVisibility(View.VISIBLE);
            }
        });

        this.overlaySeekBar = inflate.findViewById(R.id.seekbarOverlay);
        this.overlaySeekBar.setCenterTextColor(getResources().getColor(R.color.mainColor));
        this.overlaySeekBar.setTextColor(getResources().getColor(R.color.white));
        this.overlaySeekBar.setPointColor(getResources().getColor(R.color.white));

        // Inset limited to 0–50, applied as dp on every side of the frame image.
        this.overlaySeekBar.setDegreeRange(0, 50);

        this.overlaySeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            public void onScrollStart() {
            }

            // The value is converted with dpToPx and used as all four margins, e.g. 20 gives a 20
            // dp gap on each side; frameImage is read at scroll time, so its later assignment in
            // this method is in place before any scroll.
            public void onScroll(int i) {
                int i_set_overlay = StickerUtils.dpToPx(FrameFragment.this.getContext(), i);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) FrameFragment.this.frameImage.getLayoutParams();
                layoutParams.setMargins(i_set_overlay, i_set_overlay, i_set_overlay, i_set_overlay);
                FrameFragment.this.frameImage.setLayoutParams(layoutParams);
            }

            public void onScrollEnd() {
            }
        });

        frameImage = inflate.findViewById(R.id.imageViewFrame);
        // sourceBitmap is read here, so a null value leaves the frame empty.
        frameImage.setImageBitmap(sourceBitmap);
        frameImage.setAdjustViewBounds(true);

        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);

        rootLayout = inflate.findViewById(R.id.constraintLayoutFrame);
        frameWrapper = inflate.findViewById(R.id.frameLayoutWrapper);

        // Clones the current constraints so only the wrapper's four edges are changed and the
        // layout's other constraints are kept.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        // The wrapper is pinned to all four edges of the root.
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.TOP, rootLayout.getId(), ConstraintSet.TOP);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.BOTTOM, rootLayout.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT);
        constraintSet.applyTo(rootLayout);

        inflate.findViewById(R.id.imageViewCloseFrame).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });

        inflate.findViewById(R.id.imageViewSaveFrame).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int settingsState = FrameConstants.intSlotA;
                // Saving waits on the interstitial callback; loader visibility, delay (default
                // 1500 ms) and full-screen mode come from saved preferences.
                AdManager.showInterstitialAd(requireActivity(), AppUtils.interstitialSaveShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
                    @Override
                    public void onInterstitialClosed() {
                        // Queues the next interstitial before rendering so one is ready for a
                        // later save.
                        AdManager.loadInterstitialAd(requireActivity(), AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);

                        // Render the framed image into a bitmap
                        View wrapper = frameWrapper;
                        // The bitmap matches the wrapper's laid-out size, so the wrapper must have
                        // a non-zero width and height when this runs or createBitmap throws.
                        Bitmap bitmap = Bitmap.createBitmap(wrapper.getWidth(), wrapper.getHeight(), Bitmap.Config.ARGB_8888);
                        wrapper.draw(new Canvas(bitmap));
                        // Drawing happens on the main thread because views can only be drawn
                        // there; only the filter step moves to the background.
                        new SaveFrameTask().execute(bitmap);
                    }
                    @Override
                    public void onInterstitialFinished() { }
                });
            }
        });
        return inflate;
    }

    @SuppressLint("StaticFieldLeak")
    public final class SaveFrameTask extends AsyncTask<Bitmap, Void, Bitmap> {

        /**
         * Recycles the drawn input once the filtered copy exists and clears the array slot, so
         * only the returned bitmap is kept.
         */
        protected Bitmap doInBackground(Bitmap[] bitmapArr) {
            Bitmap applyPassthroughFilter = AppUtils.applyPassthroughFilter(bitmapArr[0]);
            bitmapArr[0].recycle();
            bitmapArr[0] = null;
            return applyPassthroughFilter;
        }

        protected void onPreExecute() {
            FrameFragment.this.setLoading(true);
        }

        /**
         * Input is unblocked before the result is delivered, then the dialog closes.
         */
        protected void onPostExecute(Bitmap bitmap) {
            FrameFragment.this.setLoading(false);
            ((EditorActivity) FrameFragment.this.callback).onFrameSaved(bitmap);
            FrameFragment.this.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // cachedBitmap is recycled, while sourceBitmap is kept for a recreated view and only
        // dereferenced, not recycled, in onDestroy.
        if (this.cachedBitmap != null) {
            this.cachedBitmap.recycle();
            this.cachedBitmap = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is released; the bitmap is owned by whoever supplied it, so it is not
        // recycled.
        this.sourceBitmap = null;
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both -1 values are MATCH_PARENT, making the dialog fill the screen on a black
            // background.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Carries no methods; the save result reaches the host only through the EditorActivity cast.
     */
    public interface EditorCallback {}
}
