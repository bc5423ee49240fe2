/*
 * Wraps another ItemSelectionListener and, on each folder change, saves the grid layout manager's
 * state into the controller's layoutState before passing the folder on, so updateItems can restore
 * the scroll position.
 */
package app.layout;

public final class LayoutStateForwarder implements ItemSelectionListener {
    public final GridPickerController owner;
    public final ItemSelectionListener delegate;

    public LayoutStateForwarder(GridPickerController owner, ItemSelectionListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onItemChanged(ImageFolder folder) {
        // Saved before the delegate runs, so the snapshot is the grid as it was when the folder
        // was chosen.
        owner.layoutState = owner.recyclerView.getLayoutManager().onSaveInstanceState();
        delegate.onItemChanged(folder);
    }
}
