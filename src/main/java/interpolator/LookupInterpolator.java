/*
 * Interpolator driven by a table of evenly spaced samples: it maps input from 0 to 1 onto the
 * table and blends the two nearest samples.
 */
package interpolator;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values2) {
        this.values = values2;
        // Needs at least two entries; for example, five values give a step of 0.25.
        this.step = 1.0F / (float)(values2.length - 1);
    }

    @Override
    public final float getInterpolation(float v) {
        float v2 = 1.0F;
        if(v >= v2) {
            return v2;
        }
        if(v <= 0F) {
            return 0F;
        }
        float[] arr_v = this.values;
        // Capping at length - 2 keeps i + 1 inside the table. With five values and v = 0.6, i is
        // 2, the fraction is (0.6 - 0.5) / 0.25 = 0.4, and the result is values[2] + 0.4 *
        // (values[3] - values[2]).
        int i = Math.min(((int)((float)(arr_v.length - 1) * v)), arr_v.length - 2);
        float[] arr_v1 = this.values;
        // Linear interpolation between the two neighbouring table entries
        return arr_v1[i] + (v - ((float)i) * this.step) / this.step * (arr_v1[i + 1] - arr_v1[i]);
    }
}
