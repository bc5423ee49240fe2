/*
 * Builds, for one GPUImage filter, an object that turns a percentage into that filter's setting.
 * Each supported class gets an anonymous Adjuster that casts the captured filter and calls its
 * setter with a value from the linear range helper. The constructor is a single instanceof chain
 * run once: the first matching class wins, and any other filter leaves no adjuster. Nothing clamps
 * the percentage, so values outside 0 to 100 run past the ends of each range.
 */
package app.layout;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Maps a seek bar percentage (0-100) onto the one setting of a GPUImage filter, as GPUImage's
 * sample FilterAdjuster does. adjuster stays null for a filter that has nothing to adjust.
 */
public class FilterAdjuster {

    /**
     * Chosen once in the constructor and final. Each anonymous subclass captures the same filter
     * that its Adjuster also stores.
     */
    public final Adjuster adjuster;

    /**
     * The order of the tests matters because instanceof also matches subclasses: a class has to be
     * tested before any class it extends, or it gets its parent's setting.
     */
    public FilterAdjuster(final GPUImageFilter filter) {
        if (filter instanceof GPUImageSharpenFilter) {
            // 50 percent gives 8 * 50 / 100 - 4 = 0, the middle of the sharpness range; 0 gives -4
            // and 100 gives 4.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageSharpenFilter) filter).setSharpness(range(p, -4.0f, 4.0f)); } };
        } else if (filter instanceof GPUImageSepiaToneFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageSepiaToneFilter) filter).setIntensity(range(p, 0.0f, 2.0f)); } };
        } else if (filter instanceof GPUImageContrastFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageContrastFilter) filter).setContrast(range(p, 0.0f, 2.0f)); } };
        } else if (filter instanceof GPUImageGammaFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageGammaFilter) filter).setGamma(range(p, 0.0f, 3.0f)); } };
        } else if (filter instanceof GPUImageBrightnessFilter) {
            // Brightness spans -1 to 1, so 0 percent is -1, 50 is 0 and 100 is 1.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageBrightnessFilter) filter).setBrightness(range(p, -1.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageSobelEdgeDetectionFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageSobelEdgeDetectionFilter) filter).setLineSize(range(p, 0.0f, 5.0f)); } };
        } else if (filter instanceof GPUImageEmbossFilter) {
            // GPUImageEmbossFilter is itself a 3x3 texture-sampling filter, so this branch has to
            // stay above that one; below it, emboss would get line size instead of intensity.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageEmbossFilter) filter).setIntensity(range(p, 0.0f, 4.0f)); } };
        } else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(range(p, 0.0f, 5.0f)); } };
        } else if (filter instanceof GPUImageHueFilter) {
            // Hue in degrees: 25 percent gives 90.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageHueFilter) filter).setHue(range(p, 0.0f, 360.0f)); } };
        } else if (filter instanceof GPUImagePosterizeFilter) {
            // The cast truncates toward zero: 50 percent gives 49 * 0.5 + 1 = 25.5, sent as 25
            // levels. Only 100 percent reaches 50.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(p, 1.0f, 50.0f)); } };
        } else if (filter instanceof GPUImagePixelationFilter) {
            // Pixel size starts at 1, not 0, so 0 percent still gives 1.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImagePixelationFilter) filter).setPixel(range(p, 1.0f, 100.0f)); } };
        } else if (filter instanceof GPUImageSaturationFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageSaturationFilter) filter).setSaturation(range(p, 0.0f, 2.0f)); } };
        } else if (filter instanceof GPUImageExposureFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageExposureFilter) filter).setExposure(range(p, -10.0f, 10.0f)); } };
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            // Shadows and highlights both get the same value, so one slider moves both together.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageHighlightShadowFilter) filter).setShadows(range(p, 0.0f, 1.0f)); ((GPUImageHighlightShadowFilter) filter).setHighlights(range(p, 0.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageMonochromeFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageMonochromeFilter) filter).setIntensity(range(p, 0.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageOpacityFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageOpacityFilter) filter).setOpacity(range(p, 0.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageRGBFilter) {
            // Only the red channel follows the slider; green and blue are never set here.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageRGBFilter) filter).setRed(range(p, 0.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            // Temperature from 2000 to 8000: 50 percent gives 5000.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(p, 2000.0f, 8000.0f)); } };
        } else if (filter instanceof GPUImageVignetteFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageVignetteFilter) filter).setVignetteStart(range(p, 0.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageCrosshatchFilter) {
            // Spacing and line width rise together: 50 percent gives a spacing of 0.03 and a width
            // of 0.003.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageCrosshatchFilter) filter).setCrossHatchSpacing(range(p, 0.0f, 0.06f)); ((GPUImageCrosshatchFilter) filter).setLineWidth(range(p, 0.0f, 0.006f)); } };
        } else if (filter instanceof GPUImageBulgeDistortionFilter) {
            // Radius runs 0 to 1 while scale runs -1 to 1 from the same percentage, so 50 percent
            // gives radius 0.5 with scale 0.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageBulgeDistortionFilter) filter).setRadius(range(p, 0.0f, 1.0f)); ((GPUImageBulgeDistortionFilter) filter).setScale(range(p, -1.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageGlassSphereFilter) {
            // This branch sits above the sphere-refraction branch and also sets the radius from 0
            // to 1.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageGlassSphereFilter) filter).setRadius(range(p, 0.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageHazeFilter) {
            // Distance and slope share the range -0.3 to 0.3, so 50 percent sets both to 0.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageHazeFilter) filter).setDistance(range(p, -0.3f, 0.3f)); ((GPUImageHazeFilter) filter).setSlope(range(p, -0.3f, 0.3f)); } };
        } else if (filter instanceof GPUImageSphereRefractionFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageSphereRefractionFilter) filter).setRadius(range(p, 0.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageSwirlFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageSwirlFilter) filter).setAngle(range(p, 0.0f, 2.0f)); } };
        } else if (filter instanceof GPUImageColorBalanceFilter) {
            // p / 2 and p / 3 are integer divisions before the range: 50 percent gives midtones
            // {0.5, 0.25, 0.16}, since 50 / 3 is 16.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageColorBalanceFilter) filter).setMidtones(new float[]{range(p, 0.0f, 1.0f), range(p / 2, 0.0f, 1.0f), range(p / 3, 0.0f, 1.0f)}); } };
        } else if (filter instanceof GPUImageLevelsFilter) {
            // Only the middle of the three setMin values follows the slider; the outer two stay 0
            // and 1.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageLevelsFilter) filter).setMin(0.0f, range(p, 0.0f, 1.0f), 1.0f); } };
        } else if (filter instanceof GPUImageBilateralBlurFilter) {
            // Distance normalization factor from 0 to 15: 20 percent gives 3.
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageBilateralBlurFilter) filter).setDistanceNormalizationFactor(range(p, 0.0f, 15.0f)); } };
        } else if (filter instanceof GPUImageGaussianBlurFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageGaussianBlurFilter) filter).setBlurSize(range(p, 0.0f, 1.0f)); } };
        } else if (filter instanceof GPUImageBoxBlurFilter) {
            adjuster = new Adjuster(filter) { public void adjust(int p) { ((GPUImageBoxBlurFilter) filter).setBlurSize(range(p, 0.0f, 1.0f)); } };
        } else {
            // Reached by every filter matching none of the types above, including a plain
            // GPUImageFilter.
            adjuster = null;
        }
    }

    /** One filter's setting, driven by a percentage. */
    public abstract static class Adjuster {
        public final GPUImageFilter filter;

        public Adjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * Writes into the filter that was passed to the constructor; it has no return value.
         */
        public abstract void adjust(int percentage);

        /**
         * Linear map with no clamping: 0 percent returns start, 100 returns end, and 150 over 0 to
         * 2 returns 3.
         */
        protected float range(int percentage, float start, float end) {
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
