/*
 * Deletes the video-cache folder under the app cache directory, removing the deepest entries
 * first.
 */
package com.jalrovia.app.ui.main.player.cache;

import android.content.Context;

import java.io.File;

/**
 * 视频缓存目录的管理
 */
public class ProxyVideoCacheManager {

    private static final String CACHE_DIR = "video-cache";

    /**
     * 删除所有缓存文件
     */
    public static boolean clearAllCache(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        return delete(dir);
    }

    /**
     * Children are deleted first because a directory can only be deleted when empty. Their results
     * are ignored, so the return value is that of the top entry; a missing path counts as success.
     */
    private static boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        return file.delete();
    }
}
