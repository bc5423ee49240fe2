package app.layout;

import androidx.fragment.app.Fragment;

import util.ViewReleaser;

/**
 * Fragment that releases its view when the view is destroyed.
 */
public class ViewCleanupFragment extends Fragment {

    @Override
    public final void onDestroyView() {
        // Called before super, while getView() still returns this fragment's view.
        ViewReleaser.release(getView());
        super.onDestroyView();
    }
}
