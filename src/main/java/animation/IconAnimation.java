/*
 * Drives a single view translation from a Config read at construction. Changing config fields
 * later changes the offsets of frames still to be drawn, but not the duration or repeat mode.
 */
package animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The bottom toolbar's icon animation, written from its one caller (ToolsMasterBottom): over
 * config.duration ms it moves the icon by (xOffset * xFactor, yOffset * yFactor). Mode 1 plays it
 * once and keeps the end position; any other mode plays it back and forth without end.
 */
public class IconAnimation extends Animation {

    public static class Config {
        public int mode;
        public int xOffset;
        public int yOffset;
        public long duration;
        public float xFactor;
        public float yFactor;
    }

    public final Config config;

    public IconAnimation(Config config) {
        this.config = config;
        setDuration(config.duration);
        if (config.mode == 1) {
            setFillAfter(true);
        } else {
            setRepeatMode(Animation.REVERSE);
            setRepeatCount(Animation.INFINITE);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The offset grows linearly with interpolatedTime, from 0 up to the full product. For
        // example, xOffset 20 with xFactor 1.5 reaches 30 at the end, and REVERSE mode then walks
        // it back to 0.
        t.getMatrix().setTranslate(config.xOffset * config.xFactor * interpolatedTime,
                config.yOffset * config.yFactor * interpolatedTime);
    }
}
