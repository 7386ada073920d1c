/*
 * Process-wide registry that maps each video URL to its list position. Its pause and resume hooks
 * do no work, and its play URL lookup returns the URL unchanged. Callers get the single instance
 * through getInstance, which builds it on first use from the application context.
 */
package com.jalrovia.app.ui.main.player.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 视频预加载：记录每个地址所在的位置；没有视频缓存库，播放时直接使用原地址
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;

    //地址 -> 列表位置
    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
    }

    public static PreloadManager getInstance(Context context) {
        // Checked again inside the lock, so two threads racing on the first call create only one
        // instance.
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return sPreloadManager;
    }

    public void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null) {
            return;
        }
        mPreloadTasks.put(rawUrl, position);
    }

    public void removePreloadTask(String rawUrl) {
        if (rawUrl == null) {
            return;
        }
        mPreloadTasks.remove(rawUrl);
    }

    public void removeAllPreloadTask() {
        mPreloadTasks.clear();
    }

    public void pausePreload(int position, boolean isReverseScroll) {
        //没有缓存库，不下载，无需暂停
    }

    public void resumePreload(int position, boolean isReverseScroll) {
        //没有缓存库，不下载，无需恢复
    }

    /**
     * 获取播放地址
     */
    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
