/*
 * Switches the mirror editor's picker to its first tab. Each tap installs a new MirrorAdapter on
 * recyclerMirror, shows view2D and hides view3D with INVISIBLE, so the hidden view keeps its
 * layout space.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MirrorAdapter;

public final class ShowFirstTabClickListener implements View.OnClickListener {
    public final MirrorEditorFragment fragment;

    @Override
    public void onClick(View v) {
        MirrorEditorFragment mirrorEditorFragment = fragment;
        RecyclerView recyclerView = mirrorEditorFragment.recyclerMirror;

        mirrorEditorFragment.getContext();

        recyclerView.setAdapter(new MirrorAdapter(fragment));
        fragment.view2D.setVisibility(View.VISIBLE);
        fragment.view3D.setVisibility(View.INVISIBLE);
    }

    public ShowFirstTabClickListener(MirrorEditorFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
