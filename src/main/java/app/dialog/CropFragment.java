/*
 * Shows a full-screen dialog where the user crops, rotates and flips a bitmap, then hands the
 * cropped result to a caller-supplied callback. The caller sets bitmap and callback before showing
 * it. onCreateView builds the ratio strip, the crop view, an optional banner and the toolbar
 * listeners, and onViewCreated loads the bitmap. Tapping save shows an interstitial; when it
 * closes, CropTask blocks input behind a loading overlay, crops off the UI thread, delivers the
 * bitmap and dismisses.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RatioAdapter;
import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import prefs.PrefsHelper;
import app.layout.FrameConstants;
import app.model.AspectRatio;
import app.network.NetworkUtils;
import util.AppUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.isseiaoki.simplecropview.CropImageView;

/**
 * Registers itself as the ratio adapter's listener, so ratio taps arrive in applyRatio.
 */
public class CropFragment extends DialogFragment implements
        RatioAdapter.RatioAdapterListener {
    public LinearLayout adLayout;
    public ShimmerFrameLayout shimmerLayout;
    public CropImageView cropImageView;
    /**
     * Must be set before the view is created, because onViewCreated passes it straight to the crop
     * view.
     */
    public Bitmap bitmap;
    /**
     * Called once per finished crop from CropTask.onPostExecute, so it must be non-null by then.
     */
    public CropCallback callback;
    public RelativeLayout loadingLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is null when the fragment is hosted as a plain view rather than shown as a
        // dialog.
        if (getDialog() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so bitmap and callback, which are
        // never written to the bundle, survive rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_crop, container, false);
        RatioAdapter ratioAdapter = new RatioAdapter();
        ratioAdapter.listener = this;
        RecyclerView ratioList = v.findViewById(R.id.recycler_view_ratio);
        ratioList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ratioList.setAdapter(ratioAdapter);
        cropImageView = v.findViewById(R.id.crop_image_view);
        // Starts unconstrained, the same mode applyRatio picks for the 10x10 entry.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        adLayout = v.findViewById(R.id.linear_ad);
        shimmerLayout = v.findViewById(R.id.shimmerBanner);
        // The banner loads only when the network is up, the user is not premium and the crop
        // banner setting is "Google"; each other path hides the shimmer placeholder.
        if (NetworkUtils.isNetworkAvailable()) {
            int intSlotA = FrameConstants.intSlotA;
            if (!PrefsHelper.getBoolean("is_premium_user", false)) {
                AppUtils.loadAdConfig(getActivity(), false);
                if (AppUtils.bannerCropShow.equals("Google")) {
                    AdManager.loadBannerAd(getActivity(), adLayout, shimmerLayout, AppUtils.bannerGoogleId1, AppUtils.bannerGoogleId2, AppUtils.bannerGoogleId3, AppUtils.bannerCropShow, null);
                } else {
                    shimmerLayout.setVisibility(View.GONE);
                }

            } else shimmerLayout.setVisibility(View.GONE);
        } else shimmerLayout.setVisibility(View.GONE);

        // ROTATE_M90D turns the image 90 degrees the other way from ROTATE_90D below.
        v.findViewById(R.id.relativeLayoutRotate).setOnClickListener(v1 -> cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D));
        v.findViewById(R.id.relativeLayouRotate90).setOnClickListener(v12 -> cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D));
        // The second argument tells the flips apart: 1 for the VFlip button, 2 for the HFlip
        // button.
        v.findViewById(R.id.relativeLayoutVFlip).setOnClickListener(v13 -> AppUtils.flipImageView(cropImageView,1));
        v.findViewById(R.id.relativeLayoutHFlip).setOnClickListener(v14 -> AppUtils.flipImageView(cropImageView,2));

        // Cropping starts only in onInterstitialClosed; onInterstitialFinished is left empty, so
        // nothing is cropped until the ad reports closed.
        v.findViewById(R.id.imageViewSaveCrop).setOnClickListener(v15 -> {
            int intSlotA = FrameConstants.intSlotA;
            // Loader flag, loader time and full-screen flag come from preferences, defaulting to
            // false, 1500 and false.
            AdManager.showInterstitialAd(requireActivity(), AppUtils.interstitialCropShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
                @Override
                public void onInterstitialFinished() {

                }

                @Override
                public void onInterstitialClosed() {
                    // Requests the next interstitial before starting the crop, so a later save has
                    // an ad ready.
                    AdManager.loadInterstitialAd(requireActivity(), AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                    new CropTask().execute();
                }
            });
        });
        loadingLayout = v.findViewById(R.id.relative_layout_loading);
        // Stays hidden until setLoading(true) shows it during a crop.
        loadingLayout.setVisibility(View.GONE);
        v.findViewById(R.id.imageViewCloseCrop).setOnClickListener(v16 -> dismiss());
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // MATCH_PARENT in both directions with a black background makes the dialog window
            // cover the whole screen.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cropImageView = view.findViewById(R.id.crop_image_view);
        cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void applyRatio(AspectRatio ratio) {
        // A 10x10 entry stands for free cropping
        if (ratio.getWidth() == 10 && ratio.getHeight() == 10) {
            cropImageView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            // Any other pair, e.g. 4 and 3, locks the crop frame to that width-to-height
            // proportion.
            cropImageView.setCustomRatio(ratio.getWidth(),
                    ratio.getHeight());
        }
    }

    /**
     * While loading, the dialog cannot be cancelled and the host activity window ignores touches;
     * false undoes both, so calls must come in pairs. It uses getActivity(), so the fragment must
     * still be attached.
     */
    public void setLoading(boolean loading) {
        setCancelable(!loading);
        if (loading) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public interface CropCallback {
        void onCropped(Bitmap bitmap);
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so only the crop itself leaves the UI thread.
     */
    public final class CropTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return cropImageView.getCroppedBitmap();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Loading is cleared before dismissing, so the touch-blocking flag is removed from the
            // activity window even though the dialog closes.
            setLoading(false);
            callback.onCropped(bitmap);
            dismiss();
        }
    }
}
