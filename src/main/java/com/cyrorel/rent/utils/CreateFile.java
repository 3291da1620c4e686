/*
 * Gives the app's picture directory as a path ending in the separator, and deletes single files by
 * path.
 */
package com.cyrorel.rent.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 拍照、选图用的图片目录和文件删除
 */
public class CreateFile {

    /**
     * 应用的图片目录(不存在则创建),返回的路径以 "/" 结尾
     */
    public static String createImgFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir is null when external storage is unavailable, so the internal files
        // directory is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static void delFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
