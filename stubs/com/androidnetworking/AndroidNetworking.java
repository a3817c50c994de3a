// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking, not served
// here): the file download that the frame list uses, handed to the app's own FileDownloader.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
