/*
 * Small image helpers: set an image resource on a view when there is one, load a drawable
 * resource, and read the loading-image file from the app's files folder whole into a byte array,
 * or null when there is no such file or reading fails.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ImageUtils {

    /** File in the app's files folder that holds a configured loading image. */
    public static final String LOADING_IMG_FILE = "loading_img";

    public static void setBigImgBackground(Context context, ImageView imageView, int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public static Drawable getNodata_img(Context context, int defaultResId) {
        return ContextCompat.getDrawable(context, defaultResId);
    }

    /**
     * The bytes of the configured loading image, or null when none is configured.
     */
    public static byte[] getLoading_img(Context context) {
        File file = new File(context.getFilesDir(), LOADING_IMG_FILE);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length, and the loop reads until it is full
            // because a single read may return fewer bytes.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // A negative count means the stream ended, which stops the loop.
                if (n < 0) break;
                read += n;
            }
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }
}
