/*
 * Shows a full-screen dialog where the user types text and picks a font, text and background
 * colors, a style, an alignment and a size, then turns the result into a text sticker in the photo
 * editor. The constructor binds the views and sizes the buttons from the screen dimensions. It
 * fills the font list from the adapter plus the files in the fonts directory, and adds a download
 * footer unless all three font packs are recorded and font files exist. Taps go through onClick,
 * which updates the EditText preview and the textStyle, textAlign and textSize fields. Apply first
 * shows an interstitial; TextApplyCallback then copies the dialog state into a TextStyle, updates
 * or adds the sticker, and dismisses.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.layout.AppPaths;
import app.layout.ImageUtils;
import app.layout.FontSelectListener;
import layout.TextInputListener;
import app.layout.TextStyle;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;
import prefs.PrefsHelper;
import utils.StickerUtils;
import util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;

/**
 * Taps arrive both as a plain View.OnClickListener and through ViewClickCallback, because the
 * dialog passes itself to UiHelper.setPressOnlyScaleTouch. It also passes itself to the font list
 * adapter as its FontSelectListener.
 */
public class DialogInputText extends Dialog implements View.OnClickListener, ViewClickCallback, FontSelectListener {

    @BindView(R.id.edit_txt_dialog_text)
    public EditText edtInput;

    @BindView(R.id.viewColor)
    public View viewColor;

    @BindView(R.id.viewColorBg)
    public View viewColorBg;

    @BindView(R.id.list_font)
    public ListView listFont;

   @BindView(R.id.linear_ad)
   public LinearLayout linear_ad;

    /**
     * -1 is the ARGB int for opaque white, which matches the white swatches set in the
     * constructor; each value is only the first color of its picker.
     */
    public int textColorValue = -1, bgColorValue = -1;

    /**
     * onClick sets textStyle to 0 for regular, 1 for bold, 2 for italic, 3 for underline or 4 for
     * strike-through, and textAlign to 1 for left, 0 for center or 2 for right. textFlag is not
     * assigned in this class, so here it keeps its default of 0.
     */
    public int textStyle, textAlign, textFlag, textFillColor;

    public String text;
    public Typeface typeface;
    /**
     * This class only reads the flag; while it is false, applyTypeface puts the default typeface
     * back on the field.
     */
    public boolean typefaceApplied = false;
    /**
     * This is computed once, when the dialog is built, from StickerUtils.screenWidth with integer
     * division; for example 1080 / 14 gives 77 px for each square style and alignment button.
     */
    public int buttonSize = StickerUtils.screenWidth / 14;
    /**
     * The value goes to EditText.setTextSize, which reads the number as sp; the minus button keeps
     * it at 1 or more.
     */
    public int textSize = 24;
    public Activity activity;
    public ListFontAdapter fontAdapter;
    public View footerView;
    public TextInputListener editListener;
    public ColorPickerPopup colorPicker;
    public ColorPickerPopup bgColorPicker;

    public DialogInputText(@NonNull Activity act, TextInputListener listener) {
        super(act);
        System.currentTimeMillis();

        // This starts as white and is copied into the sticker's TextStyle on apply.
        textFillColor = Color.parseColor("#FFFFFF");

        setContentView(R.layout.dialog_input_text);


        // Setting MATCH_PARENT after setContentView makes the dialog cover the whole screen, and
        // the transparent background removes the default dialog frame.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Binding has to run before any use of edtInput, viewColor, listFont or linear_ad, because
        // those fields are null until this call.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.editListener = listener;


        this.activity = act;
        viewColor.setBackgroundColor(Color.WHITE);
        viewColorBg.setBackgroundColor(Color.WHITE);

        // Every view registered with press-scale touch reports through onViewClicked, so all its
        // taps end up in the single switch in onClick.
        UiHelper.getInstance().setPressOnlyScaleTouch(findViewById(R.id.inputTextCancel), this);
        UiHelper.getInstance().setPressOnlyScaleTouch(findViewById(R.id.inputTextApply), this);
        UiHelper.getInstance().setPressOnlyScaleTouch(findViewById(R.id.image_text_size_minus), this);
        UiHelper.getInstance().setPressOnlyScaleTouch(findViewById(R.id.image_text_size_plus), this);

        FrameLayout frameTxtColor = (FrameLayout) findViewById(R.id.frame_choose_color);
        // The two color frames are 1/4.5 of the screen width, for example 1080 / 4.5 = 240 px, and
        // buttonSize tall.
        frameTxtColor.getLayoutParams().width = (int) ((float) StickerUtils.screenWidth / 4.5f);
        frameTxtColor.getLayoutParams().height = buttonSize;
        UiHelper.getInstance().setPressOnlyScaleTouch(frameTxtColor, this);

        FrameLayout frameTxtBgColor = (FrameLayout) findViewById(R.id.frameTextBgColor);
        frameTxtBgColor.getLayoutParams().width = (int) ((float) StickerUtils.screenWidth / 4.5f);
        frameTxtBgColor.getLayoutParams().height = buttonSize;
        UiHelper.getInstance().setPressOnlyScaleTouch(frameTxtBgColor, this);

        ImageView imageTxtBold = (ImageView) findViewById(R.id.image_text_bold);
        imageTxtBold.getLayoutParams().width = buttonSize;
        imageTxtBold.getLayoutParams().height = buttonSize;
        UiHelper.getInstance().setPressOnlyScaleTouch(imageTxtBold, this);

        ImageView imageTxtItalic = (ImageView) findViewById(R.id.image_text_italic);
        UiHelper.getInstance().setPressOnlyScaleTouch(imageTxtItalic, this);
        imageTxtItalic.getLayoutParams().width = buttonSize;
        imageTxtItalic.getLayoutParams().height = buttonSize;

        ImageView imageTxtUnderline = (ImageView) findViewById(R.id.image_text_underline);
        UiHelper.getInstance().setPressOnlyScaleTouch(imageTxtUnderline, this);
        imageTxtUnderline.getLayoutParams().width = buttonSize;
        imageTxtUnderline.getLayoutParams().height = buttonSize;

        ImageView imageTxtStrike = (ImageView) findViewById(R.id.image_text_strike);
        UiHelper.getInstance().setPressOnlyScaleTouch(imageTxtStrike, this);
        imageTxtStrike.getLayoutParams().width = buttonSize;
        imageTxtStrike.getLayoutParams().height = buttonSize;

        ImageView imageTxtRegular = (ImageView) findViewById(R.id.image_text_regular);
        UiHelper.getInstance().setPressOnlyScaleTouch(imageTxtRegular, this);
        imageTxtRegular.getLayoutParams().width = buttonSize;
        imageTxtRegular.getLayoutParams().height = buttonSize;

        ImageView imageTxtAlignLeft = (ImageView) findViewById(R.id.image_text_align_left);
        UiHelper.getInstance().setPressOnlyScaleTouch(imageTxtAlignLeft, this);
        imageTxtAlignLeft.getLayoutParams().width = buttonSize;
        imageTxtAlignLeft.getLayoutParams().height = buttonSize;

        ImageView imageTxtAlignCenter = (ImageView) findViewById(R.id.image_text_align_center);
        UiHelper.getInstance().setPressOnlyScaleTouch(imageTxtAlignCenter, this);
        imageTxtAlignCenter.getLayoutParams().width = buttonSize;
        imageTxtAlignCenter.getLayoutParams().height = buttonSize;

        ImageView imageTxtAlignRight = (ImageView) findViewById(R.id.image_text_align_right);
        UiHelper.getInstance().setPressOnlyScaleTouch(imageTxtAlignRight, this);
        imageTxtAlignRight.getLayoutParams().width = buttonSize;
        imageTxtAlignRight.getLayoutParams().height = buttonSize;

        LinearLayout linearLayoutFunction = (LinearLayout) findViewById(R.id.layoutFunction);
        // The function panel takes half the screen height, for example 1920 / 100 * 50 = 960 px.
        linearLayoutFunction.getLayoutParams().height = (int) ((float) StickerUtils.screenHeight / 100f * 50f);

        // The adapter receives the EditText and this dialog, so a font picked in the list can
        // reach the input field.
        fontAdapter = new ListFontAdapter(activity, edtInput, this);
        listFont.setAdapter(fontAdapter);
        loadFonts();
        // Reload when the adapter does not hold every asset and downloaded font
        boolean reloadFonts = true;
        if (fontAdapter != null) {
             // This count of 10 is used only when listing the asset fonts folder throws.
             int jsonSize = 10;
            try {
                jsonSize = activity.getAssets().list("fonts").length;
            } catch (IOException e) {
                e.printStackTrace();
            }
                File filesFont = new File(AppPaths.fontsDir);
                // Example: with 8 asset fonts and 3 files in the fonts directory the expected
                // count is 11; if the adapter already holds 11 fonts, the second load is skipped.
                int listSize = filesFont.exists() ? jsonSize + filesFont.listFiles().length : jsonSize;
            reloadFonts = !(fontAdapter.getCount() == listSize);
            }



        if (reloadFonts) {
            loadFonts();
        }

        // The download footer is hidden only when all three pack flags are true and the fonts
        // directory holds at least one file; in every other case it is shown.
        boolean firstWasDownloaded = PrefsHelper.getBoolean("FONT_PACK_ONE", false);
        boolean secondWasDownloaded = PrefsHelper.getBoolean("FONT_PACK_TWO", false);
        boolean thirdWasDownloaded = PrefsHelper.getBoolean("FONT_PACK_THREE", false);
        boolean hasFonts = (firstWasDownloaded && secondWasDownloaded && thirdWasDownloaded);
        File fontFile = new File(AppPaths.fontsDir);
        boolean hasDownloadedFonts = fontFile.exists() && fontFile.listFiles() != null && fontFile.listFiles().length > 0;

        if (hasDownloadedFonts && hasFonts) {
            if (listFont.getFooterViewsCount() != 0) {
                listFont.removeFooterView(footerView);
            }
        } else {
            // When the directory is missing or empty, the three flags are reset, so the prefs no
            // longer claim packs that are not on disk.
            if (!hasDownloadedFonts) {
                PrefsHelper.putBoolean("FONT_PACK_ONE", false);
                PrefsHelper.putBoolean("FONT_PACK_TWO", false);
                PrefsHelper.putBoolean("FONT_PACK_THREE", false);
            }
            // The footer is inflated and given its click listener only once per dialog.
            if (footerView == null) {
                footerView = LayoutInflater.from(activity).inflate(R.layout.pf_footer_download_font, null);
                footerView.setOnClickListener(new DialogInputText.FontPackDownloadListener());
            }
            // This check keeps the same footer from being added to the list twice.
            if (listFont.getFooterViewsCount() == 0) {
                listFont.addFooterView(footerView);
            }
        }
    }

    @Override
    public final void onViewClicked(View v) {
        // Forwarding to onClick keeps the press-scale path and the plain click path on the same
        // handling.
        onClick(v);
    }


    /**
     * Removes the underline and strike-through flags and restores the base typeface, so each style
     * button starts from plain text; the bold and italic cases then add their style on top.
     */
    public final void clearDecorations() {
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        applyTypeface();

    }

    /**
     * When a font was picked, that font is set again without bold or italic and remembered in
     * `typeface` for the sticker. Otherwise the field falls back to the default typeface.
     */
    public final void applyTypeface() {
        if (typefaceApplied) {
            Typeface tf = typeface;
            // The two-argument call with NORMAL first clears any synthetic bold or slant left on
            // the paint; the one-argument call then sets the picked font without changing those
            // flags.
            edtInput.setTypeface(null, Typeface.NORMAL);
            edtInput.setTypeface(tf);
            typeface = tf;
        } else {
            edtInput.setTypeface(null);
        }
    }

    /**
     * Whatever the adapter's own loadFonts produces comes first; files in the fonts directory are
     * turned into Typefaces and appended after it, and the list is then refreshed.
     */
    public final void loadFonts() {
        File localFontsDir = new File(AppPaths.fontsDir);
        if (localFontsDir.exists() && localFontsDir.length() > 0) {
            ListFontAdapter adapter = fontAdapter;
            File[] files = localFontsDir.listFiles();
            adapter.loadFonts();
            for (File f : files) {
                adapter.fonts.add(Typeface.createFromFile(f.getAbsolutePath()));
            }
            adapter.notifyDataSetChanged();
        } else {
            fontAdapter.loadFonts();
        }
    }


    /**
     * Receives the interstitial's outcome; the sticker is created or updated only in
     * onInterstitialFinished.
     */
    public final class TextApplyCallback implements AdManager.ShowCallback {

        @Override
        public final void onInterstitialFinished() {
            // onClick only rejects input that is exactly empty, so whitespace-only input reaches
            // this point, trims to nothing, makes no sticker, and still dismisses the dialog.
            String inText = edtInput.getText().toString().trim();
            if (inText.length() != 0) {
                // The trimmed text is written back, and the background, cursor and selection are
                // turned off so the field shows plain text.
                edtInput.setText(inText);
                edtInput.setBackground(null);
                edtInput.setCursorVisible(false);
                edtInput.setSelectAllOnFocus(false);
                edtInput.setSelected(false);
                edtInput.clearComposingText();
                text = inText;
                TextInputListener font1 = editListener;
                // The sticker's TextStyle is filled from the dialog's current text, fields and
                // typeface.
                TextStyle font2 = new TextStyle();
                font2.fontName = inText;
                font2.color = textAlign;
                font2.style = textFillColor;
                font2.size = textStyle;
                font2.typeface = typeface;
                font2.shadow = textFlag;
                font2.textSize = textSize;
                // The listener given to the constructor must be a
                // PhotoEditorActivity.TextInputHandler, or this cast throws ClassCastException.
                PhotoEditorActivity.TextInputHandler font = (PhotoEditorActivity.TextInputHandler) font1;
                // A pending edit that has a sticker updates that sticker in place and clears the
                // pending flag; otherwise a new TextStickerView is created, wired to the editor as
                // its listener, and added to the container.
                if (font.outer.pendingTextEdit && font.sticker != null) {
                    font.sticker.setTextInfo(font2);
                    font.sticker.setBorderVisibility(true);
                    font.outer.pendingTextEdit = false;
                } else {
                    TextStickerView sticker = new TextStickerView(font.outer);
                    sticker.setTextInfo(font2);
                    sticker.stickerListener = font.outer;
                    sticker.setBorderVisibility(true);
                    font.outer.relativeStickerContainer.addView(sticker);
                }
                // After either path the editor's zoom is reset and isUnchanged is cleared.
                font.outer.resetZoom();
                font.outer.isUnchanged = false;
            }

            // This reset runs whether or not a sticker was made, so the field's style is cleared
            // before the dialog closes.
            edtInput.setTypeface(null, Typeface.NORMAL);
            dismiss();
        }

        @Override
        public final void onInterstitialClosed() {

        }
    }


    /**
     * Tapping the footer makes sure the fonts directory exists.
     */
    public final class FontPackDownloadListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ImageUtils.createDirectory(AppPaths.fontsDir);
            if (PrefsHelper.getBoolean("FONT_PACK_ONE", false) && PrefsHelper.getBoolean("FONT_PACK_TWO", false)) {
                PrefsHelper.getBoolean("FONT_PACK_THREE", false);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.frame_choose_color: {

                Activity act = activity;
                // A finishing activity gets no popup.
                if (!act.isFinishing()) {
                    // Each picker is created once and reused, so its start color is textColorValue
                    // or bgColorValue only on the first open; later opens keep the picker's own
                    // state.
                    if (colorPicker == null) {
                        colorPicker = new ColorPickerPopup(act, textColorValue);
                        colorPicker.setup();
                        colorPicker.listener = new ColorSelectListener(this);
                    }
                    colorPicker.show();
                }

                break;
            }

            case R.id.frameTextBgColor: {
                Activity act = activity;
                if (!act.isFinishing()) {
                    if (bgColorPicker == null) {
                        bgColorPicker = new ColorPickerPopup(act, bgColorValue);
                        bgColorPicker.setup();
                        bgColorPicker.listener = new BgColorSelectListener(this);
                    }
                    bgColorPicker.show();
                }
                break;
            }

            case R.id.image_text_bold: {
                textStyle = Typeface.BOLD;
                clearDecorations();
                // After clearDecorations, getTypeface returns the picked font or the default, so
                // bold is applied to that font.
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
                break;
            }

            case R.id.image_text_italic: {
                textStyle = Typeface.ITALIC;
                clearDecorations();
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
                break;
            }

            case R.id.image_text_regular: {
                textStyle = Typeface.NORMAL;
                clearDecorations();
                break;
            }

            case R.id.image_text_underline: {
                // The codes 3 and 4 mark underline and strike-through in textStyle; they are
                // applied through paint flags, not through a Typeface style.
                textStyle = 3;
                clearDecorations();
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;
            }

            case R.id.image_text_strike: {
                textStyle = 4;
                clearDecorations();
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            }

            // The gravity changes the preview, and textAlign records the code for the sticker.
            case R.id.image_text_align_left: {
                edtInput.setGravity(Gravity.LEFT);
                textAlign = 1;
                break;
            }

            case R.id.image_text_align_center: {
                edtInput.setGravity(Gravity.CENTER);
                textAlign = 0;
                break;
            }

            case R.id.image_text_align_right: {
                edtInput.setGravity(Gravity.RIGHT);
                textAlign = 2;
                break;
            }

            case R.id.image_text_size_minus: {
                // The size never goes below 1: at textSize 1 the test 0 > 0 fails and nothing
                // changes.
                if (textSize - 1 > 0) {
                    edtInput.setTextSize(--textSize);
                }
                break;
            }

            case R.id.image_text_size_plus: {
                // Each tap grows the text by 1 sp, for example from 24 to 25.
                edtInput.setTextSize(++textSize);
                break;
            }
            case R.id.inputTextCancel: {
                // Cancel only closes the dialog; no sticker is created or changed.
                dismiss();
                break;
            }
            case R.id.inputTextApply: {
                // Only an exactly empty string is rejected here; text with only spaces goes on to
                // the ad and is dealt with in TextApplyCallback.
                if (this.edtInput.getText().toString().equals("")) {
                    Toast toast = Toast.makeText(this.activity, R.string.please_enter_text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else {
                    Activity act = activity;
                    String where = AppUtils.interstitialDialogTextShow;
                    // These are the ad loader settings, with defaults of no loader, 1500 and not
                    // full screen when the prefs are unset.
                    boolean isLoading = PrefsHelper.getBoolean("showLoaderInAds", false);
                    int delay =  PrefsHelper.getInt("adsLoaderTime", 1500);
                    boolean fullScreen = PrefsHelper.getBoolean("adsLoaderFullScreen", false);
                    AdManager.showInterstitialAd(act, where, isLoading, delay, fullScreen, new TextApplyCallback());

                }
                break;

            }


            default:

        }


    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
