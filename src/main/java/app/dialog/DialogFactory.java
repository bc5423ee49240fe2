/*
 * Shows a full-screen add-text dialog whose preview mirrors the typed text and, when the
 * background box is checked, draws a rounded background in textBackground's colour at the alpha
 * set on the slider. Every control writes straight into the one shared textBackground object, and
 * refreshBackground rebuilds the preview's drawable from it after each change. The done button
 * dismisses the dialog and passes the trimmed text to listener inside that same TextInfo, or
 * reports that it was empty.
 */
package app.dialog;

import utils.StickerUtils;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TextColorAdapter;
import app.diwali.photoeditor.photoframe.R;
import app.layout.StickerItem;
import app.text.TextInfo;

/**
 * The add-text dialog: the text, an optional rounded background with its colour and alpha, and a
 * done button that hands the result to listener.
 */
public class DialogFactory extends DialogFragment implements TextColorAdapter.TextColorListener {

    public static final String TAG = "DialogFactory";

    public interface TextListener {
        void onStickerSelected(TextInfo textInfo);

        void onStickersEmpty();
    }

    public interface StickerListener {
        void onStickerSelected(StickerItem stickerItem);

        void onCancel();
    }

    /**
     * When null, done only dismisses the dialog.
     */
    public TextListener listener;
    /**
     * Edited in place by the controls and handed out as-is on done, so the listener receives this
     * object itself rather than a copy.
     */
    public TextInfo textBackground = new TextInfo();
    public TextView textBackgroundView;
    public SeekBar backgroundAlphaSlider;
    public CheckBox backgroundCheckBox;
    public EditText editText;
    public View panel;
    /**
     * Last bottom padding asked for, kept so a call to updateHeight made before onCreateView still
     * takes effect once the panel exists.
     */
    public int notchHeight;

    /** Builds the dialog for the activity; it shows on show(FragmentManager, TAG). */
    public static DialogFactory createDialog(AppCompatActivity activity) {
        return new DialogFactory();
    }

    /** Builds the dialog and shows it over the activity at once. */
    public static DialogFactory show(AppCompatActivity activity) {
        DialogFactory dialogFactory = createDialog(activity);
        dialogFactory.show(activity.getSupportFragmentManager(), TAG);
        return dialogFactory;
    }

    /** Keeps the panel above the keyboard. */
    public void updateHeight(int height) {
        this.notchHeight = height;
        // Before onCreateView the panel is null, so only notchHeight is recorded and the padding
        // is applied later.
        if (panel != null) {
            panel.setPadding(0, 0, 0, height);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Stretches the dialog window over the whole screen and makes its own background
            // transparent, so only the inflated layout shows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_text, container, false);
        panel = view.findViewById(R.id.linear_layout_text_panel);
        editText = view.findViewById(R.id.edit_text_add_text);
        textBackgroundView = view.findViewById(R.id.text_view_preview_text);
        backgroundAlphaSlider = view.findViewById(R.id.seekbar_text_background_alpha);
        backgroundCheckBox = view.findViewById(R.id.check_box_text_background);
        RecyclerView colorList = view.findViewById(R.id.recycler_view_text_background);
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        colorList.setAdapter(new TextColorAdapter(this));
        // Re-applies any height that was recorded before the panel existed.
        updateHeight(notchHeight);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview follows the raw text; trimming only happens in done.
                textBackgroundView.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The range 0..255 matches the alpha channel of Color.argb, so progress is used as the
        // alpha unchanged.
        backgroundAlphaSlider.setMax(255);
        backgroundAlphaSlider.setProgress(textBackground.alpha);
        // Starts disabled; the checkbox listener enables it together with the background.
        backgroundAlphaSlider.setEnabled(false);
        backgroundAlphaSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textBackground.alpha = progress;
                refreshBackground();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        backgroundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box state drives both the flag refreshBackground reads and whether the alpha
                // slider can be moved.
                textBackground.enabled = isChecked;
                backgroundAlphaSlider.setEnabled(isChecked);
                refreshBackground();
            }
        });
        view.findViewById(R.id.text_view_text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        return view;
    }

    private void refreshBackground() {
        // Without a background the preview's drawable is removed entirely.
        if (!textBackground.enabled) {
            textBackgroundView.setBackground(null);
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        // Keeps the RGB of textBackground.color but replaces its alpha with the slider's, e.g.
        // colour 0xFF3366CC at alpha 128 gives 0x803366CC.
        drawable.setColor(Color.argb(textBackground.alpha, Color.red(textBackground.color), Color.green(textBackground.color), Color.blue(textBackground.color)));
        // radius is in dp and is converted to pixels for this screen's density.
        drawable.setCornerRadius(StickerUtils.dpToPx(requireContext(), textBackground.radius));
        textBackgroundView.setBackground(drawable);
    }

    /** Empty text reports onStickersEmpty; otherwise the text goes out as a TextInfo. */
    public void done() {
        // Trimmed, so text made only of spaces counts as empty.
        String text = editText.getText().toString().trim();
        // Dismissing comes before any listener call, so the dialog closes even when there is no
        // listener.
        dismiss();
        if (listener == null) {
            return;
        }
        if (text.isEmpty()) {
            listener.onStickersEmpty();
            return;
        }
        // The text is stored into the same TextInfo that already carries the background settings.
        textBackground.text = text;
        listener.onStickerSelected(textBackground);
    }
}
