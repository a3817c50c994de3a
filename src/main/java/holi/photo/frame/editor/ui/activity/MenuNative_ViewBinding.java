/*
 * ButterKnife binding for MenuNative: it looks up the RecyclerView by id in the given root and
 * assigns it to recycler_view, and unbind leaves it set.
 */
package holi.photo.frame.editor.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class MenuNative_ViewBinding implements Unbinder {

    public MenuNative_ViewBinding(MenuNative target, View source) {
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
