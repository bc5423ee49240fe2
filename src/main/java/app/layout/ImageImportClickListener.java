/*
 * Dialog click handler that sorts the selected list in the background by the chosen option and
 * makes it the fragment's photo list. After dismissing the dialog it shows progress, sorts via
 * UiHelper.executeAsync, then in finish updates imageAdapter or builds the list through
 * showPhotoList and hides progress; items reported to ImportCallback are appended to
 * selectionList.
 */
package app.layout;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class ImageImportClickListener implements DialogInterface.OnClickListener {
    public final GalleryFragment owner;
    public final ArrayList selected;

    public ImageImportClickListener(GalleryFragment owner, ArrayList selected) {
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
                // Locks the list so the sort cannot overlap other code synchronizing on the same
                // list.
                synchronized (selected) {
                    GalleryFragment.sortItems(owner, which, selected, 1);
                }
            }

            @Override
            public void finish() {
                // The sorted list itself, not a copy, becomes photoList and the adapter's items.
                owner.photoList = selected;
                if (owner.imageAdapter != null) {
                    owner.imageAdapter.items = selected;
                    owner.imageAdapter.notifyDataSetChanged();
                } else {
                    owner.showPhotoList(selected);
                }
                UiHelper.getInstance().dismissProgressDialog();
            }
        }, new ImportCallback());
    }

    public final class ImportCallback implements ResultCallback {
        @Override
        public void onResult(EditorItem item) {
            owner.selectionList.add(item);
        }
    }
}
