/*
 * Checks for a newer app version and walks the user through updating. checkForUpdate must run
 * first: it stores the activity and reads update data from preferences. When the stored version is
 * above 7, it shows a dialog that cannot be cancelled. Its button either starts a Play in-app
 * update check or opens the redirect link in a browser. If the check finds an update, an immediate
 * update flow starts; completion or failure clears the loading flag on LoadingActivity.
 */
package holi.photo.frame.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import holi.photo.frame.editor.ui.activity.LoadingActivity;

import app.ui.helper.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAppHelper implements OnSuccessListener<AppUpdateInfo>, OnCompleteListener<AppUpdateInfo>, OnFailureListener {

    private AppUpdateManager updateManager;

    private Activity activity;
    /**
     * Both are filled from the stored JSON in checkForUpdate.
     */
    String updateMessage;
    String redirectLink;

    public UpdateAppHelper() {
    }

    //initialize listeners and register
    public void registerListeners() {

        (updateManager = AppUpdateManagerFactory.create(activity)).getAppUpdateInfo();

        //initialize listeners
        updateManager.getAppUpdateInfo().addOnSuccessListener(this);
        // onComplete runs whether or not the request succeeds, so the loading flag is cleared in
        // every outcome; onFailure clears it a second time on error.
        updateManager.getAppUpdateInfo().addOnCompleteListener(this);
        updateManager.getAppUpdateInfo().addOnFailureListener(this);
    }

    /**
     * The cast requires the context to be a LoadingActivity; any other context throws
     * ClassCastException.
     */
    static void setLoading(Context context, boolean isReady) {
        ((LoadingActivity) context).setAdReady(isReady);
    }

    /**
     * Starts the Play update flow on a new thread. Request code 102 is the code the activity
     * receives back for this flow. A SendIntentException is only printed.
     */
    private void startUpdateFlow(final AppUpdateInfo appUpdateInfo, final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    updateManager.startUpdateFlowForResult(appUpdateInfo, type, activity, 102);

                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //when complete is finished
    @Override
    public void onComplete(Task<AppUpdateInfo> task) {

        setLoading(activity, false);
    }

    //when failed
    @Override
    public void onFailure(Exception e) {

        setLoading(activity, false);
    }

    /**
     * Plays the press animation on each touch event. Returning false lets the touch continue, so
     * the view's click listener still fires.
     */
    public static void addPressAnimation(final Context context, View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent motionEvent) {
                touchedView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press));
                return false;
            }
        });
    }

    public void showUpdateDialog(final Activity activity, String updateMessage, final String redirectLink) {
        if (!activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.updateapp_dialog);
            // Back and outside touches do not close the dialog; only the update button does.
            dialog.setCancelable(false);
            TextView txtDescription = dialog.findViewById(R.id.txtDescription);
            txtDescription.setText(updateMessage);
            addPressAnimation(activity, dialog.findViewById(R.id.btnupdate));
            // Marks loading as active while the dialog is open. The update listeners or a later
            // checkForUpdate clear it.
            setLoading(activity, true);
            dialog.findViewById(R.id.btnupdate).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    // Reads the field, not the parameter; checkForUpdate sets both to the same
                    // value. A link containing this app's package name starts the in-app update
                    // check; any other link opens externally.
                    if (UpdateAppHelper.this.redirectLink.contains(activity.getPackageName())) {
                        registerListeners();
                    } else {
                        Uri uri = Uri.parse(redirectLink);
                        if (!redirectLink.startsWith("http://") && !redirectLink.startsWith("https://")) {
                            uri = Uri.parse("http://" + redirectLink);
                        }
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }
            });
            dialog.show();
        }
    }

    //called with the update info
    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {

        // Only UPDATE_AVAILABLE starts a flow. Every other state leaves the cleanup to onComplete.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

            AppLog.debug("UPDATE_APP", "UPDATE_AVAILABLE");

            //start update flow if new update detected
            startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE);
        }
    }

    //check update app
    public void checkForUpdate(Activity act) {
        this.activity = act;

        try {
            // A missing entry, a malformed string or a missing key throws JSONException and goes
            // to the catch, which clears loading.
            String appData = PrefsUtil.getString(AppKeys.updateDataKey, "");
            JSONObject jsonObject = new JSONObject(appData);
            int version = jsonObject.getInt("version");
            updateMessage = jsonObject.getString("update_message");
            redirectLink = jsonObject.getString("redirect_link");
            // The dialog appears only when the stored version is above 7. For example, version 8
            // shows it and version 7 clears loading instead.
            if (7 < version) {
                // Posting to the UI thread lets checkForUpdate be called from any thread.
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        showUpdateDialog(act, updateMessage, redirectLink);
                    }
                });
            } else {
                setLoading(act, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setLoading(act, false);
        }
    }
}
