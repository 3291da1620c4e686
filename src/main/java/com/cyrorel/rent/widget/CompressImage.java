/*
 * Decodes a source image at reduced size, scales it so its longest side is at most a limit, and
 * writes it as JPEG. savePhoto and saveHeadPhoto differ only in that limit and in quality (80 vs
 * 90). Both return nothing, and read or write failures are only logged. toRoundBitmap is
 * independent: it returns a new bitmap and leaves the input as it is.
 */
package com.cyrorel.rent.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述：● 图片压缩：读取原图，按最长边缩小后以JPEG保存到目标路径（目标可以就是原图路径）。
 */
public class CompressImage {
    /**
     * 评价图片最长边
     */
    private static final int PHOTO_MAX_SIDE = 1280;
    /**
     * 头像最长边
     */
    private static final int HEAD_MAX_SIDE = 480;

    /**
     * 压缩评价图片
     */
    public static void savePhoto(String srcPath, String dstPath) {
        compress(srcPath, dstPath, PHOTO_MAX_SIDE, 80);
    }

    /**
     * 压缩头像
     */
    public static void saveHeadPhoto(String srcPath, String dstPath) {
        compress(srcPath, dstPath, HEAD_MAX_SIDE, 90);
    }

    /**
     * 从图片中间裁出最大的圆形；传入null时返回null。
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // For a 300×200 bitmap the square side is 200, offset 50 from the left and 0 from the top.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps source pixels only where the circle was drawn, so everything outside it
        // stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    private static void compress(String srcPath, String dstPath, int maxSide, int quality) {
        // Null paths return silently without writing anything.
        if (srcPath == null || dstPath == null) {
            return;
        }
        // 先只读尺寸，按2的幂采样，避免大图整张读入内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Halves the size until one more halving would drop below maxSide. A 4000 px side with
        // maxSide 1280 gives sample 2 (2000 ≥ 1280, 1000 < 1280), so about 2000 px is decoded and
        // then scaled below.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            Log.e("CompressImage", "图片读取失败：" + srcPath);
            return;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxSide) {
            // Continuing the example, 2000×1500 gives scale 0.64 and a 1280×960 result.
            // Math.max(1, …) keeps a very thin image from rounding to zero.
            float scale = (float) maxSide / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        // The source is fully decoded before this stream opens and truncates the file, which is
        // why dstPath may equal srcPath.
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            Log.e("CompressImage", "图片保存失败：" + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
