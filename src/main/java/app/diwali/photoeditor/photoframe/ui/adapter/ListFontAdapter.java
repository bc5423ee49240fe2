/*
 * Lists typefaces for a font picker, loading every file under the assets "fonts" folder at
 * construction and letting font files be appended later. Each row shows its 1-based number and,
 * when set, sample text in its own typeface. Tapping a row applies that typeface to the given
 * EditText, if there is one, and reports it to the listener, if there is one.
 */
package app.diwali.photoeditor.photoframe.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.ui.listener.FontPickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.utils.AppLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * desc: Use for show list font
 */

public class ListFontAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Typeface> fonts = new ArrayList<>();
    private FontPickListener listener;
    private String sampleText;
    private EditText editText;

    public ListFontAdapter(Context context,EditText editText,FontPickListener listener) {
        this.context = context;
        this.editText = editText;
        this.listener = listener;
        loadFonts();
    }

    public void loadFonts() {
        // Starts from a fresh list so repeated calls never duplicate the asset fonts.
        this.fonts = null;
        this.fonts = new ArrayList();
        try {
            String[] fontNames = this.context.getAssets().list("fonts");
            for (String str : fontNames) {
                this.fonts.add(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + str));
                AppLog.log("ListFontAdapter", "FONT NAME: " + str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // reload the asset fonts, then add the fonts from the given files
    public void reloadFromFiles(File[] fileArr) {
        loadFonts();
        // File fonts therefore always follow the asset fonts, and fonts added by an earlier call
        // are dropped.
        for (File createFromFile : fileArr) {
            this.fonts.add(Typeface.createFromFile(createFromFile.getAbsolutePath()));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.fonts.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder is created once per inflated row and kept as its tag, so recycled rows reuse
        // it.
        if (view == null) {
            view = View.inflate(this.context, R.layout.pf_item_row_type, null);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        Typeface typeface = this.fonts.get(i);
        viewHolder.txtContent.setTypeface(typeface);
        if (!TextUtils.isEmpty(this.sampleText)) {
            viewHolder.txtContent.setText(this.sampleText);
        }
        // Position 0 shows "1." and position 4 shows "5.".
        viewHolder.txtIndex.setText(String.valueOf(i + 1) + ".");
        // A new listener is attached on every bind so a recycled row applies the typeface of its
        // current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ListFontAdapter.this.editText != null) {
                    ListFontAdapter.this.editText.setTypeface(typeface);
                }
                if (ListFontAdapter.this.listener != null) {
                    ListFontAdapter.this.listener.onFontPicked(typeface);
                }
            }
        });
        return view;
    }

    /**
     * ButterKnife.bind fills these fields from the row view.
     */
    static class ViewHolder {
        @BindView
        TextView txtContent;
        @BindView
        TextView txtIndex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
