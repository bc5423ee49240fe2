// Stand-in for org.wysaid CGE's CGEImageHandler (not served): holds a bitmap and a filter config
// and renders them through the CPU CGENativeLibrary stand-in.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap source;
    private Bitmap result;
    private String config = "";
    private float intensity = 1.0f;

    public boolean initWithBitmap(Bitmap bitmap) {
        source = bitmap;
        // Until processFilters runs, the result is this same bitmap, not a new one read back as
        // the library does.
        result = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config;
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void processFilters() {
        result = CGENativeLibrary.filterImage_MultipleEffects(source, config, intensity);
    }

    public Bitmap getResultBitmap() {
        return result;
    }

    public void release() {
        source = null;
        result = null;
    }
}
