/*
 * Adjusts a photo's colours per hue band: eight HslItems, one per radio button, hold hue,
 * saturation and lightness offsets, and applyHsl blends each offset into the pixels whose hue lies
 * near that band's centre. The seek bars write into selectedItem, and the preview, a copy scaled
 * to at most 600 px on its longer side, is recomputed only when a drag ends. Saving runs applyHsl
 * on the full bitmap instead. bitmap and callback must be set before the view is created. The
 * instance is retained across configuration changes, so the items keep their values.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import app.diwali.photoeditor.photoframe.R;

/**
 * HSL adjust dialog: for each colour band (red ... magenta) the hue, saturation and lightness of
 * the pixels of that colour can be moved. Saving hands the adjusted bitmap to callback.
 */
public class HSlFragment extends DialogFragment {

    public interface HslCallback {
        void onHslApplied(Bitmap bitmap);
    }

    /** Adjustments of one colour band; each value runs from -1 to 1. */
    public static final class HslItem {
        /**
         * Degrees in 0..360, the same scale as the hue produced by toHsl.
         */
        public final float centerHue;
        public float hue, saturation, lightness;

        HslItem(float centerHue) {
            this.centerHue = centerHue;
        }
    }

    /**
     * RADIO_IDS, CENTER_HUES and items are parallel by index: the i-th radio button edits
     * items[i], which is centred on CENTER_HUES[i].
     */
    private static final int[] RADIO_IDS = {R.id.radioRed, R.id.radioOrange, R.id.radioYellow, R.id.radioGreen,
            R.id.radioAqua, R.id.radioBlue, R.id.radioPurple, R.id.radioMagenta};
    private static final float[] CENTER_HUES = {0, 30, 60, 120, 180, 240, 270, 300};

    public Bitmap bitmap;
    public HslCallback callback;
    /** The band the seek bars move; cleared when another band is checked. */
    public HslItem selectedItem;
    public HslItem[] items = new HslItem[RADIO_IDS.length];
    public RadioGroup radioGroup;
    public ImageView previewImage;
    public Bitmap previewBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        for (int i = 0; i < items.length; i++) {
            items[i] = new HslItem(CENTER_HUES[i]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hsl, container, false);
        previewImage = view.findViewById(R.id.image_view_preview);
        // Scales down only: a 3000x2000 photo gives scale 0.2 and a 600x400 preview, while a photo
        // already within 600 px keeps scale 1.
        float scale = Math.min(1f, 600f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, ...) keeps a very thin image from getting a zero width or height.
        previewBitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        previewImage.setImageBitmap(previewBitmap);
        radioGroup = view.findViewById(R.id.radioGroupHsl);
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        // The index says which value of the band a bar moves: 0 for hue, 1 for saturation, 2 for
        // lightness.
        bindSeekBar(view.findViewById(R.id.seekBarHue), 0);
        bindSeekBar(view.findViewById(R.id.seekBarSaturation), 1);
        bindSeekBar(view.findViewById(R.id.seekBarLightness), 2);
        view.findViewById(R.id.imageViewCloseHsl).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.imageViewSaveHsl).setOnClickListener(v -> {
            // Saving works on the full-size bitmap, not on the preview.
            callback.onHslApplied(applyHsl(bitmap));
            dismiss();
        });
        return view;
    }

    private void bindSeekBar(SeekBar seekBar, final int which) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Changes made from code are ignored; only drags edit the band.
                if (!fromUser) {
                    return;
                }
                // With no band remembered, the checked radio button picks it; if none is checked,
                // the move is dropped.
                if (selectedItem == null) {
                    int checked = radioGroup.getCheckedRadioButtonId();
                    for (int i = 0; i < RADIO_IDS.length; i++) {
                        if (RADIO_IDS[i] == checked) {
                            selectedItem = items[i];
                        }
                    }
                    if (selectedItem == null) {
                        return;
                    }
                }
                // Progress 100 maps to 0, so 150 gives 0.5 and 0 gives -1.
                float value = (progress - 100) / 100f;
                if (which == 0) {
                    selectedItem.hue = value;
                } else if (which == 1) {
                    selectedItem.saturation = value;
                } else {
                    selectedItem.lightness = value;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Rebuilt from previewBitmap, the unadjusted scaled copy, so successive drags
                // never pile adjustments on top of each other.
                previewImage.setImageBitmap(applyHsl(previewBitmap));
            }
        });
    }

    /** Moves every pixel by the bands it belongs to; a band covers 45 degrees either side of its centre. */
    public Bitmap applyHsl(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        // One ARGB int per pixel, row by row with a stride of w.
        source.getPixels(px, 0, w, 0, 0, w, h);
        float[] hsl = new float[3];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            toHsl(Color.red(c), Color.green(c), Color.blue(c), hsl);
            // hue, sat and light collect the changes of every band, while hsl keeps the pixel's
            // original hue and saturation for weighting.
            float hue = hsl[0], sat = hsl[1], light = hsl[2];
            boolean changed = false;
            for (HslItem item : items) {
                // Bands left at zero are skipped, so pixels reached only by untouched bands stay
                // exactly as they were.
                if (item.hue == 0 && item.saturation == 0 && item.lightness == 0) {
                    continue;
                }
                // The hue distance wraps around the circle: hues 350 and 0 are 10 apart, not 350.
                float d = Math.abs(hsl[0] - item.centerHue);
                d = Math.min(d, 360 - d);
                // Weight falls linearly from 1 at the centre to 0 at 45 degrees away and shrinks
                // for greyish pixels: a pixel at hue 15 near the red band gets 1 - 15/45 = 0.667,
                // and at saturation 0.1 that is multiplied by 0.4, giving 0.267.
                float weight = Math.max(0f, 1f - d / 45f) * Math.min(1f, hsl[1] * 4f);
                if (weight <= 0) {
                    continue;
                }
                // At full weight, hue moves up to 30 degrees each way, saturation is scaled from 0
                // up to twice its value, and lightness moves by at most the distance to the nearer
                // of 0 or 1, so pure black and white do not move.
                hue += item.hue * 30f * weight;
                sat *= 1f + item.saturation * weight;
                light += item.lightness * 0.5f * weight * Math.min(light, 1 - light) * 2f;
                changed = true;
            }
            // Pixels that no band reached keep their original int, avoiding any rounding drift
            // from the round trip.
            if (changed) {
                // Adding 360 before % turns a hue such as -20 into 340; saturation and lightness
                // are clamped to 0..1.
                px[i] = toRgb(Color.alpha(c), (hue + 360f) % 360f, Math.max(0f, Math.min(1f, sat)), Math.max(0f, Math.min(1f, light)));
            }
        }
        // The result is always a new ARGB_8888 bitmap, and the source is left unchanged.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(px, 0, w, 0, 0, w, h);
        return result;
    }

    private static void toHsl(int r, int g, int b, float[] out) {
        float rf = r / 255f, gf = g / 255f, bf = b / 255f;
        float max = Math.max(rf, Math.max(gf, bf)), min = Math.min(rf, Math.min(gf, bf));
        float l = (max + min) / 2f, d = max - min, hue = 0, s = 0;
        // Grey pixels, where max equals min, keep hue and saturation at 0.
        if (d > 0) {
            // HSL saturation is the chroma divided by 1 - |2L - 1|.
            s = d / (1f - Math.abs(2f * l - 1f));
            if (max == rf) {
                // Java's % keeps the sign, so a negative hue is lifted by 360 below: r=1, g=0,
                // b=0.5 gives -30, stored as 330.
                hue = 60f * (((gf - bf) / d) % 6f);
            } else if (max == gf) {
                hue = 60f * ((bf - rf) / d + 2f);
            } else {
                hue = 60f * ((rf - gf) / d + 4f);
            }
        }
        out[0] = hue < 0 ? hue + 360f : hue;
        out[1] = s;
        out[2] = l;
    }

    private static int toRgb(int alpha, float hue, float s, float l) {
        // Standard HSL-to-RGB: c is the chroma, x the middle component and m the offset added to
        // all three channels.
        float c = (1f - Math.abs(2f * l - 1f)) * s;
        float x = c * (1f - Math.abs((hue / 60f) % 2f - 1f));
        float m = l - c / 2f, r, g, b;
        // Each 60-degree sector of hue decides which channel gets c and which gets x.
        if (hue < 60) { r = c; g = x; b = 0; } else if (hue < 120) { r = x; g = c; b = 0; }
        else if (hue < 180) { r = 0; g = c; b = x; } else if (hue < 240) { r = 0; g = x; b = c; }
        else if (hue < 300) { r = x; g = 0; b = c; } else { r = c; g = 0; b = x; }
        // The pixel's original alpha is kept.
        return Color.argb(alpha, Math.round((r + m) * 255), Math.round((g + m) * 255), Math.round((b + m) * 255));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT, so the dialog fills the screen over a black background.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
