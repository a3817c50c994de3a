/*
 * Each showDialog call builds a new prompt from the pf_dialog layout and also prepares an
 * interstitial ad. Discard shows that ad, and the ad's close callback finishes the editor
 * activity. The message uses the typeface from AppPaths.defaultFontPath, and the three buttons use
 * the one from AppPaths.fontPath.
 */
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
        // Returns early when the editor activity is finishing, since a dialog cannot be shown on
        // it.
        if (editorActivity.isFinishing()){
            return;
        }
        confirmDialog = mode == -1 ? new Dialog(editorActivity,R.style.ThemeWithCorners) : new Dialog(editorActivity,R.style.ThemeWithCorners);
        confirmDialog.setContentView(R.layout.pf_dialog);
        confirmDialog.setCancelable(true);
        // Sets the animation on the window's existing attributes before show, so the transition
        // applies when the prompt appears.
        confirmDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;

        TextView txtmsg = confirmDialog.findViewById(R.id.txtmsg);
        txtmsg.setText(editorActivity.getResources().getString(R.string.pc_message_confirm_save));
        Button cancelButton = confirmDialog.findViewById(R.id.btncancel);
        Button discardButton = confirmDialog.findViewById(R.id.btndiscard);
        Button saveButton = confirmDialog.findViewById(R.id.btnsave);

        // A new InterstitialAds object is made on every call. It is configured with the back-press
        // ad IDs only while adLoaded is false.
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

        CommonUtils.animateOnPress(editorActivity, cancelButton);
        CommonUtils.animateOnPress(editorActivity, discardButton);
        CommonUtils.animateOnPress(editorActivity, saveButton);

        txtmsg.setTypeface(Typeface.createFromAsset(editorActivity.getAssets(), AppPaths.defaultFontPath));
        cancelButton.setTypeface(Typeface.createFromAsset(editorActivity.getAssets(), AppPaths.fontPath));
        discardButton.setTypeface(Typeface.createFromAsset(editorActivity.getAssets(), AppPaths.fontPath));
        saveButton.setTypeface(Typeface.createFromAsset(editorActivity.getAssets(), AppPaths.fontPath));

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        discardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // adHelper is assigned in showDialog before the buttons can be pressed, so here
                // the ad is shown and the editor finishes from its close callback. The editorType
                // branches apply only when adHelper is null.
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
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The prompt is dismissed before showAddMoreDialog, so the two dialogs are never
                // on screen together.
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
