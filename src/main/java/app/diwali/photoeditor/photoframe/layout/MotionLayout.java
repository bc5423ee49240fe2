/*
 * Runs the motion screen. onCreate shows the shared picture and gives each of the three seek bars
 * a listener that holds this layout. It then stores sourceBitmap and starts LayoutCropTask, which
 * fills cutoutBitmap, its offsets and isCutoutReady. updateMotion returns at once until
 * isCutoutReady is true. After that, each call paints the trail and then the person onto the
 * composed source and shows the result. Save passes outputBitmap, which stays null until the first
 * drawing updateMotion, to EffectFiles.finishWithResult.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import analytics.Analytics;
import app.crop.LayoutCropTask;
import app.diwali.photoeditor.photoframe.R;
import app.photo.PhotoHelper;
import app.photoframe.listeners.AdDismissListener;
import callbacks.MotionOpacityListener;
import callbacks.MotionRotateListener;
import callbacks.MotionSeekListener;
import util.AppUtils;

/**
 * Motion effect on the picture in Analytics.sharedBitmap: fading copies of the person cut out of
 * it trail behind the person, distance pixels away at the chosen angle, at most motionAlpha
 * opaque. The result goes back in Analytics.sharedBitmap.
 */
public class MotionLayout extends AdDismissListener {
    /**
     * This is the number of trail copies, and also the divisor that spaces them along distance and
     * grades their alpha.
     */
    private static final int TRAIL_STEPS = 10;

    public Bitmap sourceBitmap;
    public Bitmap outputBitmap;
    /** Set by LayoutCropTask once the cut-out is made. */
    public Bitmap cutoutBitmap;
    public int cutoutOffsetX;
    public int cutoutOffsetY;
    public boolean isCutoutReady;

    /**
     * Alpha of the trail, on a 0..255 scale. The opacity bar shows it as a percent, so 127 becomes
     * 127*100/255 = 49 after integer division.
     */
    public int motionAlpha = 127;
    /**
     * Trail length in bitmap pixels; the farthest copy sits this far from the cut-out.
     */
    public int distance = 40;
    /**
     * Starts at 0, so the trail points along +x, which matches the "0" shown in angleText.
     */
    public double angleRadians;
    public TextView opacityText;
    public TextView distanceText;
    public TextView angleText;
    public ImageView motionView;
    public ProgressBar loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_motion);
        sourceBitmap = Analytics.sharedBitmap;
        motionView = findViewById(R.id.imageViewMotion);
        loadingView = findViewById(R.id.progressBarEffect);
        opacityText = findViewById(R.id.textViewOpacityValue);
        distanceText = findViewById(R.id.textViewDistanceValue);
        angleText = findViewById(R.id.textViewAngleValue);
        motionView.setImageBitmap(sourceBitmap);
        SeekBar opacity = findViewById(R.id.seekBarOpacity);
        SeekBar distanceBar = findViewById(R.id.seekBarDistance);
        SeekBar angle = findViewById(R.id.seekBarAngle);
        opacity.setProgress(motionAlpha * 100 / 255);
        distanceBar.setProgress(distance);
        opacityText.setText("" + opacity.getProgress());
        distanceText.setText("" + distance);
        angleText.setText("0");
        opacity.setOnSeekBarChangeListener(new MotionOpacityListener(this));
        distanceBar.setOnSeekBarChangeListener(new MotionSeekListener(this));
        angle.setOnSeekBarChangeListener(new MotionRotateListener(this));
        findViewById(R.id.imageViewBackEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.imageViewSaveEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EffectFiles.finishWithResult(MotionLayout.this, AppUtils.interstitialMotion, outputBitmap);
            }
        });
        // The cut-out is made from this picture, not from one an earlier effect screen stored.
        PhotoHelper.saveCroppedBitmap(this, null);
        PhotoHelper.saveMaskBitmap(this, null);
        PhotoHelper.saveSourceBitmap(this, sourceBitmap);
        // Runs after the three saves above. Until it reports back, isCutoutReady stays false and
        // updateMotion draws nothing.
        new LayoutCropTask(this, this, loadingView).execute();
    }

    /** Redraws the picture with the trail, shifted by (dx, dy) more; nothing before the cut-out. */
    public void updateMotion(float dx, float dy) {
        if (!isCutoutReady) {
            return;
        }
        // Each call starts again from sourceBitmap, so the trail depends only on the current
        // settings and this dx, dy.
        outputBitmap = EffectFiles.compose(sourceBitmap);
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Far copies are drawn first and faintest. With the defaults, i=10 sits at 40 px with
        // alpha 127*1/11 = 11, and i=1 sits at 4 px with alpha 127*10/11 = 115. Nearer, stronger
        // copies therefore paint over the farther ones.
        for (int i = TRAIL_STEPS; i >= 1; i--) {
            float step = distance * (float) i / TRAIL_STEPS;
            paint.setAlpha(motionAlpha * (TRAIL_STEPS - i + 1) / (TRAIL_STEPS + 1));
            // Only the trail copies take dx and dy. The direction is cos and sin of angleRadians:
            // 0 puts the trail to the right and pi/2 below it, since y grows downward.
            canvas.drawBitmap(cutoutBitmap, cutoutOffsetX + dx + (float) Math.cos(angleRadians) * step, cutoutOffsetY + dy + (float) Math.sin(angleRadians) * step, paint);
        }
        // The person is drawn last, at full opacity and without dx, dy, so it stays in place on
        // top of the trail.
        canvas.drawBitmap(cutoutBitmap, cutoutOffsetX, cutoutOffsetY, null);
        motionView.setImageBitmap(outputBitmap);
    }
}
