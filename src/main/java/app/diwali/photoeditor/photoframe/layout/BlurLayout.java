/*
 * Screen that lets the user brush blur onto parts of a photo. onCreate saves the shared photo as a
 * cache PNG and posts BlurLoadTask to read it back. Two seek bars set BlurView's brush size and
 * blur radius. Releasing the radius bar rebuilds blurredBitmap and refreshes the view. blurBitmap
 * shrinks the image, runs three rounds of separable box blur over pixel arrays, and scales the
 * result back up.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import analytics.Analytics;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.editor.BlurView;
import app.photoframe.listeners.AdDismissListener;
import callbacks.BlurLoadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Blur effect screen: the editor's photo comes in Analytics.sharedBitmap; the user brushes where it
 * is blurred. Save returns RESULT_OK with MESSAGE = "done" and the result in Analytics.sharedBitmap.
 */
public class BlurLayout extends AdDismissListener {
    /**
     * Not assigned in this class. The radius bar changes nothing until this field is non-null.
     */
    public static Bitmap originalBitmap;
    public static Bitmap blurredBitmap;
    public static BlurView blurView;
    public Uri imageUri;
    public FrameLayout mainImage;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_blur);
        mainImage = findViewById(R.id.frame_layout);
        blurView = findViewById(R.id.blurView);
        // BlurLoadTask reads the photo back from imageUri at the measured size of mainImage.
        File file = new File(getCacheDir(), "blur_source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Analytics.sharedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(file);
        // post queues the task until the frame is attached and laid out, so its measured size is
        // known when the task runs.
        mainImage.post(new BlurLoadTask(this));

        SeekBar sizeSeekBar = findViewById(R.id.seekBarSize);
        sizeSeekBar.setProgress((int) blurView.brushSize);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The lowest bar position gives a brush size of 10.
                blurView.brushSize = progress + 10;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        SeekBar blurSeekBar = findViewById(R.id.seekBarBlur);
        blurSeekBar.setProgress((int) blurView.blurRadius);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Offset by one so the radius is never 0.
                blurView.blurRadius = progress + 1;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (originalBitmap != null) {
                    // The photo is blurred again only when the bar is released, not at every step
                    // of the drag.
                    blurredBitmap = blurBitmap(getApplicationContext(), originalBitmap, blurView.blurRadius);
                    blurView.updateMask();
                    blurView.refresh();
                }
            }
        });
        findViewById(R.id.imageViewSaveBlur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no result bitmap, the editor keeps the photo it sent.
                if (blurView.resultBitmap != null) {
                    Analytics.sharedBitmap = blurView.resultBitmap;
                }
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "done");
                setResult(-1, intent);
                finish();
            }
        });
        findViewById(R.id.imageViewCloseBlur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * A blurred copy of bitmap: shrunk by the radius, box-blurred three times (close to a Gaussian)
     * and scaled back up to the same size.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        // The blur works at lower resolution. Radius 20 shrinks the image by 5, so a photo 1000
        // pixels wide is blurred at 200 wide and then stretched back, which softens it further.
        int shrink = Math.max(1, (int) (radius / 4f));
        int w = Math.max(1, bitmap.getWidth() / shrink), h = Math.max(1, bitmap.getHeight() / shrink);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        // The radius is scaled to the small image and halved per pass. Radius 20 with shrink 5
        // gives r = 2, a 5-pixel window. Radius 3 keeps shrink 1 and rounds 1.5 up to r = 2.
        int r = Math.max(1, Math.round(radius / shrink / 2f));
        int[] tmp = new int[px.length];
        for (int pass = 0; pass < 3; pass++) {
            // Rows go from px into tmp and columns go back into px, so the result is in px after
            // each pass. Two buffers are needed because a pass reads its input while it writes.
            boxBlur(px, tmp, w, h, r, true);
            boxBlur(tmp, px, w, h, r, false);
        }
        small.setPixels(px, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /** One running-sum box blur along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                // The first window covers -r to r with clamped indexes, so the edge pixel counts
                // r+1 times and the border does not darken.
                int c = in[index(line, Math.max(0, Math.min(len - 1, i)), w, horizontal)];
                a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each channel is the window sum divided by 2r+1, truncated. Since each result is
                // at most 255, the alpha fits in the top byte.
                out[index(line, i, w, horizontal)] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                // This slides the window one step: the pixel at i+r+1 comes in and the one at i-r
                // leaves, both clamped to the line. Each output therefore costs the same work
                // whatever r is.
                int add = in[index(line, Math.min(len - 1, i + r + 1), w, horizontal)];
                int sub = in[index(line, Math.max(0, i - r), w, horizontal)];
                // >>> keeps the alpha byte unsigned when its top bit is set.
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Pixels are stored row after row. For a row pass, line is y and i is x; for a column
        // pass, line is x and i is y.
        return horizontal ? line * w + i : i * w + line;
    }
}
