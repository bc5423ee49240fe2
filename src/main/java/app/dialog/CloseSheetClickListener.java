package app.dialog;

import android.view.View;

public final class CloseSheetClickListener implements View.OnClickListener {
    public final MirrorEditorFragment sheet;

    @Override
    public void onClick(View v) {
        // Every tap dismisses the sheet, whichever view was clicked.
        sheet.dismiss();
    }

    public CloseSheetClickListener(MirrorEditorFragment sheet) {
        super();
        this.sheet = sheet;
    }
}
