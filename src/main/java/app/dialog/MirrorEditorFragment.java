/*
 * Shows a full-screen dialog that previews one source bitmap in many mirror layouts at once, split
 * into a 2D group and a 3D group chosen by two tab buttons and a horizontal thumbnail list.
 * onCreateView finds every layer view, links each layer to its partners in the same group, and
 * puts the same sourceBitmap into each image view. Because the fragment is retained, sourceBitmap
 * must be set before the view is built, and it stays across view recreation until onDestroy.
 * MirrorBitmapTask produces the result: it blocks input through setLoading, runs the filter off
 * the UI thread, hands the bitmap to the EditorActivity and dismisses the dialog.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.adapter.MirrorAdapter;
import app.adapter.SecondTabAdapter;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.mirror.Mirror2D_2Layer;
import app.diwali.photoeditor.photoframe.mirror.Mirror2D_3L;
import app.diwali.photoeditor.photoframe.mirror.Mirror2D_3Layer;
import app.diwali.photoeditor.photoframe.mirror.Mirror3D_2Layer;
import app.diwali.photoeditor.photoframe.mirror.Mirror3D_4Layer;
import app.diwali.photoeditor.photoframe.widget.SquareLayout;
import app.layout.FrameConstants;
import app.mirror.touch.Mirror2DLayerPairTouchListener;
import app.network.NetworkUtils;
import prefs.PrefsHelper;
import util.AppUtils;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Passed as this to SecondTabAdapter and to each click listener class below, as the listener for
 * thumbnail and mirror actions.
 */
public class MirrorEditorFragment extends DialogFragment implements SecondTabAdapter.MirrorThumbnailListener, MirrorAdapter.MirrorActionListener {
    public FrameLayout layout3DFrame;
    public SquareLayout squareLayout3D1;
    public SquareLayout squareLayout3D3;
    public ImageView imageView3D1,imageView3D2,imageView3D3,imageView3D4,imageView3D5,imageView3D6;
    public Mirror3D_2Layer mirror3D2LayerFifth,mirror3D2LayerSixth;
    public Mirror3D_4Layer mirror3D4LayerFirst,mirror3D4LayerSecond,mirror3D4LayerThird,mirror3D4LayerFourth;
    public FrameLayout wrapperLayout;
    public RelativeLayout loadingLayout;
    /**
     * Must be an EditorActivity at runtime, because onPostExecute casts it to that type to deliver
     * the result and throws ClassCastException otherwise.
     */
    public EditCallbacks.EditorListener editorCallback;
    /**
     * The single bitmap shown by every 2D and 3D image view. It is read in onCreateView, so it
     * must be assigned before the view is built, and onDestroy clears the reference without
     * recycling it.
     */
    public Bitmap sourceBitmap;
    /**
     * Recycled and set to null in onDestroyView whenever it is non-null.
     */
    public Bitmap previousBitmap;
    public Mirror2D_2Layer mirror2D2LayerFirst,mirror2D2LayerSecond;
    public Mirror2D_3Layer mirror2D3LayerFirst,mirror2D3LayerSecond,mirror2D3LayerThird,mirror2D3LayerFourth;
    public Mirror2D_3L mirror2D3LFirst,mirror2D3LSecond,mirror2D3LThird;
    public Mirror3D_2Layer mirror3D2LayerFirst, mirror3D2LayerSecond,mirror3D2LayerThird,mirror3D2LayerFourth;
    public ImageView imageView2D1,imageView2D2,imageView2D3,imageView2D4,imageView2D5,imageView2D6,imageView2D7,imageView2D8,imageView2D9,imageView2D10,imageView2D11,imageView2D12,imageView2D13;
    public RecyclerView recyclerMirror;
    public View view2D,view3D;
    public RelativeLayout layout2D,layout3D;
    public SquareLayout squareLayout2D1,squareLayout2D3,squareLayout2D5;
    /**
     * Produces the final render. onPreExecute and onPostExecute run on the UI thread around
     * doInBackground, which runs on a worker thread, so the loading overlay stays up for the whole
     * background step and comes down before the result is delivered.
     */
    public final class MirrorBitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        public final void onPreExecute() {
            setLoading(true);
        }

        @Override
        public final Bitmap doInBackground(Bitmap... params) {
            Bitmap effectBitmap = AppUtils.applyPassthroughFilter(params[0]);
            // The input is recycled right after filtering, so any bitmap passed to execute is
            // unusable afterwards; only the returned bitmap is kept, and nulling the slot clears
            // just the varargs array entry.
            params[0].recycle();
            params[0] = null;
            return effectBitmap;
        }

        @Override
        public final void onPostExecute(Bitmap _bitmap) {
            // Lowering the overlay first also clears FLAG_NOT_TOUCHABLE and makes the dialog
            // cancelable again; only then is the bitmap handed to the activity and the dialog
            // closed.
            setLoading(false);
            ((EditorActivity) editorCallback).applyResultBitmap(_bitmap);
            dismiss();
        }
    }

    /**
     * Needs an attached activity, since getActivity() is dereferenced directly. With
     * FLAG_NOT_TOUCHABLE the window ignores touches while the overlay is up. Each true call must be followed by a false call, or input stays blocked.
     */
    public final void setLoading(boolean _loading) {
        // While loading, back presses and outside touches cannot cancel the dialog, so the user
        // cannot close it while input is still blocked.
        setCancelable(!_loading);
        if (_loading) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dereferences getDialog() and its window without a check, so this relies on the fragment
        // being shown as a dialog; the DialogAnimation style then drives the window's enter and
        // exit animations.
        getDialog().getWindow().getAttributes().windowAnimations = app.diwali.photoeditor.photoframe.R.style.DialogAnimation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it sourceBitmap, across configuration changes, so only
        // onCreateView runs again.
        setRetainInstance(true);
    }

    public LinearLayout adContainer;
    public ShimmerFrameLayout bannerShimmer;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mirrors, container, false);
        adContainer = view.findViewById(R.id.linear_ad);
         bannerShimmer = view.findViewById(R.id.shimmerBanner);

        this.loadingLayout = view.findViewById(R.id.relative_layout_loading);
        // Stays hidden until setLoading(true) shows it.
        this.loadingLayout.setVisibility(View.GONE);

        Point outSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(outSize);
        wrapperLayout = view.findViewById(R.id.frameLayoutWrapper);
        layout3DFrame=view.findViewById(R.id.frameLayout3D_1);


        // The close and save buttons each receive this fragment through their listener classes,
        // which act on it when clicked.
        view.findViewById(R.id.imageViewCloseMirror).setOnClickListener(new CloseSheetClickListener(this));
        view.findViewById(R.id.imageViewSaveMirror).setOnClickListener(new ShareScreenshotClickListener(this));

        this.recyclerMirror = view.findViewById(R.id.recyclerViewMirror);
        recyclerMirror.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The thumbnail list scrolls sideways and is fed by a SecondTabAdapter that receives this
        // fragment.
        recyclerMirror.setAdapter(new SecondTabAdapter(this));
        recyclerMirror.setVisibility(View.VISIBLE);

        view2D=view.findViewById(R.id.view_2D);
        view3D=view.findViewById(R.id.view_3D);
        layout2D=view.findViewById(R.id._2d_layout);
        layout3D=view.findViewById(R.id._3d_layout);

        // The two tab buttons switch between the 2D and 3D groups through their listener classes.
        layout2D.setOnClickListener(new ShowFirstTabClickListener(this));
        layout3D.setOnClickListener(new ShowSecondTabClickListener(this));

        squareLayout2D1=view.findViewById(R.id.squareLayout2d_1);
        // In the starting state every 2D square layout is hidden and only the first 3D square
        // layout and its frame are visible, so the dialog opens on the first 3D mirror.
        squareLayout2D1.setVisibility(View.GONE);
        squareLayout2D3=view.findViewById(R.id.squareLayout2d_3);
        squareLayout2D3.setVisibility(View.GONE);
        squareLayout2D5=view.findViewById(R.id.squareLayout2d_5);
        squareLayout2D5.setVisibility(View.GONE);
        view.findViewById(R.id.squareLayout2d_7).setVisibility(View.GONE);
        view.findViewById(R.id.squareLayout2d_9).setVisibility(View.GONE);
        view.findViewById(R.id.squareLayout2d_11).setVisibility(View.GONE);

        squareLayout3D1=view.findViewById(R.id.squareLayout3d_1);
        squareLayout3D1.setVisibility(View.VISIBLE);
        squareLayout3D3=view.findViewById(R.id.squareLayout3d_3);
        squareLayout3D3.setVisibility(View.GONE);
        layout3DFrame.setVisibility(View.VISIBLE);


        mirror3D2LayerFirst=view.findViewById(R.id.drag2D_1);
        mirror3D2LayerSecond=view.findViewById(R.id.drag2D_2);
        // Each layer is attached to its partner in both directions, since wiring only one side
        // would link the pair one way. applyTransform is called only after both layers are
        // attached.
        mirror3D2LayerFirst.attachMirrorTouch(getContext(),mirror3D2LayerSecond);
        mirror3D2LayerSecond.attachMirrorTouch(getContext(),mirror3D2LayerFirst);
        mirror3D2LayerFirst.applyTransform();
        mirror3D2LayerSecond.applyTransform();
        imageView2D1=view.findViewById(R.id.imageView2D_1);
        // Every image view below gets this same bitmap with adjusted bounds; if sourceBitmap is
        // still null here, each view is left without an image.
        imageView2D1.setImageBitmap(sourceBitmap);
        imageView2D1.setAdjustViewBounds(true);
        imageView2D2=view.findViewById(R.id.imageView2D_2);
        imageView2D2.setImageBitmap(sourceBitmap);
        imageView2D2.setAdjustViewBounds(true);

        mirror2D2LayerFirst=view.findViewById(R.id.drag2D_3);
        mirror2D2LayerSecond=view.findViewById(R.id.drag2D_4);
        // This pair uses a touch listener class instead. Each layer is the OnScaleGestureListener
        // of its own ScaleGestureDetector, and each listener is also given the other layer of the
        // pair.
        mirror2D2LayerFirst.setOnTouchListener(new Mirror2DLayerPairTouchListener(mirror2D2LayerFirst, new ScaleGestureDetector(getContext(),mirror2D2LayerFirst), mirror2D2LayerSecond));
        mirror2D2LayerSecond.setOnTouchListener(new Mirror2DLayerPairTouchListener(mirror2D2LayerSecond, new ScaleGestureDetector(getContext(),mirror2D2LayerSecond), mirror2D2LayerFirst));
        mirror2D2LayerFirst.applyTransform();
        mirror2D2LayerSecond.applyTransform();
        imageView2D3=view.findViewById(R.id.imageView2D_3);
        imageView2D3.setImageBitmap(sourceBitmap);
        imageView2D3.setAdjustViewBounds(true);
        imageView2D4=view.findViewById(R.id.imageView2D_4);
        imageView2D4.setImageBitmap(sourceBitmap);
        imageView2D4.setAdjustViewBounds(true);
        // Only the second view of this pair is passed to AppUtils.flipImageView, here with
        // argument 2, while the next pair passes 1.
        AppUtils.flipImageView(imageView2D4,2);

        mirror3D2LayerThird=view.findViewById(R.id.drag2D_5);
        mirror3D2LayerFourth=view.findViewById(R.id.drag2D_6);
        mirror3D2LayerThird.attachMirrorTouch(getContext(),mirror3D2LayerFourth);
        mirror3D2LayerFourth.attachMirrorTouch(getContext(),mirror3D2LayerThird);
        mirror3D2LayerThird.applyTransform();
        mirror3D2LayerFourth.applyTransform();
        imageView2D5=view.findViewById(R.id.imageView2D_5);
        imageView2D5.setImageBitmap(sourceBitmap);
        imageView2D5.setAdjustViewBounds(true);
        imageView2D6=view.findViewById(R.id.imageView2D_6);
        imageView2D6.setImageBitmap(sourceBitmap);
        imageView2D6.setAdjustViewBounds(true);
        AppUtils.flipImageView(imageView2D6,1);

        mirror2D3LayerFirst=view.findViewById(R.id.drag2D_7);
        mirror2D3LayerSecond=view.findViewById(R.id.drag2D_8);
        // These two pairs use attachSyncTouch instead of attachMirrorTouch, again attached both
        // ways before either transform is applied.
        mirror2D3LayerFirst.attachSyncTouch(getContext(),mirror2D3LayerSecond);
        mirror2D3LayerSecond.attachSyncTouch(getContext(),mirror2D3LayerFirst);
        mirror2D3LayerFirst.applyTransform();
        mirror2D3LayerSecond.applyTransform();
        imageView2D7=view.findViewById(R.id.imageView2D_7);
        imageView2D7.setImageBitmap(sourceBitmap);
        imageView2D7.setAdjustViewBounds(true);
        imageView2D8=view.findViewById(R.id.imageView2D_8);
        imageView2D8.setImageBitmap(sourceBitmap);
        imageView2D8.setAdjustViewBounds(true);


        mirror2D3LayerThird=view.findViewById(R.id.drag2D_9);
        mirror2D3LayerFourth=view.findViewById(R.id.drag2D_10);
        mirror2D3LayerThird.attachSyncTouch(getContext(),mirror2D3LayerFourth);
        mirror2D3LayerFourth.attachSyncTouch(getContext(),mirror2D3LayerThird);
        mirror2D3LayerThird.applyTransform();
        mirror2D3LayerFourth.applyTransform();
        imageView2D9=view.findViewById(R.id.imageView2D_9);
        imageView2D9.setImageBitmap(sourceBitmap);
        imageView2D9.setAdjustViewBounds(true);
        imageView2D10=view.findViewById(R.id.imageView2D_10);
        imageView2D10.setImageBitmap(sourceBitmap);
        imageView2D10.setAdjustViewBounds(true);

        mirror2D3LFirst=view.findViewById(R.id.drag2D_11);
        mirror2D3LSecond=view.findViewById(R.id.drag2D_12);
        mirror2D3LThird=view.findViewById(R.id.drag2D_13);
        // The three layers are linked in a rotation: each gets the other two, starting with the
        // next one. First gets (Second, Third), Second gets (Third, First) and Third gets (First,
        // Second).
        mirror2D3LFirst.attachMirrorTouch(getContext(),mirror2D3LSecond,mirror2D3LThird);
        mirror2D3LSecond.attachMirrorTouch(getContext(),mirror2D3LThird,mirror2D3LFirst);
        mirror2D3LThird.attachMirrorTouch(getContext(),mirror2D3LFirst,mirror2D3LSecond);
        mirror2D3LFirst.applyTransform();
        mirror2D3LSecond.applyTransform();
        mirror2D3LThird.applyTransform();

        imageView2D11=view.findViewById(R.id.imageView2D_11);
        imageView2D11.setImageBitmap(sourceBitmap);
        imageView2D11.setAdjustViewBounds(true);
        imageView2D12=view.findViewById(R.id.imageView2D_12);
        imageView2D12.setImageBitmap(sourceBitmap);
        imageView2D12.setAdjustViewBounds(true);
        imageView2D13=view.findViewById(R.id.imageView2D_13);
        imageView2D13.setImageBitmap(sourceBitmap);
        imageView2D13.setAdjustViewBounds(true);

        mirror3D2LayerFifth=view.findViewById(R.id.drag3D_1);
        mirror3D2LayerSixth=view.findViewById(R.id.drag3D_2);
        mirror3D2LayerFifth.attachMirrorTouch(getContext(),mirror3D2LayerSixth);
        mirror3D2LayerSixth.attachMirrorTouch(getContext(),mirror3D2LayerFifth);
        mirror3D2LayerFifth.applyTransform();
        mirror3D2LayerSixth.applyTransform();
        imageView3D1=view.findViewById(R.id.imageView3D_1);
        imageView3D1.setImageBitmap(sourceBitmap);
        imageView3D1.setAdjustViewBounds(true);
        imageView3D2=view.findViewById(R.id.imageView3D_2);
        imageView3D2.setImageBitmap(sourceBitmap);
        imageView3D2.setAdjustViewBounds(true);

        mirror3D4LayerFirst=view.findViewById(R.id.drag3D_3);
        mirror3D4LayerSecond=view.findViewById(R.id.drag3D_4);
        mirror3D4LayerThird=view.findViewById(R.id.drag3D_5);
        mirror3D4LayerFourth=view.findViewById(R.id.drag3D_6);
        // The same rotation with four layers: each gets the other three starting from the next,
        // for example Second gets (Third, Fourth, First) and Fourth gets (First, Second, Third).
        mirror3D4LayerFirst.attachMirrorTouch(getContext(),mirror3D4LayerSecond,mirror3D4LayerThird,mirror3D4LayerFourth);
        mirror3D4LayerSecond.attachMirrorTouch(getContext(),mirror3D4LayerThird,mirror3D4LayerFourth,mirror3D4LayerFirst);
        mirror3D4LayerThird.attachMirrorTouch(getContext(),mirror3D4LayerFourth,mirror3D4LayerFirst,mirror3D4LayerSecond);
        mirror3D4LayerFourth.attachMirrorTouch(getContext(),mirror3D4LayerFirst,mirror3D4LayerSecond,mirror3D4LayerThird);
        mirror3D4LayerFirst.applyTransform();
        mirror3D4LayerSecond.applyTransform();
        mirror3D4LayerThird.applyTransform();
        mirror3D4LayerFourth.applyTransform();
        imageView3D3=view.findViewById(R.id.imageView3D_3);
        imageView3D3.setImageBitmap(sourceBitmap);
        imageView3D3.setAdjustViewBounds(true);
        imageView3D4=view.findViewById(R.id.imageView3D_4);
        imageView3D4.setImageBitmap(sourceBitmap);
        imageView3D4.setAdjustViewBounds(true);
        imageView3D5=view.findViewById(R.id.imageView3D_5);
        imageView3D5.setImageBitmap(sourceBitmap);
        imageView3D5.setAdjustViewBounds(true);
        imageView3D6=view.findViewById(R.id.imageView3D_6);
        imageView3D6.setImageBitmap(sourceBitmap);
        imageView3D6.setAdjustViewBounds(true);

        // A banner is tried only when online and the is_premium_user flag is false. In that branch
        // the shimmer stays visible only if the configured banner source equals "Google", and the
        // method returns early.
        if (NetworkUtils.isNetworkAvailable()){
            int i = FrameConstants.intSlotA;
            if (!PrefsHelper.getBoolean("is_premium_user",false)){
                AppUtils.loadAdConfig(getActivity(),false);
                if (AppUtils.bannerMirrorShow.equals("Google")){
                    AdManager.loadBannerAd(getActivity(),adContainer,bannerShimmer,AppUtils.bannerGoogleId1,AppUtils.bannerGoogleId2,AppUtils.bannerGoogleId3,AppUtils.bannerMirrorShow,null);
                }else {
                    bannerShimmer.setVisibility(View.GONE);
                }
                return view;
            }
        }
        // When offline or premium, the shimmer placeholder is hidden and no ad is requested.
        bannerShimmer.setVisibility(View.GONE);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // previousBitmap is recycled here, but sourceBitmap is kept. Because the instance is
        // retained, a view recreated later fills its images from it again; it is dropped in
        // onDestroy.
        if (previousBitmap != null) {
            previousBitmap.recycle();
            previousBitmap = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped here; the bitmap itself is not recycled.
        sourceBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The window fills the screen on a black background.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
