/*
 * A colour picker dialog built in code. Two panels show the starting colour and the picked colour,
 * and three seek bars set hue, saturation and brightness. Each bar change rebuilds color from all
 * three bars and repaints the new-colour panel. Tapping that panel or OK passes color to listener,
 * makes it the new starting colour, and closes the dialog. setup must be called before showing,
 * since it creates every view.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Colour picker dialog: the starting colour and the picked colour side by side in two
 * ColorPickerPanelViews, with hue, saturation and brightness bars to pick. Tapping the picked
 * colour (or OK) hands it to the listener and closes the dialog.
 */
public class ColorPickerPopup extends Dialog implements SeekBar.OnSeekBarChangeListener {

    public interface BackgroundSelectListener {
        void onColorSelected(int color);
    }

    public BackgroundSelectListener listener;
    public final Activity activity;
    public int initialColor;
    /**
     * The colour being picked. It starts as initialColor and afterwards always comes from the
     * bars, so it is fully opaque.
     */
    public int color;
    public ColorPickerPanelView oldColorPanel;
    public ColorPickerPanelView newColorPanel;
    public SeekBar hueBar;
    public SeekBar saturationBar;
    public SeekBar valueBar;

    public ColorPickerPopup(Activity activity, int initialColor) {
        super(activity);
        this.activity = activity;
        this.initialColor = initialColor;
        this.color = initialColor;
    }

    /** Builds the dialog's views; the bars start at the starting colour. */
    public void setup() {
        // Sizes in dp turned into pixels. At density 2, 12 dp becomes 24 px and 48 dp becomes 96
        // px.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        int panelHeight = (int) (48 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout panels = new LinearLayout(activity);
        panels.setOrientation(LinearLayout.HORIZONTAL);
        oldColorPanel = new ColorPickerPanelView(activity, null);
        newColorPanel = new ColorPickerPanelView(activity, null);
        panels.addView(oldColorPanel, new LinearLayout.LayoutParams(0, panelHeight, 1f));
        panels.addView(newColorPanel, new LinearLayout.LayoutParams(0, panelHeight, 1f));
        root.addView(panels);

        float[] hsv = new float[3];
        // Bars take integer steps: hue in degrees 0..360, saturation and brightness in percent
        // 0..100. Opaque red gives 0, 100, 100. Fractions are truncated, so a reopened colour may
        // differ slightly.
        Color.colorToHSV(initialColor, hsv);
        hueBar = addBar(root, "Hue", 360, (int) hsv[0]);
        saturationBar = addBar(root, "Saturation", 100, (int) (hsv[1] * 100));
        valueBar = addBar(root, "Brightness", 100, (int) (hsv[2] * 100));

        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        root.addView(ok);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColorSelected(color);
                }
                // Keeping the pick as the new start means a second setup on this dialog starts
                // from it.
                initialColor = color;
                oldColorPanel.setColor(color);
                dismiss();
            }
        };
        ok.setOnClickListener(pick);
        newColorPanel.setOnClickListener(pick);
        oldColorPanel.setColor(initialColor);
        newColorPanel.setColor(color);
        setContentView(root);
    }

    private SeekBar addBar(LinearLayout root, String title, int max, int progress) {
        TextView label = new TextView(activity);
        label.setText(title);
        root.addView(label);
        SeekBar bar = new SeekBar(activity);
        bar.setMax(max);
        // The progress is set before the listener is attached, so building the bars does not
        // rewrite color.
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(this);
        root.addView(bar);
        return bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Until all three bars exist, their values cannot form a colour.
        if (hueBar == null || saturationBar == null || valueBar == null) {
            return;
        }
        // Alpha is not kept; HSVToColor always yields an opaque colour.
        color = Color.HSVToColor(new float[]{hueBar.getProgress(), saturationBar.getProgress() / 100f, valueBar.getProgress() / 100f});
        newColorPanel.setColor(color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
