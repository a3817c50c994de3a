package holi.photo.frame.editor.ui.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.InterstitialAds;
import app.ui.helper.CommonUtils;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.types.EditorType;

/**
 * Builds and shows a save-or-discard prompt when showDialog is called. Cancel only dismisses
 * it. Discard ends in the editor activity finishing after an interstitial. Save hands off to
 * showAddMoreDialog.
 */
public class SaveConfirmDialog {

    private int mode = -1;
    private AlertDialog alertDialog;
    private PhotoEditorActivity editorActivity;
    Dialog confirmDialog;
    InterstitialAds adHelper;

    public SaveConfirmDialog(PhotoEditorActivity editorActivity, int mode) {
        super();
        this.editorActivity = editorActivity;
        this.mode = mode;
    }
    public void showDialog() {
        // Nothing is built for a finishing activity.
        if (editorActivity.isFinishing()){
            return;
        }
        confirmDialog = mode == -1 ? new Dialog(editorActivity,R.style.ThemeWithCorners) : new Dialog(editorActivity,R.style.ThemeWithCorners);
        confirmDialog.setContentView(R.layout.pf_dialog);
        confirmDialog.setCancelable(true);
        confirmDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;

        TextView txtmsg = confirmDialog.findViewById(R.id.txtmsg);
        txtmsg.setText(editorActivity.getResources().getString(R.string.pc_message_confirm_save));
        Button btn_cancle = confirmDialog.findViewById(R.id.btncancel);
        Button btn_discard = confirmDialog.findViewById(R.id.btndiscard);
        Button btn_save = confirmDialog.findViewById(R.id.btnsave);

        // The interstitial's close callback finishes the editor activity. configure runs only when
        // no ad is loaded yet.
        adHelper = new InterstitialAds(editorActivity);
        if(!adHelper.adLoaded){
            adHelper.configure(
                    AdIdRegistry.interBackPressProvider,
                    AdIdRegistry.interBackPressId,
                    AdIdRegistry.interBackPressAltId,
                    false,
                    new InterstitialAds.AdClosedListener() {
                        @Override
                        public void onClosed() {
                            editorActivity.finish();
                        }
                    });
        }

        CommonUtils.animateOnPress(editorActivity, btn_cancle);
        CommonUtils.animateOnPress(editorActivity, btn_discard);
        CommonUtils.animateOnPress(editorActivity, btn_save);

        // The message uses defaultFontPath, while the three buttons use fontPath.
        txtmsg.setTypeface(Typeface.createFromAsset(editorActivity.getAssets(), AppPaths.defaultFontPath));
        btn_cancle.setTypeface(Typeface.createFromAsset(editorActivity.getAssets(), AppPaths.fontPath));
        btn_discard.setTypeface(Typeface.createFromAsset(editorActivity.getAssets(), AppPaths.fontPath));
        btn_save.setTypeface(Typeface.createFromAsset(editorActivity.getAssets(), AppPaths.fontPath));

        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        btn_discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is dismissed before the ad, so the ad is not shown over it.
                confirmDialog.dismiss();
                if (adHelper != null){
                    adHelper.showAd();
                }
                else if (editorActivity.editorType == EditorType.PHOTO_EDITOR) {
                    editorActivity.finish();
                } else {
                    editorActivity.finishEditor();
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                confirmDialog.dismiss();
                editorActivity.showAddMoreDialog();

            }
        });
        confirmDialog.show();
    }

    public void show(){
        if (alertDialog != null){
            alertDialog.show();
        }
    }
}
