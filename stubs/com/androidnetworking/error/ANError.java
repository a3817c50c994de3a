// Stand-in for Fast Android Networking's ANError (not served here): the failure of a request.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
