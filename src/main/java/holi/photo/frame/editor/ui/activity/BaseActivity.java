/*
 * Common parent for the app's screens: on create it asks for a title-less window and applies
 * screen metrics, and on destroy it hands the activity to ViewRecycler before the platform
 * teardown runs.
 */
package holi.photo.frame.editor.ui.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.helper.ViewRecycler;

import holi.photo.frame.editor.ui.screen.ScreenMetrics;

/**
 * Base activity that manages screen metrics and view recycling.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set, so subclasses call
        // setContentView only after this onCreate returns.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ScreenMetrics.applyScreenMetrics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        ViewRecycler.recycleActivity(this);
        super.onDestroy();
    }
}
