/*
 * Constructing it opens the private preferences file "filename" through the given context.
 */
package app.storage;

import android.content.Context;

public class AppPreferences {
    public AppPreferences(Context mCtx){
        mCtx.getSharedPreferences("filename", Context.MODE_PRIVATE);

    }
}
