/*
 * Builds the final edited bitmap, writes it to savePath as JPEG and, on success, opens the share
 * screen; finish then dismisses the UiHelper progress dialog and opens the saved file. The result
 * goes through bitmaps[0], a slot in an array the caller hands in. For photo collages, the border
 * bitmap is rescaled and drawn centered on the collage bitmap, with the sticker view capture
 * layered on top. For other editor types, the zoom layout is drawn into a new bitmap, which is
 * scaled to the display bitmap's size. Both paths replace bitmap fields on the activity.
 */
package app.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

/**
 * Renders the edited image and saves it to a file.
 */
public final class ImageSaveTask implements ImageJob {

    public final PhotoEditorActivity activity;
    public final Bitmap[] bitmaps;
    public final String savePath;

    public ImageSaveTask(PhotoEditorActivity activity, Bitmap[] bitmaps, String savePath) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.savePath = savePath;
    }

    @Override
    public void execute() {

        if (activity.editorType == EditorType.PHOTO_COLLAGE) {
            Bitmap stickerViewBitmap;
            Matrix scaleMatrix;
            float scale;

            scaleMatrix = new Matrix();
            // The border is first scaled by the saved X and Y factors, then resized again by the
            // collage manager's X scale, and each result replaces the activity's border bitmap.
            scaleMatrix.postScale(activity.savedScaleX, activity.savedScaleY);
            scale = activity.managerCollage.getScaleX();
            activity.collageBorderBitmap =
                    Bitmap.createBitmap(
                            activity.collageBorderBitmap,
                            0,
                            0,
                            activity.collageBorderBitmap.getWidth(),
                            activity.collageBorderBitmap.getHeight(),
                            scaleMatrix,
                            true
                    );
            activity.collageBorderBitmap = UiHelper.getInstance().scaleBitmap(
                    activity.collageBorderBitmap,
                    (int) (activity.collageBorderBitmap.getHeight() * scale),
                    (int) (activity.collageBorderBitmap.getWidth() * scale)
            );
            stickerViewBitmap =
                    ViewUtils.captureView(activity.stickerView);

            Canvas canvas = new Canvas(activity.collageBitmap);
            Paint paint = new Paint();

            // The centering offsets use integer division: a 1080-wide collage and an 800-wide
            // border give 540 - 400 = 140 pixels on the left.
            canvas.drawBitmap(
                    activity.collageBorderBitmap,
                    activity.collageBitmap.getWidth() / 2 - activity.collageBorderBitmap.getWidth() / 2,
                    activity.collageBitmap.getHeight() / 2 - activity.collageBorderBitmap.getHeight() / 2,
                    paint
            );

            // The sticker capture is drawn last, at 0,0, so the stickers sit above the border.
            canvas.drawBitmap(stickerViewBitmap, 0, 0, paint);
            bitmaps[0] = activity.collageBitmap;
        } else {
            View v = activity.layoutZoom;
            Bitmap bit = null;

            try {
                // createBitmap throws IllegalArgumentException for a zero width or height, as with
                // a layout that has not been measured yet; the bitmap is then left null.
                bit = Bitmap.createBitmap(
                        v.getWidth(),
                        v.getHeight(),
                        Bitmap.Config.ARGB_8888
                );

                Canvas c = new Canvas(bit);
                Drawable bg = v.getBackground();

                if (bg != null) {
                    bg.draw(c);
                } else {
                    c.drawColor(Color.TRANSPARENT);
                }
                v.draw(c);
            } catch (IllegalArgumentException ignored) {
                bit = null;
            }

            activity.collageBitmap = bit;

            // Without a display bitmap, bitmaps[0] keeps whatever the caller put there.
            if (activity.displayBitmap != null) {
                bitmaps[0] = Bitmap.createScaledBitmap(
                        activity.collageBitmap,
                        activity.displayBitmap.getWidth(),
                        activity.displayBitmap.getHeight(),
                        false
                );
            }
        }

        if (ImageUtils.saveAsJpeg(bitmaps[0], savePath)) {
            activity.openShareScreen(savePath);
        }
    }

    @Override
    public void finish() {
        UiHelper.getInstance().dismissProgressDialog();
        ViewUtils.openSavedImage(activity, savePath);
    }
}
