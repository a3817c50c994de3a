// Stand-in for Fast Android Networking's ANRequest (not served here): a download request that
// runs through app.download.FileDownloader.
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import app.download.FileDownloader;
import app.download.error.DownloadError;
import app.download.request.DownloadRequest;

public class ANRequest {
    private final DownloadRequest request;

    ANRequest(DownloadRequest request) {
        this.request = request;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        request.setProgressListener(listener::onProgress);
        return this;
    }

    public void startDownload(DownloadListener listener) {
        request.setListener(new app.download.listener.DownloadListener() {
            @Override
            public void onError(DownloadError error) {
                listener.onError(new ANError(error.getException()));
            }

            @Override
            public void onComplete() {
                listener.onDownloadComplete();
            }
        });
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public ANRequest build() {
            return new ANRequest(FileDownloader.newRequest(url, dirPath, fileName).build());
        }
    }
}
