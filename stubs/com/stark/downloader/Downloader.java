/*
 * Stand-in for the maker's downloader (not published): copies the bytes at a URL (file: too) into
 * the public Download folder or the app's files dir on a background thread; reports on the main thread.
 */
package com.stark.downloader;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class Downloader {
    private final Context mContext;
    private String mUrl;
    private boolean mToPublic;
    private String mFileName;

    public interface Listener {
        void onSuccess(String path);

        void onFailed(String msg);
    }

    private Downloader(Context context) {
        mContext = context;
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        mUrl = url;
        return this;
    }

    public Downloader saveToPublic(boolean toPublic) {
        mToPublic = toPublic;
        return this;
    }

    public Downloader fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public void start(Listener listener) {
        File dir = mToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : mContext.getFilesDir();
        File file = new File(dir, mFileName);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            dir.mkdirs();
            try (InputStream in = new URL(mUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException e) {
                file.delete();
                main.post(() -> listener.onFailed(e.toString()));
                return;
            }
            main.post(() -> listener.onSuccess(file.getPath()));
        }).start();
    }
}
