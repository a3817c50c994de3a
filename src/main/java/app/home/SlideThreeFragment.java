/*
 * Static hint page: returns fragment_slide_three inflated but unattached, so the pager attaches
 * it. It keeps no state.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import holi.photo.frame.editor.R;

/**
 * Page three of the hints shown by HintActivity.
 */
public class SlideThreeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slide_three, container, false);
    }
}
