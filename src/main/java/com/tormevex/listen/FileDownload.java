package com.tormevex.listen;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.base.http.ThreadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

/**
 * Listen audio kept on the device, in files/listen under the last part of its url, so a relative
 * path and its absolute url name one file. A download is written aside and renamed when complete.
 */
public class FileDownload implements Runnable {
    final String url;

    FileDownload(String url) {
        this.url = url;
    }

    public static File getFile(String url) {
        return new File(new File(SuperDataMan.context.getFilesDir(), "listen"),
                url.substring(url.lastIndexOf('/') + 1));
    }

    public static boolean isExistFile(String url) {
        return getFile(url).exists();
    }

    public static void download(String url) {
        ThreadHelper.run(new FileDownload(url), null);
    }

    public static void removeListenFiles() {
        File[] files = new File(SuperDataMan.context.getFilesDir(), "listen").listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    @Override
    public void run() {
        File file = getFile(url);
        File part = new File(file.getPath() + ".part");
        try {
            file.getParentFile().mkdirs();
            byte[] bytes = SuperDataMan.readAll(new URL(SuperDataMan.url(url)).openStream());
            OutputStream out = new FileOutputStream(part);
            out.write(bytes);
            out.close();
            part.renameTo(file);
        } catch (IOException e) {
            part.delete();
        }
    }
}
