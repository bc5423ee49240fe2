/*
 * Lists every font file under the app's fonts asset folder as a row, showing a 1-based number in
 * each row and drawing the row's text in that typeface. Tapping a row sets that typeface on the
 * given EditText and records it on the callback, which is cast to DialogInputText.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import app.layout.FontSelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;

public final class ListFontAdapter extends BaseAdapter {
   public Context context;
   public ArrayList<Typeface> fonts = new ArrayList<>();
   public EditText editText;
   public FontSelectListener fontCallback;

   public ListFontAdapter(Context context, EditText editText, FontSelectListener fontCallback) {
      this.context = context;
      this.editText = editText;
      this.fontCallback = fontCallback;
      loadFonts();
   }

   /**
    * Rebuilds the list from scratch; if listing the asset folder fails, the list stays empty and
    * the adapter shows no rows.
    */
   public final void loadFonts() {
      this.fonts = null;
      this.fonts = new ArrayList<>();
      try {
         String[] fontNames = this.context.getAssets().list("fonts");
         for (String fontName : fontNames) {
            this.fonts.add(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + fontName));
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   @Override
   public final View getView(int i, View view, ViewGroup viewGroup) {
      int position = i;
      View rowView = view;
      // Rows are recycled. A holder is made and stored as the tag only for a newly inflated row,
      // and reused rows get their typeface, number and click listener replaced.
      if (rowView == null) {
         rowView = View.inflate(this.context, R.layout.pf_item_row_type, null);
         rowView.setTag(new ViewHolder(rowView));
      }
      ViewHolder viewHolder = (ViewHolder) rowView.getTag();
      Typeface typeface = this.fonts.get(position);
      viewHolder.txtContent.setTypeface(typeface);
      if (!TextUtils.isEmpty(null)) {
         viewHolder.txtContent.setText(null);
      }
      StringBuilder sb = new StringBuilder();
      // Position 0 is labelled "1." and position 4 "5.".
      sb.append(String.valueOf(position + 1));
      sb.append(".");
      viewHolder.txtIndex.setText(sb.toString());
      Typeface font = typeface;
      rowView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            if (ListFontAdapter.this.editText != null) {
               ListFontAdapter.this.editText.setTypeface(font);
            }
            // The callback must be a DialogInputText, or this cast throws. The typeface is stored
            // on it, with a flag marking that one was chosen.
            if (ListFontAdapter.this.fontCallback != null) {
               DialogInputText dialogInputText = (DialogInputText) ListFontAdapter.this.fontCallback;
               dialogInputText.typefaceApplied = true;
               dialogInputText.typeface = font;
            }
         }
      });
      return rowView;
   }

   @Override
   public final int getCount() {
      return this.fonts.size();
   }

   @Override
   public final Object getItem(int i) {
      return null;
   }

   @Override
   public final long getItemId(int i) {
      return 0;
   }

   public static class ViewHolder {
      @BindView(R.id.txt_name)
      public TextView txtContent;
      @BindView(R.id.txtStt)
      public TextView txtIndex;

      /**
       * Binding here means txtContent and txtIndex are set before getView first reads them.
       */
      public ViewHolder(View view) {
         ButterKnife.bind(this, view);
      }
   }
}
