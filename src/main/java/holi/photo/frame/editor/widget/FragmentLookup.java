/*
 * Finds the SwatchFragment registered under a fixed tag in the activity's support fragment
 * manager.
 */
package holi.photo.frame.editor.widget;

import holi.photo.frame.editor.model.SwatchFragment;

public class FragmentLookup {
    public static SwatchFragment findFragment(androidx.fragment.app.FragmentActivity context) {
        return (SwatchFragment)context.getSupportFragmentManager().findFragmentByTag("myFragmentTag");
    }
}
