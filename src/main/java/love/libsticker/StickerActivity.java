/*
 * Base FragmentActivity that requests a title-less window when created and hands itself to
 * ViewRecycler.recycleActivity just before the superclass teardown in onDestroy.
 */
package love.libsticker;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.ui.helper.ViewRecycler;

public class StickerActivity extends FragmentActivity {	
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before any setContentView call.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void onDestroy() {
        ViewRecycler.recycleActivity(this);
        super.onDestroy();
    }
}
