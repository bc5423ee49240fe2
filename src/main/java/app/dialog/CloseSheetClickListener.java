package app.dialog;

import android.view.View;

public final class CloseSheetClickListener implements View.OnClickListener {
    public final MirrorEditorFragment sheet;

    @Override
    public void onClick(View v) {
        // Every tap calls g with both flags false, whichever view was clicked.
        sheet.g(false, false);
    }

    public CloseSheetClickListener(MirrorEditorFragment sheet) {
        super();
        this.sheet = sheet;
    }
}
