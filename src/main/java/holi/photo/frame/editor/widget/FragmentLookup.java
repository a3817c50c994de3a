package holi.photo.frame.editor.widget;

import holi.photo.frame.editor.model.SwatchFragment;

public class FragmentLookup {
    /**
     * Returns whatever fragment is registered under the tag, cast to SwatchFragment; null when
     * none is.
     */
    public static SwatchFragment findFragment(androidx.fragment.app.e_2 context) {
        return (SwatchFragment)context.E0().i0("myFragmentTag");
    }
}
