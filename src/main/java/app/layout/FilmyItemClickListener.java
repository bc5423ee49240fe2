package app.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.ListFilmy;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import java.util.Locale;

public final class FilmyItemClickListener implements View.OnClickListener {

    public final ListFilmy filmy;
    public final int position;

    public FilmyItemClickListener(ListFilmy parent, int index) {
        this.filmy = parent;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        // The apply action is posted through UiHelper rather than run inside onClick.
        UiHelper.getInstance().post(new ApplyFilmyAction());
    }

    public final class ApplyFilmyAction implements PanelCallback {
        @Override
        public final void execute() {
            // panelHost must be a PhotoEditorActivity for the cast. Clicks are ignored while the
            // editor is not ready.
            if (filmy.panelHost != null) {
                PhotoEditorActivity activity = (PhotoEditorActivity) filmy.panelHost;
                String url = String.format(Locale.getDefault(),
                        FrameConstants.BASE_PATH + FrameConstants.FILMY_FORMAT, position);
                if (activity.editorReady) {
                    // Filmy effects pass 6 to applyEffect, and filters pass 1.
                    activity.applyEffect(url, 6);
                }
            }
        }
    }
}
