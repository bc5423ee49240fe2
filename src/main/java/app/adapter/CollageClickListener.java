/*
 * Handles a tap on a collage template thumbnail by swapping the layout of the hosting activity's
 * collage view, then marks that thumbnail as selected in the adapter.
 */
package app.adapter;

import android.view.View;

import app.collage.CollageTemplate;
import app.collage.CollageTemplateFactory;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.grid.GridTemplate;
import app.mosaic.MosaicTemplate;

import java.util.Objects;

public final class CollageClickListener implements View.OnClickListener {
  public final CollageTemplate template;
  public final CollageAdapter adapter;
  public final int position;

  public CollageClickListener(final CollageAdapter adapter, final CollageTemplate template,
      final int position) {
    this.adapter = adapter;
    this.template = template;
    this.position = position;
  }

  @Override public void onClick(final View v) {
    CollageAdapter.CollageListener listener = adapter.listener;
    if (listener != null) {
      CollageTemplate template = this.template;

      if (template instanceof GridTemplate) {
        int templateIndex = ((GridTemplate) template).index;
      } else if (template instanceof MosaicTemplate) {
        int templateIndex = ((MosaicTemplate) template).index;
      }

      // listener must be the CollageActivity itself for this cast to succeed.
      CollageActivity activity = (CollageActivity) listener;
      Objects.requireNonNull(activity);
      // A fresh template is built from the tapped template's type. The collage view's current
      // radian and padding values are copied onto it, so changing the layout keeps those settings.
      CollageTemplate collageTemplate =
          CollageTemplateFactory.createTemplate(template.getTemplateType());
      collageTemplate.setCollageRadian(activity.collageView.getCollageRadian());
      collageTemplate.setCollagePadding(activity.collageView.getCollagePadding());
      activity.collageView.updateLayout(collageTemplate);
    }

    // Selection and redraw happen even when no listener is set, so the highlight moves without any
    // layout change.
    adapter.selectedPosition = position;
    adapter.notifyDataSetChanged();
  }
}
