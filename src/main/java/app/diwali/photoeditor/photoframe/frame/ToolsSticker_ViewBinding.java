/*
 * Looks up the sticker tool's views in a given root view by resource id and assigns each one to
 * the matching field of a ToolsSticker target. Every lookup is required: ButterKnife's
 * findRequiredViewAsType throws if the id is missing from the layout or the view has a different
 * type, and the quoted field name appears in that error.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToolsSticker_ViewBinding implements Unbinder {
    public ToolsSticker_ViewBinding(ToolsSticker target, View source) {
        target.imageAddSticker = Utils.findRequiredViewAsType(source, R.id.image_add_sticker, "field 'imageAddSticker'", ImageView.class);
        target.layoutListener = Utils.findRequiredViewAsType(source, R.id.layoutListener, "field 'layoutListener'", LinearLayout.class);
        target.layoutToolSticker = Utils.findRequiredViewAsType(source, R.id.layout_tool_sticker, "field 'layoutToolSticker'", LinearLayout.class);
        target.layoutAlpha = Utils.findRequiredViewAsType(source, R.id.layoutAlphaStickerView, "field 'layoutAlpha'", LinearLayout.class);
        target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        // layoutCancel and layoutApply hold ImageViews, so code in the target must treat them as
        // images, not layouts.
        target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.image_sticker_cancel, "field 'layoutCancel'", ImageView.class);
        target.layoutApply = Utils.findRequiredViewAsType(source, R.id.image_sticker_apply, "field 'layoutApply'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_sticker, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
