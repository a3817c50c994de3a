/*
 * ButterKnife binding for LoadingActivity: it looks up its three views by id in the given root and
 * assigns them to the activity's fields.
 */
package holi.photo.frame.editor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType fails if a view is absent or has the wrong type. unbind leaves the
   * fields set.
   */
  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    target.ly_btn_start = Utils.findRequiredViewAsType(source, R.id.ly_btn_start, "field 'ly_btn_start'", LinearLayout.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
