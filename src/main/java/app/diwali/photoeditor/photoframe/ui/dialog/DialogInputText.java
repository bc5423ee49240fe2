/*
 * Shows a full-screen dialog for entering or editing a text overlay, with controls for colour,
 * background colour, bold, italic, underline, strike-through, alignment, size and font. Style
 * choices are applied live to the edit box and kept in fields. Opening the dialog starts loading
 * an interstitial ad; Apply with non-empty text shows it, and closing the ad commits the text
 * through the callback and dismisses. The font list combines bundled asset fonts with a download
 * folder, and a list footer offers font packs until the folder has files and all three pack flags
 * in preferences are set.
 */
package app.diwali.photoeditor.photoframe.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.MainApplication;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.adutils.AdConstants;
import app.diwali.photoeditor.photoframe.listener.TouchListener;
import app.diwali.photoeditor.photoframe.model.TextStyle;
import app.diwali.photoeditor.photoframe.ui.adapter.ListFontAdapter;
import app.diwali.photoeditor.photoframe.ui.listener.FontPickListener;
import app.diwali.photoeditor.photoframe.ui.listener.TextStyleCallback;
import app.diwali.photoeditor.photoframe.ui.util.ScreenSize;

import ads.interstitial.helper.InterstitialAdHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import helper.util.AppLog;
import helper.util.AppUtils;
import helper.util.BitmapSaver;
import prefs.PrefsHelper;

import java.io.File;
import java.io.IOException;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public class DialogInputText extends Dialog implements View.OnClickListener, TouchListener, FontPickListener {

    /**
     * Receives the finished style from commitText; set together with activity by setCallbacks.
     */
    private TextStyleCallback callback;
    Activity activity;
    @BindView(R.id.edit_txt_dialog_text)
    EditText edtInput;
    @BindView(R.id.list_font)
    ListView listFont;
    @BindView(R.id.viewColor)
    View viewColor;
    @BindView(R.id.viewColorBg)
    View viewColorBg;
    /**
     * Holds the text from the last commit or showWithStyle, not what is currently typed, so
     * buildTextStyle can lag the edit box.
     */
    String text;
    int textColor;
    int bgColor;
    /**
     * Style code shared with TextStyle: 0 regular, 1 bold, 2 italic, 3 underline, 4
     * strike-through, as written by onClick and read by showWithStyle.
     */
    int textStyle;
    /**
     * Alignment code: 0 centre, 1 left, 2 right; showWithStyle leaves the edit box's gravity
     * unchanged for any other value.
     */
    int gravity;
    Typeface typeface;
    @BindView(R.id.linear_ad)
    LinearLayout linear_ad;
    InterstitialAdHelper adDialog;

    /**
     * Starting colours for the pickers, used only when each picker is first created because the
     * pickers are reused afterwards.
     */
    private int lastTextColor = -1;
    private int lastBgColor = -1;

    private ColorPickerDialog textColorPicker;
    private ColorPickerDialog bgColorPicker;

    private ListFontAdapter fontAdapter;
    private View footerView;
    /**
     * Becomes true once a font is picked from the list, so applyTypeface restores that font
     * instead of the default.
     */
    private boolean typefaceApplied = false;

    /**
     * Square side for the style buttons, one fourteenth of the screen width; at 1080 px wide it is
     * 77 px.
     */
    private int buttonSize = ScreenSize.width / 14;
    /**
     * Current size passed to setTextSize; the minus button keeps it at 1 or above, and the plus
     * button has no upper limit.
     */
    private int textSize = 24;
    /**
     * Downloadable font packs, checked in order ONE, TWO, THREE.
     */
    private enum FontPack {
        ONE,
        TWO,
        THREE
    }

    public DialogInputText(Activity activity, TextStyleCallback callback) {
        super(activity);
        String str = System.currentTimeMillis() + "";
        textColor = Color.parseColor("#000000");
        new MainApplication();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.pf_new_dialog_input_text);
        ButterKnife.bind(this);
        // Stores activity before the font list is built, because isFontListOutdated reads its
        // assets.
        setCallbacks(activity, callback);
        viewColor.setBackgroundColor(Color.WHITE);
        viewColorBg.setBackgroundColor(Color.WHITE);
        AppUtils.get().attachClick((ImageView) findViewById(R.id.inputTextCancel), this);
        AppUtils.get().attachClick((ImageView) findViewById(R.id.inputTextApply), this);

        AppUtils.get().attachClick((ImageView) findViewById(R.id.image_text_size_minus), this);
        AppUtils.get().attachClick((ImageView) findViewById(R.id.image_text_size_plus), this);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_choose_color);
        // Colour swatches are 1/4.5 of the screen width; 1080 px gives 240 px wide.
        frameLayout.getLayoutParams().width = (int) (ScreenSize.width / 4.5f);
        frameLayout.getLayoutParams().height = buttonSize;
        AppUtils.get().attachClick(frameLayout, this);

        FrameLayout frameTextBgColor = (FrameLayout) findViewById(R.id.frameTextBgColor);
        frameTextBgColor.getLayoutParams().width = (int) (ScreenSize.width / 4.5f);
        frameTextBgColor.getLayoutParams().height = buttonSize;
        AppUtils.get().attachClick(frameTextBgColor, this);

        ImageView imageViewBold = (ImageView) findViewById(R.id.image_text_bold);
        imageViewBold.getLayoutParams().width = buttonSize;
        imageViewBold.getLayoutParams().height = buttonSize;

        AppUtils.get().attachClick(imageViewBold, this);
        ImageView imageViewItalic = (ImageView) findViewById(R.id.image_text_italic);
        AppUtils.get().attachClick(imageViewItalic, this);
        imageViewItalic.getLayoutParams().width = buttonSize;
        imageViewItalic.getLayoutParams().height = buttonSize;

        ImageView imageViewUnderline = (ImageView) findViewById(R.id.image_text_underline);
        AppUtils.get().attachClick(imageViewUnderline, this);
        imageViewUnderline.getLayoutParams().width = buttonSize;
        imageViewUnderline.getLayoutParams().height = buttonSize;

        ImageView imageViewStrike = (ImageView) findViewById(R.id.image_text_strike);
        AppUtils.get().attachClick(imageViewStrike, this);
        imageViewStrike.getLayoutParams().width = buttonSize;
        imageViewStrike.getLayoutParams().height = buttonSize;

        ImageView imageViewRegular = (ImageView) findViewById(R.id.image_text_regular);
        AppUtils.get().attachClick(imageViewRegular, this);
        imageViewRegular.getLayoutParams().width = buttonSize;
        imageViewRegular.getLayoutParams().height = buttonSize;

        ImageView imageViewLeft = (ImageView) findViewById(R.id.image_text_align_left);
        AppUtils.get().attachClick(imageViewLeft, this);
        imageViewLeft.getLayoutParams().width = buttonSize;
        imageViewLeft.getLayoutParams().height = buttonSize;

        ImageView imageViewCenter = (ImageView) findViewById(R.id.image_text_align_center);
        AppUtils.get().attachClick(imageViewCenter, this);
        imageViewCenter.getLayoutParams().width = buttonSize;
        imageViewCenter.getLayoutParams().height = buttonSize;

        ImageView imageViewRight = (ImageView) findViewById(R.id.image_text_align_right);
        AppUtils.get().attachClick(imageViewRight, this);
        imageViewRight.getLayoutParams().width = buttonSize;
        imageViewRight.getLayoutParams().height = buttonSize;
        final LinearLayout layoutFl = (LinearLayout) findViewById(R.id.layoutFunction);
        // Gives the controls area half the screen height, for example 960 px on a 1920 px screen.
        layoutFl.getLayoutParams().height = (int) ((float) ScreenSize.height / 100 * 50);

        // The adapter gets this dialog as its font listener, so picking a font reaches
        // onTypefaceSelected.
        fontAdapter = new ListFontAdapter(activity, edtInput, this);
        listFont.setAdapter(fontAdapter);
        loadFontList();
        refreshFontState();
    }

    /**
     * Marks all three packs as not downloaded, so the download order starts again at pack one.
     */
    private void clearFontPackFlags() {
        PrefsHelper.putBoolean("FONT_PACK_ONE", false);
        PrefsHelper.putBoolean("FONT_PACK_TWO", false);
        PrefsHelper.putBoolean("FONT_PACK_THREE", false);
    }

    /**
     * Removes the footer only if one is attached.
     */
    private void removeFontFooter() {
        if (listFont.getFooterViewsCount() != 0)
            listFont.removeFooterView(footerView);
    }

    /**
     * Inflates the footer once and reuses it; adds it only when none is attached, so repeated
     * refreshes never stack footers.
     */
    private void addFontFooter() {
        if (footerView == null) {
            footerView = LayoutInflater.from(activity).inflate(R.layout.pf_footer_download_font, null);
            footerView.setOnClickListener(new FooterClickListener());
        }

        if (listFont.getFooterViewsCount() == 0)
            listFont.addFooterView(footerView);
    }

    /**
     * Ensures the font folder exists, then picks the first pack whose preference flag is unset and
     * builds its file name from the base URL; when all three flags are set it returns.
     */
    private void downloadFontPack() {
        BitmapSaver.createFolder(AppConstants.FONT_FOLDER_PATH);
        String url;
        FontPack packType = FontPack.ONE;

        if (!PrefsHelper.getBoolean("FONT_PACK_ONE", false)) {
            packType = FontPack.ONE;
            url = AppConstants.FONT_BASE_URL + "Pack1.zip";
        } else if (!PrefsHelper.getBoolean("FONT_PACK_TWO", false)) {
            packType = FontPack.TWO;
            url = AppConstants.FONT_BASE_URL + "Pack2.zip";
        } else if (!PrefsHelper.getBoolean("FONT_PACK_THREE", false)) {
            packType = FontPack.THREE;
            url = AppConstants.FONT_BASE_URL + "Pack3.zip";
        } else {
            return;
        }
    }

    /**
     * Reloads fonts if the adapter count no longer matches the files on disk, then decides on the
     * footer. The footer is removed only when the folder has files and all packs are flagged. If
     * the folder is empty the flags are cleared, because they no longer match what is on disk.
     */
    private void refreshFontState() {
        if (isFontListOutdated())
            loadFontList();

        boolean isComplete = allFontPacksDownloaded();
        boolean isFolderHasData = isFontFolderPopulated();
        AppLog.log("DialogInputText", "FOLDER CONTAIN FONT: " + isFolderHasData);
        AppLog.log("DialogInputText", "IS DOWNLOAD COMPLETED: " + isComplete);

        if (isFolderHasData && isComplete)
            removeFontFooter();
        else {
            if (!isFolderHasData)
                clearFontPackFlags();
            addFontFooter();
        }
    }


    private void clearUnderline() {
        // strip underline
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Returns the edit box to plain text, so every style button starts from the same base and the
     * styles never combine.
     */
    private void resetStyle() {
        clearUnderline();
        clearStrikeThrough();
        applyTypeface();
    }

    /**
     * With a picked font, first resets to NORMAL and then sets the stored face, dropping any bold
     * or italic derived earlier. Without a picked font, it falls back to the default typeface.
     */
    private void applyTypeface() {
        if (typefaceApplied) {
            Typeface face = typeface;
            edtInput.setTypeface(null, Typeface.NORMAL);
            edtInput.setTypeface(face);
            typeface = face;
        } else {
            edtInput.setTypeface(null);
        }
    }

    private void clearStrikeThrough() {
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setCallbacks(Activity activity, TextStyleCallback callback) {
        this.callback = callback;
        this.activity = activity;
    }

    private boolean allFontPacksDownloaded() {
        boolean packOne = PrefsHelper.getBoolean("FONT_PACK_ONE", false);
        boolean packTwo = PrefsHelper.getBoolean("FONT_PACK_TWO", false);
        boolean packThree = PrefsHelper.getBoolean("FONT_PACK_THREE", false);

        return packOne && packTwo && packThree;
    }

    /**
     * Counts asset fonts plus files in the download folder and compares the total with the
     * adapter's count. If listing the assets fails, it assumes 10 asset fonts. For example, 10
     * assets plus 5 downloaded files against 10 adapter entries means the list is outdated.
     */
    private boolean isFontListOutdated() {
        if (fontAdapter == null) return true;

        int fontAdapterCount = fontAdapter.getCount();
        File fontFolder = new File(AppConstants.FONT_FOLDER_PATH);
        int assetFontCount = 10;
        try {
            assetFontCount = activity.getAssets().list("fonts").length;
        } catch (IOException e) {
            e.printStackTrace();
        }

        int folderFontCount = fontFolder.exists() ? fontFolder.listFiles().length : 0;
        int totalFontCount = assetFontCount + folderFontCount;

        return fontAdapterCount != totalFontCount;
    }

    private boolean isFontFolderPopulated() {
        File fontFolder = new File(AppConstants.FONT_FOLDER_PATH);
        // True only when the folder exists, can be listed and holds at least one entry.
        return !(!fontFolder.exists() || fontFolder.listFiles() == null) && fontFolder.listFiles().length > 0;
    }

    private void resetTypefaceStyle() {
        edtInput.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Creates a new interstitial helper on the UI thread each time the dialog opens. When the ad
     * closes, AdCloseListener commits and dismisses. onClick's Apply branch relies on this helper
     * having been created.
     */
    private void showAd() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                adDialog = new InterstitialAdHelper(activity);
                if (adDialog != null) {
                    if (!adDialog.isLoading) {
                        adDialog.loadAd(AdConstants.AD_PLACEMENT_ID, AdConstants.AD_UNIT_ID, AdConstants.AD_FORMAT, false, new AdCloseListener());
                    }
                }
            }
        });
    }

    /**
     * Uses the download folder when it exists and reports a non-zero length; otherwise the adapter
     * loads its built-in fonts.
     */
    private void loadFontList() {
        File fontDir = new File(AppConstants.FONT_FOLDER_PATH);
        if (fontDir.exists() && fontDir.length() > 0) {
            AppLog.log("DialogInputText", "Re-load cached font folder. Folder >Fonts< is EXIST!");
            fontAdapter.reloadFromFiles(fontDir.listFiles());
        } else {
            fontAdapter.loadFonts();
        }
    }

    /**
     * Clears the text and all styling for a fresh entry, restoring the picked font if there is
     * one.
     */
    public void showForNewText() {
        show();
        viewColor.setBackgroundColor(Color.WHITE);
        viewColorBg.setBackgroundColor(Color.WHITE);
        edtInput.setText("");
        applyTypeface();
        clearUnderline();
        resetStyle();
        clearStrikeThrough();
        if (edtInput != null) edtInput.setCursorVisible(true);
        showAd();
    }

    /**
     * Copies every field from the given style and redraws the edit box. Bold, italic and underline
     * are produced by wrapping the text in HTML tags. Strike-through sets the paint flag instead.
     */
    public void showWithStyle(TextStyle style) {
        show();
        if (edtInput != null) edtInput.setCursorVisible(true);

        viewColor.setBackgroundColor(style.getTextColor());
        viewColorBg.setBackgroundColor(style.getBgColor());

        textStyle = style.getTextStyle();
        gravity = style.getGravity();
        text = style.getText();
        bgColor = style.getBgColor();
        textColor = style.getTextColor();
        typeface = style.getTypeface();

        edtInput.setTextColor(textColor);
        edtInput.setBackgroundColor(bgColor);
        edtInput.setText(text);
        edtInput.setTypeface(typeface);
        // Text is set again here because the styled variants replace the plain text set just
        // above.
        if (textStyle == 1) {
            edtInput.setText(Html.fromHtml("<b>" + text + "</b>"));
        } else if (textStyle == 2) {
            edtInput.setText(Html.fromHtml("<i>" + text + "</i>"));
        } else if (textStyle == 3) {
            edtInput.setText(Html.fromHtml("<u>" + text + "</u>"));
        } else if (textStyle == 4) {
            edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            edtInput.setText(text);
        }
        // Left and right keep vertical centring here, unlike the alignment buttons in onClick,
        // which set only the horizontal gravity.
        if (gravity == 1) {
            edtInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (gravity == 0) {
            edtInput.setGravity(Gravity.CENTER);
        } else if (gravity == 2) {
            edtInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        showAd();
    }

    /**
     * Skips opening when the host activity is finishing, since a dialog cannot be attached to it.
     * Each colour change updates the field, the edit box and the swatch at once.
     */
    public void showBgColorPicker(Activity activity) {
        if (!activity.isFinishing()) {
            if (bgColorPicker == null) {
                bgColorPicker = new ColorPickerDialog(activity, lastBgColor);
                bgColorPicker.r(true);
                bgColorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        lastBgColor = color;
                        bgColor = color;
                        edtInput.setBackgroundColor(color);
                        viewColorBg.setBackgroundColor(color);
                    }
                });
            }
            bgColorPicker.show();
        }
    }

    /**
     * Same lazy, reused picker pattern as the background picker, but for text colour.
     */
    public void showTextColorPicker(Activity activity) {
        if (!activity.isFinishing()) {
            if (textColorPicker == null) {
                textColorPicker = new ColorPickerDialog(activity, lastTextColor);
                textColorPicker.r(true);
                textColorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        lastTextColor = color;
                        textColor = color;
                        edtInput.setTextColor(color);
                        viewColor.setBackgroundColor(color);
                    }
                });
            }
            textColorPicker.show();
        }
    }

    /**
     * Routes touch callbacks into the same handling as clicks.
     */
    @Override
    public void onTouch(View view, MotionEvent event) {
        onClick(view);
    }

    /**
     * Only records the font; it reaches the edit box through applyTypeface.
     */
    @Override
    public void onTypefaceSelected(Typeface typeface) {
        typefaceApplied = true;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frameTextBgColor:
                showBgColorPicker(activity);
                break;
            case R.id.frame_choose_color:
                showTextColorPicker(activity);
                break;
            case R.id.image_text_align_center:
                edtInput.setGravity(Gravity.CENTER);
                gravity = 0;
                break;
            case R.id.image_text_align_left:
                edtInput.setGravity(Gravity.LEFT);
                gravity = 1;
                break;
            case R.id.image_text_align_right:
                edtInput.setGravity(Gravity.RIGHT);
                gravity = 2;
                break;
            // Bold and italic are derived from the typeface left by resetStyle, so they apply on
            // top of the picked font.
            case R.id.image_text_bold:
                textStyle = 1;
                resetStyle();
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
                break;
            case R.id.image_text_italic:
                textStyle = 2;
                resetStyle();
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
                break;
            case R.id.image_text_underline:
                textStyle = 3;
                resetStyle();
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;
            case R.id.image_text_regular:
                textStyle = 0;
                resetStyle();
                break;
            case R.id.image_text_strike:
                textStyle = 4;
                resetStyle();
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            // Empty input shows a centred toast. Otherwise the interstitial is shown, and the text
            // is committed only after the ad closes.
            case R.id.inputTextApply:
                if (edtInput.getText().toString().equals("")) {
                    Toast toast = Toast.makeText(activity, R.string.please_enter_text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    adDialog.showAd();
                }
                break;
            case R.id.inputTextCancel:
                dismiss();
                break;
            // Decrements the size only while the result stays positive; at size 1 the press is
            // ignored because 0 would be rejected.
            case R.id.image_text_size_minus:
                int currentSize = textSize;
                int newSize = currentSize - 1;
                if (newSize > 0) {
                    textSize = newSize;
                    edtInput.setTextSize(textSize);
                }
                break;
            case R.id.image_text_size_plus:
                edtInput.setTextSize(++textSize);
                break;
        }
    }

    /**
     * Sizes the window to the full display in pixels and makes its background transparent, so only
     * the layout's own backgrounds show.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppLog.log("DialogInputText", "onStart");

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = height;

        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Builds a snapshot of the current fields; the text field must already be updated, as
     * commitText does before calling this.
     */
    public TextStyle buildTextStyle() {
        TextStyle style = new TextStyle();
        style.setText(text);
        style.setGravity(gravity);

        style.setTextColor(textColor);
        style.setTextStyle(textStyle);
        style.setTypeface(typeface);
        style.setBgColor(bgColor);
        return style;
    }

    /**
     * Trims the input. Empty or blank input skips the callback entirely. Otherwise it stores the
     * text, strips the edit box's background and cursor, and hands the style to the callback. The
     * typeface style is reset to NORMAL in both cases.
     */
    public void commitText() {
        String input = edtInput.getText().toString().trim();
        if (input.length() != 0) {
            edtInput.setText(input);
            text = input;
            TextStyle textStyle = buildTextStyle();
            edtInput.setBackground(null);
            edtInput.setCursorVisible(false);
            edtInput.setSelectAllOnFocus(false);
            edtInput.setSelected(false);
            edtInput.clearComposingText();
            callback.onTextStyleChanged(textStyle);
        }

        resetTypefaceStyle();
    }

    /**
     * Clicking the font footer starts pack selection in downloadFontPack.
     */
    class FooterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            downloadFontPack();
        }
    }

    /**
     * Completes Apply after the ad: commitText runs before dismiss, so the callback fires while
     * the views are still bound.
     */
    class AdCloseListener implements InterstitialAdHelper.OnAdClosedListener {

        @Override
        public void onAdClosed() {
            commitText();
            dismiss();
        }
    }
}
