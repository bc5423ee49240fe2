/*
 * Fills ListFrame's seven @BindView fields from the root view given to ButterKnife.bind, looking
 * each id up with findRequiredView and casting it to the field's type. A missing id or a wrong
 * view type throws during binding, before the ListFrame constructor touches the fields. The
 * recycler is the one field whose id, horizontal_recycler_view, does not match its name.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ListFrame_ViewBinding implements Unbinder {
   public ListFrame_ViewBinding(ListFrame listFrame, View view) {
      listFrame.frameApply = Utils.castView(Utils.findRequiredView(view, R.id.frameApply, "field 'frameApply'"), R.id.frameApply, "field 'frameApply'", ImageView.class);
      listFrame.txtframe = Utils.castView(Utils.findRequiredView(view, R.id.txtframe, "field 'txtframe'"), R.id.txtframe, "field 'txtframe'", TextView.class);
      listFrame.frameCancel = Utils.castView(Utils.findRequiredView(view, R.id.frameCancel, "field 'frameCancel'"), R.id.frameCancel, "field 'frameCancel'", ImageView.class);
      listFrame.layoutBottomListFrame = Utils.castView(Utils.findRequiredView(view, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'"), R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
      listFrame.layoutListFrame = Utils.castView(Utils.findRequiredView(view, R.id.layoutListFrame, "field 'layoutListFrame'"), R.id.layoutListFrame, "field 'layoutListFrame'", RelativeLayout.class);
      listFrame.loadingListFrame = Utils.castView(Utils.findRequiredView(view, R.id.loadingListFrame, "field 'loadingListFrame'"), R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
      listFrame.recyclerViewListFrame = Utils.castView(Utils.findRequiredView(view, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'"), R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
   }

    @Override
    public void unbind() {
    }
}
