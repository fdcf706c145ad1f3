package com.tormevex.appupdate;

import android.content.Context;

import com.tormevex.base.http.SuperDataMan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves the APK that the data's url names as &lt;name&gt;.apk in the app's files folder (external
 * when there is one), on a worker thread; the data is downloading until it ends.
 */
public class AppDownload implements Runnable {
    private final Context context;
    private final AppDData data;

    public AppDownload(Context context, AppDData data) {
        this.context = context;
        this.data = data;
    }

    public void startDownload() {
        data.downloading = true;
        new Thread(this).start();
    }

    File getFile() {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, data.name + ".apk");
    }

    @Override
    public void run() {
        try {
            byte[] bytes = SuperDataMan.readAll(new URL(SuperDataMan.url(data.url)).openStream());
            OutputStream out = new FileOutputStream(getFile());
            out.write(bytes);
            out.close();
        } catch (IOException e) {
            getFile().delete();
        } finally {
            data.downloading = false;
        }
    }
}
