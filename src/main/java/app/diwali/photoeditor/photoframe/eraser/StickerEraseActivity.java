/*
 * Erases parts of a picture with a round brush. A mutable copy of the static sourceBitmap is
 * edited through a Canvas whose paint clears pixels. Touches on the image view are mapped through
 * the inverse of its image matrix into bitmap pixels: down clears a dot, and move clears a line
 * from the last point. The seek bar sets the brush width. Done stores the copy back in
 * sourceBitmap before finishing with RESULT_OK. Back finishes without touching sourceBitmap.
 */
package app.diwali.photoeditor.photoframe.eraser;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.diwali.photoeditor.photoframe.R;
import app.photoframe.listeners.AdDismissListener;

/**
 * Eraser for a cut-out: rubbing the picture clears its pixels under a round brush. Done leaves
 * the edited copy in sourceBitmap and returns RESULT_OK; back leaves sourceBitmap as it was.
 * "openFrom" names the screen that opened it.
 */
public class StickerEraseActivity extends AdDismissListener {
    /**
     * Must be set by the caller before this activity starts, since onCreate copies it. On Done it
     * holds the edited copy.
     */
    public static Bitmap sourceBitmap;

    public String openFrom;
    public Bitmap editBitmap;
    public ImageView eraseView;
    private Canvas eraseCanvas;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_erase);
        openFrom = getIntent().getStringExtra("openFrom");
        eraseView = findViewById(R.id.imageViewErase);
        // Editing a mutable copy leaves sourceBitmap as it was until Done.
        editBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        eraseCanvas = new Canvas(editBitmap);
        erasePaint.setColor(Color.TRANSPARENT);
        // CLEAR sets covered pixels fully transparent, whatever the paint colour.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // Starts at 40 to match the bar's starting progress of 40, although moving the bar adds 5
        // (progress 40 gives 45).
        erasePaint.setStrokeWidth(40);
        eraseView.setImageBitmap(editBitmap);
        SeekBar size = findViewById(R.id.seekBarSize);
        size.setProgress(40);
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The + 5 keeps the brush at least 5 pixels wide when the bar reaches 0.
                erasePaint.setStrokeWidth(progress + 5);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        eraseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Screen point to picture point, through the image view's fit-centre matrix.
                float[] point = {event.getX(), event.getY()};
                Matrix inverse = new Matrix();
                eraseView.getImageMatrix().invert(inverse);
                // Without this mapping, strokes would land at screen coordinates and miss the
                // picture whenever the image view scales it.
                inverse.mapPoints(point);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    eraseCanvas.drawPoint(point[0], point[1], erasePaint);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    eraseCanvas.drawLine(lastX, lastY, point[0], point[1], erasePaint);
                }
                // Every event, up included, sets the point the next move draws from. A new touch
                // starts with a down, so no line joins two separate touches.
                lastX = point[0];
                lastY = point[1];
                eraseView.invalidate();
                return true;
            }
        });
        findViewById(R.id.imageViewBackEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.imageViewSaveEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the edited copy to the caller through the static field.
                sourceBitmap = editBitmap;
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
