/*
 * Fragment base passing its root view to ViewRecycler.recycleViewTree before the superclass's
 * onDestroyView.
 */
package love.libsticker;

import androidx.fragment.app.Fragment;

import app.ui.helper.ViewRecycler;

public class StickerFragment extends Fragment {	
	public void onDestroyView(){
		ViewRecycler.recycleViewTree(this.getView());
		super.onDestroyView();
	}
}
