/*
 * Fragment base class whose onDestroyView passes its root view to ViewRecycler.recycleViewTree
 * before calling the superclass teardown.
 */
package holi.photo.frame.editor.ui.fragment;

import androidx.fragment.app.Fragment;

import app.ui.helper.ViewRecycler;

public class BasePhotoFragment extends Fragment {

    @Override
    public void onDestroyView() {
        ViewRecycler.recycleViewTree(getView());
        super.onDestroyView();
    }
}
