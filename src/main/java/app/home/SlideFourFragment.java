/*
 * Static hint page: inflates fragment_slide_four without attaching it, leaving the pager to add
 * the view. It keeps no state.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import holi.photo.frame.editor.R;

/**
 * Page four of the hints shown by HintActivity.
 */
public class SlideFourFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slide_four, container, false);
    }
}
