// Stand-in for org.wysaid CGE's ImageGLSurfaceView (not served): an ImageView that shows its bitmap
// with the filter config applied on the CPU by the CGENativeLibrary stand-in, instead of through GL.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.texUtils.TextureRenderer;

public class ImageGLSurfaceView extends ImageView {

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private Bitmap source;
    private Bitmap result;
    private String config = "";
    private float intensity = 1.0f;

    public ImageGLSurfaceView(Context context) {
        this(context, null);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        // Like the GL view, a wrap_content side follows the picture's aspect ratio.
        setAdjustViewBounds(true);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        render();
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config;
        render();
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
        render();
    }

    public TextureRenderer.Viewport getRenderViewport() {
        return source == null ? new TextureRenderer.Viewport(0, 0, getWidth(), getHeight()) : new TextureRenderer.Viewport(0, 0, source.getWidth(), source.getHeight());
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        // Calls back at once on the calling thread with the bitmap being shown, which is the
        // source itself when the config is blank; the CGE view calls back later from its GL
        // thread.
        callback.get(result);
    }

    private void render() {
        result = source == null || config.trim().isEmpty() ? source : CGENativeLibrary.filterImage_MultipleEffects(source, config, intensity);
        super.setImageBitmap(result);
    }
}
