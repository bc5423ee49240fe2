/*
 * Makes the editor's GL surface transparent while a finger is down on the attached view, and
 * opaque again on release.
 */
package app.photoframe.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import java.util.Objects;

public final class EditorTouchListener implements View.OnTouchListener {

    public final EditorActivity activity;

    // Hides the GL preview while pressed and shows it again on release
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditorActivity editoractivity = this.activity;
        Objects.requireNonNull(editoractivity);
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener, so
        // ACTION_UP can restore the alpha. ACTION_UP returns false. Other actions, such as moves,
        // change nothing and return true.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                editoractivity.customView.getGLSurfaceView().setAlpha(0.0f);
                return true;
            case MotionEvent.ACTION_UP:
                editoractivity.customView.getGLSurfaceView().setAlpha(1.0f);
                return false;
        }
        return true;
    }

    public EditorTouchListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }
}
