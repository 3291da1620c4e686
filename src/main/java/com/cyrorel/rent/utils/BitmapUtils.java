/*
 * Turns a picked image Uri into a file path and decodes that file for display. The resolution is
 * halved in powers of two until the longer side fits MAX_SIZE.
 */
package com.cyrorel.rent.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片路径与解码
 */
public class BitmapUtils {

    /**
     * 显示用图片的最大边长(px),更大的图片按 2 的倍数缩小解码
     */
    private static final int MAX_SIZE = 800;

    /**
     * 相册返回的 Uri 转成文件路径:file:// 直接取路径,content:// 查媒体库的 DATA 列
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column is requested; with no cursor or no row, null is returned.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 解码图片文件用于显示,文件不存在或无法解码时为 null
     */
    public static Bitmap showImageView(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 3000x2000 image tests 3000, then 1500, then 750, so sampleSize is 4 and the
        // result is about 750x500. A file whose bounds cannot be read skips the loop, and the
        // second decode gives null.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
