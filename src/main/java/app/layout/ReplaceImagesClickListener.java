/*
 * Dialog click handler that sorts the selected list in the background by the chosen option and
 * makes it the fragment's full image list. After dismissing the dialog it shows progress, sorts
 * via UiHelper.executeAsync, then in finish updates albumAdapter or builds the grid through
 * bindAlbumGrid and hides progress; items reported to ReplaceCallback are appended to
 * selectionList.
 */
package app.layout;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class ReplaceImagesClickListener implements DialogInterface.OnClickListener {
    public final GalleryFragment owner;
    public final ArrayList selected;

    public ReplaceImagesClickListener(GalleryFragment owner, ArrayList selected) {
        this.owner = owner;
        this.selected = selected;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        UiHelper.getInstance().showProgressDialog(owner.getActivity());
        UiHelper.getInstance().executeAsync(new ImageJob() {
            @Override
            public void execute() {
                synchronized (selected) {
                    // Same sort call as ImageImportClickListener but with 0 as the last argument;
                    // the lock keeps it from overlapping other code synchronizing on this list.
                    GalleryFragment.sortItems(owner, which, selected, 0);
                }
            }

            @Override
            public void finish() {
                owner.allImages = selected;
                if (owner.albumAdapter != null) {
                    owner.albumAdapter.items = selected;
                    owner.albumAdapter.notifyDataSetChanged();
                } else {
                    owner.bindAlbumGrid();
                }
                UiHelper.getInstance().dismissProgressDialog();
            }
        }, new ReplaceCallback());
    }

    public final class ReplaceCallback implements ResultCallback {
        @Override
        public void onResult(EditorItem item) {
            owner.selectionList.add(item);
        }
    }
}
