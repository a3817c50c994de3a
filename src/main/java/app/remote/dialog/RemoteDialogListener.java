package app.remote.dialog;

/**
 * Told when the remote dialog is done: closed by the user, or not shown at all.
 */
public interface RemoteDialogListener {
    /**
     * Called once per RemoteDialog, whether it was shown or skipped.
     */
    void onComplete();
}
