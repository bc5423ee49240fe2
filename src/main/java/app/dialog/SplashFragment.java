/*
 * Shows a full-screen dialog for the splash-square effect: sourceBitmap fills the background, and
 * a SplashSquareView draws a masked frame above it. The caller sets sourceBitmap, originalBitmap,
 * splashMode and splashCallback before the view is created. In splash mode the view gets the
 * original image and a default mask and frame from assets. After that, each choice in the
 * horizontal list swaps the FrameMask through onSplashSelected. Save shows an interstitial ad;
 * when it closes, the view renders the splash over sourceBitmap, the result goes to the editor
 * activity, and the dialog is dismissed.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.adapter.SplashAdapter;
import app.layout.FrameConstants;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.editor.SplashSquareView;
import app.frame.FrameMask;
import app.network.NetworkUtils;
import app.photoframe.listeners.IndexedClickListener;
import prefs.PrefsHelper;
import utils.StickerUtils;
import util.AppUtils;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class SplashFragment extends DialogFragment implements SplashAdapter.SplashAdapterListener {

    public interface SplashCallback {
    }

    /**
     * Must be an EditorActivity, because the save handler casts it to reach photoEditorView and
     * editMode.
     */
    public SplashCallback splashCallback;
    public ImageView backgroundView;
    public FrameLayout splashFrame;
    public SplashSquareView splashView;
    public TextView titleView;
    public RecyclerView splashList;
    public ViewGroup container;
    public LinearLayout adLayout;
    public ShimmerFrameLayout shimmerBanner;

    /**
     * Used both as the background and as the input to renderSplash on save; onDestroy recycles it.
     */
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    /**
     * When false, the title, the original image and the default mask are not set on the view.
     */
    public boolean splashMode;

    public SplashFragment() {
        new ArrayList<>();
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this instance across configuration changes, so the bitmaps and mode set by the
        // caller survive.
        setRetainInstance(true);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View inflate = layoutInflater.inflate(R.layout.fragment_square, viewGroup, false);

        container = viewGroup;

        adLayout = inflate.findViewById(R.id.linear_ad);
        shimmerBanner = inflate.findViewById(R.id.shimmerBanner);

        backgroundView = (ImageView) inflate.findViewById(R.id.imageViewBackground);
        splashView = (SplashSquareView) inflate.findViewById(R.id.splashView);
        splashFrame = (FrameLayout) inflate.findViewById(R.id.frame_layout);

        backgroundView.setImageBitmap(sourceBitmap);
        titleView = (TextView) inflate.findViewById(R.id.textViewTitle);

        // A banner loads only when the network is up, the premium flag is false and the
        // square-screen setting equals "Google"; otherwise the shimmer placeholder is hidden.
        if (NetworkUtils.isNetworkAvailable()){
            int configMode = FrameConstants.intSlotA;
            boolean user = PrefsHelper.getBoolean("is_premium_user", false);
            if (user){
                shimmerBanner.setVisibility(View.GONE);
            } else {
                AppUtils.loadAdConfig(getActivity(), false);
                if (AppUtils.bannerSaturationSquareShow.equals("Google")){
                    AdManager.loadBannerAd(getActivity(), adLayout, shimmerBanner,
                            AppUtils.bannerGoogleId1, AppUtils.bannerGoogleId2, AppUtils.bannerGoogleId3, AppUtils.bannerSaturationSquareShow, null);
                } else {
                    shimmerBanner.setVisibility(View.GONE);
                }
            }
        } else {
            shimmerBanner.setVisibility(View.GONE);
        }

        if (splashMode) {
            splashView.setImageBitmap(originalBitmap);
            titleView.setText("SPLASH SQ");
        }

        splashList = (RecyclerView) inflate.findViewById(R.id.recyclerViewSplashSquare);
        getContext();
        splashList.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        splashList.setHasFixedSize(true);

        // The adapter reports selections to this fragment, which forwards each chosen FrameMask to
        // the view in onSplashSelected.
        SplashAdapter splashAdapter = new SplashAdapter(getContext(), this);
        splashList.setAdapter(splashAdapter);

        if (splashMode) {
            // Default mask and frame pair from assets, so the view shows a frame before anything
            // is picked in the list.
            Bitmap mask = StickerUtils.loadAssetBitmap(getContext(), "frame/image_mask_1.webp");
            Bitmap frame = StickerUtils.loadAssetBitmap(getContext(), "frame/image_frame_1.webp");
            FrameMask maskModel = new FrameMask(mask, frame);
            splashView.setFrameMask(maskModel);
        }

        splashView.refreshDrawableState();
        // A hardware layer caches the view's drawing on the GPU, which speeds up redraws of the
        // masked image.
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        titleView.setOnClickListener(new IndexedClickListener(this, 5));

        inflate.findViewById(R.id.imageViewSaveSplash).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                int configMode = FrameConstants.intSlotA;
                AdManager.showInterstitialAd(requireActivity(), AppUtils.interstitialSaturationSquareShow,
                            PrefsHelper.getBoolean("showLoaderInAds", false),
                            PrefsHelper.getInt("adsLoaderTime", 1500),
                            PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
                    @Override
                    public void onInterstitialClosed() {

                        AdManager.loadInterstitialAd(requireActivity(), AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);

                        SplashCallback splashCallback = SplashFragment.this.splashCallback;
                        // Uses the mask currently set on the view, whether the default or the last
                        // one picked in the list.
                        Bitmap splashBitmap = splashView.renderSplash(sourceBitmap);

                        EditorActivity activity = (EditorActivity) splashCallback;
                        activity.photoEditorView.setImageSource(splashBitmap);
                        // Set on the activity right after its image is replaced by the rendered
                        // result.
                        activity.editMode = 1;
                        dismiss();
                    }

                    @Override
                    public void onInterstitialFinished() {

                    }
                });

            }
        });

        inflate.findViewById(R.id.imageViewCloseSplash).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });

        return inflate;
    }

    public void onDestroy() {
        super.onDestroy();
        // Assumes onCreateView has run, since splashView is only assigned there.
        splashView.getSticker().release();

        if (sourceBitmap != null) {
            // Recycled here, so the caller must not draw sourceBitmap after the dialog is
            // destroyed; originalBitmap only loses its reference.
            sourceBitmap.recycle();
        }

        sourceBitmap = null;
        originalBitmap = null;
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions on a black
            // background.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onSplashSelected(FrameMask frame) {
        // Replacing the mask on the view changes what the next save renders.
        splashView.setFrameMask(frame);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
