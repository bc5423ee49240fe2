/*
 * Shows a full-screen dialog where the user paints strokes over `sourceBitmap`, with an image
 * built from it by `AppUtils.shiftHue` shown behind the painting view. `sourceBitmap` must be set
 * before `onCreateView` runs, because it is passed straight to the views and to `shiftHue`. Brush
 * size, undo and redo all change state on the `ColoredView`, and saving reads its strokes.
 * `SaveTask` first draws the source and every stroke into a mask at the view's size. It then
 * stacks that mask over the background at the source's pixel size and hands the result to the
 * `EditorActivity` held in `resultCallback`. Both bitmaps are recycled in `onDestroy`.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColoredFilterAdapter;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.editor.ColoredView;
import app.drawing.MagicLayer;
import util.AppUtils;

public class ColoredFragment extends DialogFragment implements ColoredFilterAdapter.ColoredFilterListener {
    public Bitmap sourceBitmap;
    public ResultCallback resultCallback;

    /**
     * No methods are declared, so this type only marks the receiver; `SaveTask` casts the held
     * object to `EditorActivity` to deliver the result.
     */
    public interface ResultCallback {

    }

    public ColoredView coloredView;
    public ImageView backgroundView;
    public RecyclerView colorRecycler;
    public RelativeLayout loadingLayout;
    public SeekBar brushSizeSeekBar;
    public Bitmap blurredBitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, so the bitmaps and
        // views assigned below are not lost on rotation.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content view, which
        // `DialogFragment` sets from the view this method returns, so this has to come first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        View view = inflater.inflate(R.layout.fragment_colored, container, false);
        coloredView = (ColoredView) view.findViewById(R.id.coloredView);
        coloredView.setImageBitmap(sourceBitmap);
        // A default item is applied before the user picks anything from the list, so the view has
        // something to paint with from the start.
        ColoredFilterAdapter.ColoredItem coloredItem = new ColoredFilterAdapter.ColoredItem(R.drawable.colored_1, 1);
        coloredView.setColoredItems(coloredItem);
        backgroundView = (ImageView) view.findViewById(R.id.image_view_background);
        blurredBitmap = AppUtils.shiftHue(sourceBitmap);
        backgroundView.setImageBitmap(blurredBitmap);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.relative_layout_loading);
        // The loading overlay stays hidden until `showLoading(true)` is called when a save starts.
        loadingLayout.setVisibility(View.GONE);
        brushSizeSeekBar = (SeekBar) view.findViewById(R.id.seekbarColored);
        colorRecycler = (RecyclerView) view.findViewById(R.id.recyclerViewColored);
        colorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setAdapter(new ColoredFilterAdapter(getContext(), this));

        view.findViewById(R.id.imageViewSaveColored).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveTask().execute();
            }
        });

        view.findViewById(R.id.imageViewCloseColored).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The offset of 25 sets the minimum brush size, so progress 0 gives 25 and
                // progress 50 gives 75.
                coloredView.setBrushBitmapSize(progress + 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Start a new path and rebuild the erase and brush paints at the current brush size
                coloredView.path = new Path();
                coloredView.touchStarted = false;
                coloredView.erasePaint.setAntiAlias(true);
                coloredView.erasePaint.setDither(true);
                coloredView.erasePaint.setStyle(Paint.Style.FILL);
                coloredView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                coloredView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                coloredView.erasePaint.setStrokeWidth(coloredView.brushSize);
                // The blur radius of 15 softens the edges of erase strokes.
                coloredView.erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
                coloredView.erasePaint.setStrokeWidth(coloredView.brushSize);
                // `DST_OUT` clears destination pixels wherever the stroke draws, so erasing
                // reveals what lies beneath the painted layer.
                coloredView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                // Only the last style call takes effect, so the path is drawn as an outline of
                // width `brushSize`, not filled.
                coloredView.erasePaint.setStyle(Paint.Style.STROKE);
                coloredView.brushPaint.setAntiAlias(true);
                coloredView.brushPaint.setDither(true);
                coloredView.brushPaint.setStyle(Paint.Style.FILL);
                coloredView.brushPaint.setStrokeJoin(Paint.Join.ROUND);
                coloredView.brushPaint.setStrokeCap(Paint.Cap.ROUND);
                coloredView.brushPaint.setStrokeWidth(coloredView.brushSize);
                // `SRC_OVER` draws brush strokes normally on top of existing pixels.
                coloredView.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                coloredView.brushPaint.setStyle(Paint.Style.STROKE);
                coloredView.brushPaint.setStrokeWidth(coloredView.brushSize);
                coloredView.invalidate();
            }
        });

        view.findViewById(R.id.imageViewUndo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo takes the newest stroke and moves it to the redo stack, then removes that
                // same object from `strokes` so the redraw leaves it out.
                if (!coloredView.undoStack.empty()) {
                    MagicLayer.Stroke stroke = coloredView.undoStack.pop();
                    coloredView.redoStack.push(stroke);
                    coloredView.strokes.remove(stroke);
                    coloredView.invalidate();
                }
                coloredView.undoStack.empty();
            }
        });

        view.findViewById(R.id.imageViewRedo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!coloredView.redoStack.empty()) {
                    MagicLayer.Stroke stroke = coloredView.redoStack.pop();
                    // Redo puts the stroke back at the end of `strokes`, so it is drawn after all
                    // others, and makes it undoable again.
                    coloredView.strokes.push(stroke);
                    coloredView.undoStack.push(stroke);
                    coloredView.invalidate();
                }
                coloredView.redoStack.empty();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation style is applied here, after the dialog's window exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A value of -1 is `MATCH_PARENT`, so the dialog fills the screen in both directions.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both bitmaps are released and nulled here, so nothing may touch `sourceBitmap` or
        // `blurredBitmap` after destruction.
        sourceBitmap.recycle();
        sourceBitmap = null;
        blurredBitmap.recycle();
        blurredBitmap = null;
    }

    /**
     * The overlay is shown on the UI thread before compositing, the composite is built on a worker
     * thread, and the result is delivered and the dialog dismissed back on the UI thread.
     */
    public final class SaveTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            showLoading(true);
        }

        @Override
        public void onPostExecute(final Bitmap newBit) {
            showLoading(false);
            // `resultCallback` must be an `EditorActivity`; any other object throws
            // `ClassCastException` here.
            EditorActivity editorActivity = (EditorActivity) resultCallback;
            editorActivity.editorView.setImageSource(newBit);
            editorActivity.editMode = 1;
            dismiss();
        }

        @Override
        public Bitmap doInBackground(final Void... paths) {
            ColoredView dEl = coloredView;
            Bitmap bitmap = sourceBitmap;
            Bitmap blurredBitmap = ColoredFragment.this.blurredBitmap;

            int width = dEl.getWidth();
            int height = dEl.getHeight();
            // The mask matches the view's size and the source is stretched to fill it, so stroke
            // paths, which are in view coordinates, line up with the image.
            Bitmap maskBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), null);
            // Strokes are drawn in list order, each with its own paint, so later strokes blend
            // over earlier ones and erase strokes cut through what was drawn before.
            for (MagicLayer.Stroke stroke : dEl.strokes) {
                maskCanvas.drawPath(stroke.path, stroke.paint);
            }

            // The output has the source's pixel size, so the view-sized mask is rescaled to it; a
            // 1080×1440 view over a 540×720 source is drawn at half scale.
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(result);
            resultCanvas.drawBitmap(blurredBitmap, null, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            // The mask is drawn over the background, so the background shows through only where
            // the mask is transparent.
            resultCanvas.drawBitmap(maskBitmap, null, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            return result;
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE is set on the activity window while saving and cleared when done.
     */
    public final void showLoading(boolean show) {
        Window window;
        // Cancel is turned off while saving, so the back button cannot dismiss the dialog during
        // the save.
        setCancelable(!show);
        if (show) {
            window = getActivity().getWindow();
            // Blocking touches on the activity window while the overlay is up keeps the user from
            // acting while the save runs.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }

    }
}
