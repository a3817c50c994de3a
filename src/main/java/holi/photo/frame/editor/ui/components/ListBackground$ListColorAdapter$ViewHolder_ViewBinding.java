/*
 * Binds the colour tile's view into viewColor. The untyped required lookup leaves it a plain View,
 * so any view type with that id is accepted.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;

import butterknife.Unbinder;

import holi.photo.frame.editor.R;

public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(ListBackground.ListColorAdapter.ViewHolder target,
      View source) {
    target.viewColor = butterknife.internal.Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
  }

  @Override
  public void unbind() {
  }
}
