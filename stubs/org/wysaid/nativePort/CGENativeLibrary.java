// Stand-in for org.wysaid CGE (android-gpuimage-plus), which is not served: applies the filter
// configs the app uses ("@adjust ...", "@curve ...") on the CPU, one pixel array pass per rule.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CGENativeLibrary {

    /** Returns a new bitmap with every rule of config applied, mixed with the source by intensity. */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = src.clone();
        if (config != null) {
            for (String rule : config.split("@")) {
                rule = rule.trim();
                if (rule.isEmpty()) continue;
                String[] p = rule.toLowerCase(Locale.ROOT).split("\\s+");
                // Only adjust and curve rules take effect; the library's other rules, such as
                // blend or vignette, are skipped here.
                if (p[0].equals("adjust") && p.length > 2) {
                    adjust(out, p);
                } else if (p[0].equals("curve")) {
                    curve(out, rule.substring(5));
                }
            }
        }
        float k = Math.max(0f, Math.min(1f, intensity));
        if (k < 1f) {
            for (int i = 0; i < out.length; i++) {
                int a = src[i], b = out[i];
                out[i] = Color.argb(Color.alpha(a),
                        (int) (Color.red(a) + (Color.red(b) - Color.red(a)) * k),
                        (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * k),
                        (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * k));
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static void adjust(int[] px, String[] p) {
        float v = Float.parseFloat(p[2]);
        // m is a 3x4 colour matrix applied to r, g, b (0..255).
        float[] m;
        switch (p[1]) {
            case "brightness":
                m = new float[]{1, 0, 0, v * 255, 0, 1, 0, v * 255, 0, 0, 1, v * 255};
                break;
            case "contrast": {
                float t = 128f * (1 - v);
                m = new float[]{v, 0, 0, t, 0, v, 0, t, 0, 0, v, t};
                break;
            }
            case "exposure": {
                float s = (float) Math.pow(2, v);
                m = new float[]{s, 0, 0, 0, 0, s, 0, 0, 0, 0, s, 0};
                break;
            }
            case "saturation": {
                float r = 0.213f * (1 - v), g = 0.715f * (1 - v), b = 0.072f * (1 - v);
                m = new float[]{r + v, g, b, 0, r, g + v, b, 0, r, g, b + v, 0};
                break;
            }
            case "hue": {
                double a = v;
                float c = (float) Math.cos(a), s = (float) Math.sin(a);
                m = new float[]{
                        0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0,
                        0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0,
                        0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0};
                break;
            }
            // Other adjust kinds that the library supports, such as sharpen or white balance,
            // leave the pixels unchanged here.
            default:
                return;
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            px[i] = Color.argb(Color.alpha(c),
                    clamp(m[0] * r + m[1] * g + m[2] * b + m[3]),
                    clamp(m[4] * r + m[5] * g + m[6] * b + m[7]),
                    clamp(m[8] * r + m[9] * g + m[10] * b + m[11]));
        }
    }

    /** "@curve R(x, y)(x, y)G(...)B(...)RGB(...)": piecewise linear tone curves per channel. */
    private static void curve(int[] px, String spec) {
        int[][] lut = {identity(), identity(), identity()};
        Matcher m = Pattern.compile("(RGB|R|G|B)\\s*((?:\\(\\s*\\d+\\s*,\\s*\\d+\\s*\\)\\s*)+)").matcher(spec.toUpperCase(Locale.ROOT));
        while (m.find()) {
            List<int[]> pts = new ArrayList<>();
            Matcher pm = Pattern.compile("\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)").matcher(m.group(2));
            while (pm.find()) pts.add(new int[]{Integer.parseInt(pm.group(1)), Integer.parseInt(pm.group(2))});
            int[] table = table(pts);
            String ch = m.group(1);
            for (int c = 0; c < 3; c++) {
                if (ch.equals("RGB")) {
                    for (int i = 0; i < 256; i++) lut[c][i] = table[lut[c][i]];
                } else if (ch.charAt(0) == "RGB".charAt(c)) {
                    lut[c] = table;
                }
            }
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = Color.argb(Color.alpha(c), lut[0][Color.red(c)], lut[1][Color.green(c)], lut[2][Color.blue(c)]);
        }
    }

    private static int[] table(List<int[]> pts) {
        int[] t = new int[256];
        for (int i = 0; i < 256; i++) {
            int[] lo = pts.get(0), hi = pts.get(pts.size() - 1);
            for (int[] q : pts) {
                if (q[0] <= i) lo = q;
                if (q[0] >= i) { hi = q; break; }
            }
            t[i] = hi[0] == lo[0] ? clamp(lo[1]) : clamp(lo[1] + (hi[1] - lo[1]) * (i - lo[0]) / (float) (hi[0] - lo[0]));
        }
        return t;
    }

    private static int[] identity() {
        int[] t = new int[256];
        for (int i = 0; i < 256; i++) t[i] = i;
        return t;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
