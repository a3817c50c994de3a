// Stand-in for Firebase Performance's URL wrapper (com.google.firebase:firebase-perf, not served
// here): no tracing, the plain connection and content are handed on.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }

    /** Android installs no content handlers, so a URL's content there is its stream (the JVM's would decode images). */
    public static Object getContent(URL url) throws IOException {
        return url.openStream();
    }
}
