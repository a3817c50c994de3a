package holi.photo.frame.editor.model;

import androidx.fragment.app.Fragment;

/**
 * A popup shown as a fragment over the home screen; back closes it before anything else.
 */
public class SwatchFragment extends Fragment {

    public void close() {
        // The removal happens later, not on return, and commit throws if the activity state was
        // already saved.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
