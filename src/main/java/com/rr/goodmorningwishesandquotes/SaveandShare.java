package com.rr.goodmorningwishesandquotes;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture to shared storage, as the adapters do below Android 10.
 */
public class SaveandShare {

    /**
     * Writes the bitmap as fileName.jpg into the public Pictures folder, lets the media store know
     * of it and shows msg. Both callers pass uri as null, and it is not read.
     */
    public static void save(Activity activity, Bitmap bitmap, String fileName, String msg, String uri) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is ignored. If the folder cannot be made, the stream below throws and the
        // method returns with no scan or toast.
        dir.mkdirs();
        // A picture of the same name is overwritten.
        File file = new File(dir, fileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The scan runs in the background with no callback, so the toast does not wait for it.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
