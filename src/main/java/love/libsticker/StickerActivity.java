package love.libsticker;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.helper.ViewRecycler;

public class StickerActivity extends FragmentActivity {	
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Feature 1 is FEATURE_NO_TITLE, which must be requested before any setContentView call.
        this.requestWindowFeature(1);
    }

    protected void onDestroy() {
        ViewRecycler.recycleActivity(this);
        super.onDestroy();
    }
}
