// Stand-in for Firebase Performance's URL wrapper (firebase-perf is not served here): it hands on
// the plain connection, unmeasured.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
