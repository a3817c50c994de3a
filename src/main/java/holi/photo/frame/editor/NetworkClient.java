package holi.photo.frame.editor;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * Sends form requests to the app's servers over one Volley queue and hands the reply text back on
 * the main thread.
 */
public class NetworkClient {
    private static NetworkClient instance;
    private RequestQueue queue;

    public interface ResponseCallback {
        /** errorCode is the HTTP status, or "" when no reply came. */
        void onFailure(String errorMessage, String errorCode);

        /** path is the request's path, so one callback can tell its requests apart. */
        void onSuccess(String response, String path);
    }

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public static synchronized NetworkClient getInstance() {
        if (instance == null) instance = new NetworkClient();
        return instance;
    }

    /** method is a Volley Request.Method (1 = POST); params go in the form body. */
    public void request(Activity activity, int method, String base, final String path,
                        final Map<String, String> params, final ResponseCallback callback) {
        // Created on first use with the application context, so the queue does not hold on to the
        // activity.
        if (queue == null) queue = Volley.newRequestQueue(activity.getApplicationContext());
        // base and path are joined as they are, so one of them must carry the separating slash.
        StringRequest request = new StringRequest(method, base + path,
                response -> callback.onSuccess(response, path),
                error -> callback.onFailure(String.valueOf(error),
                        error.networkResponse == null ? "" : String.valueOf(error.networkResponse.statusCode))) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // Every call reaches the server; no cached reply is handed back.
        request.setShouldCache(false);
        queue.add(request);
    }
}
