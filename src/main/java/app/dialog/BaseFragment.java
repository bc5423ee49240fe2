package app.dialog;

import androidx.fragment.app.Fragment;

/** The app's fragment base (creations tab, frame list, photo pages). */
public class BaseFragment extends Fragment {
}
