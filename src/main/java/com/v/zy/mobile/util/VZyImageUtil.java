/*
 * Shrinks an image file to a width of 1024 pixels and writes it as a JPEG, returning the new path
 * or null. The file is first decoded at a reduced sample rate to save memory, then scaled and
 * saved, and each bitmap is recycled once it has been used.
 */
package com.v.zy.mobile.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.v.zy.mobile.AppContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.prilarex.utils.VTimeUtil;

public class VZyImageUtil {
    public static String compressImageToFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int max = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
        // The longest side is divided by 1024 and truncated, so 3000 by 2000 gives 2 and decodes
        // at 1500 by 1000. A rate of 0 for smaller images is treated as 1 by the decoder, which
        // also rounds values that are not powers of two down.
        int scaleRate = (int) (max / 1024.0F);
        Bitmap bitmap = decodeSampledBitmap(scaleRate, path);
        // The width is always 1024 and the height keeps the aspect ratio: 1500 by 1000 becomes
        // 1024 by 682, because the int cast drops the fraction.
        Bitmap result = Bitmap.createScaledBitmap(bitmap, 1024, (int) (1024.0F / bitmap
                .getWidth() * bitmap.getHeight()), false);
        // A bitmap already at that size comes back as is, and saveBitmapToFile recycles it.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return saveBitmapToFile(result);
    }

    private static Bitmap decodeSampledBitmap(int scaleRate, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scaleRate;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String saveBitmapToFile(Bitmap bitmap) {
        // The name is a millisecond timestamp, and the vzy directory under storagePath must
        // already exist. Returns null when the file cannot be written or the bitmap not compressed.
        String pathname = AppContext.storagePath + "/vzy/" + VTimeUtil.getTimeMillisText() + ".jpg";
        File file = new File(pathname);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)) {
                fileOutputStream.flush();
                fileOutputStream.close();
            } else {
                fileOutputStream.close();
                pathname = null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            pathname = null;
        } catch (IOException e) {
            e.printStackTrace();
            pathname = null;
        } finally {
            // The bitmap is recycled on every path, so callers must not use it after this call.
            bitmap.recycle();
        }
        return pathname;
    }
}
