/*
 * Handles each start request by downloading the file at the apk_url extra on a new thread into
 * update.apk. It then posts installation to the main thread and stops that request's startId.
 * Download errors arrive as CustomizeException and are logged before stopping. The service can
 * only be started, since onBind returns null, and START_NOT_STICKY keeps the system from
 * restarting it after it is killed.
 */
package com.cyrorel.rent.service.download;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.cyrorel.rent.service.download.exception.CustomizeException;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.ProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: downloads the apk named by the "apk_url" extra on a worker thread, then offers it
 * to the system installer and stops.
 */
public class DownLoadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing extra stops the request at once without starting a thread.
        final String apkUrl = intent == null ? null : intent.getStringExtra("apk_url");
        if (apkUrl == null) {
            // stopSelf(startId) stops the service only if no newer start request has arrived, so a
            // later download is not cut short.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File apk = download(apkUrl);
                    // Posts install and stop to the main thread. stopSelf comes after install, so
                    // the service stays alive until the installer intent has been sent.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            install(apk);
                            stopSelf(startId);
                        }
                    });
                } catch (CustomizeException e) {
                    LogUtils.e("下载失败: " + e.getMessage());
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    private File download(String apkUrl) {
        // Prefers the app's external Downloads folder and falls back to internal files when it is
        // unavailable. Every download overwrites the same update.apk.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File apk = new File(dir != null ? dir : getFilesDir(), "update.apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return apk;
        } catch (Exception e) {
            // Wraps every failure with the URL, whether from I/O, a malformed URL or an HTTP error
            // status raised by getInputStream, so run needs a single catch. Since no throws clause
            // is declared, CustomizeException is unchecked.
            throw new CustomizeException(apkUrl, e);
        }
    }

    private void install(File apk) {
        // The installer runs in another app, so the file is shared as a FileProvider content Uri
        // with read permission granted. NEW_TASK is required because a Service has no activity
        // task to start into.
        Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
