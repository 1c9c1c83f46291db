/*
 * Builds a download with Task's fluent setters and starts it with start. start picks the target
 * folder, enqueues an OkHttp call on ApiHost.CLIENT and streams the response body to a file. The
 * network work runs on OkHttp's callback thread, but each ICallback event is posted to the main
 * looper. Events arrive in the order onStart, then onProgress as the percentage changes, then
 * onComplete; on failure, onFail is posted after the partial file is deleted.
 */
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.api.ApiHost;

/**
 * Downloads a file into the pictures folder and tells its callback of the start, the progress and
 * the end on the main thread.
 */
public class Downloader {

    /**
     * All events from one task arrive on the main thread. onStart gets the body length cast to
     * int, which is -1 when the length is unknown; progress is an integer percentage.
     */
    public interface ICallback {
        void onStart(int available);

        void onProgress(long total, long current, int progress);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    public static Task newTask(Context context) {
        return new Task(context);
    }

    public static class Task {
        private final Context mContext;
        private String mUrl;
        private boolean mSaveToPublic;
        private String mFileName;

        Task(Context context) {
            // Keeps only the application context, so an Activity passed in is not retained while
            // the request runs.
            mContext = context.getApplicationContext();
        }

        public Task url(String url) {
            mUrl = url;
            return this;
        }

        public Task saveToPublic(boolean saveToPublic) {
            mSaveToPublic = saveToPublic;
            return this;
        }

        public Task fileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            // saveToPublic chooses the shared Pictures directory; otherwise the app-specific
            // Pictures directory under the external files dir is used.
            File dir = mSaveToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, mFileName);
            // The url passes through ApiHost.map before the request is built; enqueue returns at
            // once and the callbacks below run on an OkHttp thread.
            ApiHost.CLIENT.newCall(new Request.Builder().url(ApiHost.map(mUrl)).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(callback, file, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response and its body on every path, including
                    // the early HTTP error return.
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            // A non-successful status fails with its code, for example "HTTP 404",
                            // before any byte is written.
                            fail(callback, file, "HTTP " + r.code());
                            return;
                        }
                        long total = r.body().contentLength();
                        // Posted before the folder is created or the file opened, so onStart can
                        // arrive before a later onFail.
                        post(() -> callback.onStart((int) total));
                        // Creates missing parent folders, which the FileOutputStream opened next
                        // needs.
                        dir.mkdirs();
                        try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            long current = 0;
                            int last = -1;
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                                current += n;
                                // Integer percentage computed in long: 8192 of 200000 bytes gives
                                // 819200 / 200000 = 4. With an unknown length it stays 0.
                                int progress = total > 0 ? (int) (current * 100 / total) : 0;
                                // Posts only when the percentage changes, so a large file sends
                                // roughly one event per percent rather than one per buffer.
                                if (progress != last) {
                                    last = progress;
                                    // Copies current into an effectively final local for the
                                    // lambda, since current keeps changing.
                                    long done = current;
                                    post(() -> callback.onProgress(total, done, progress));
                                }
                            }
                        }
                        // Runs only after both streams are closed, so the file is complete when
                        // onComplete reports it as a file Uri.
                        post(() -> callback.onComplete(Uri.fromFile(file)));
                    } catch (IOException e) {
                        // A read or write error deletes the partial file and reports the exception
                        // text.
                        fail(callback, file, e.toString());
                    }
                }
            });
        }
    }

    private static void fail(ICallback callback, File file, String message) {
        // Deleting first means a failed task leaves no partial file behind by the time onFail
        // runs.
        file.delete();
        post(() -> callback.onFail(new FailCause(message)));
    }

    private static void post(Runnable runnable) {
        // A new Handler is made for each post, but all of them use the main looper, so events run
        // in the order they were posted.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
