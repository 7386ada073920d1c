/*
 * Application entry point that keeps static handles to itself and its application context, and
 * installs one refresh header factory for every SmartRefreshLayout. It watches the whole process's
 * lifecycle and turns process ON_START and ON_STOP into a true or false call on a single listener
 * slot. Activities overwrite that slot with setAppLifeChangeListener; until one is set, the events
 * are only logged.
 */
package com.base;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.base.util.LogUtil;
import com.base.util.life.AppLifeChangeListener;
import com.base.view.DefRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * @Description 基础入口
 */
public class BaseApp extends Application implements LifecycleObserver {
    /**
     * Null until onCreate runs, so code that reads it earlier gets null.
     */
    public static Context sContext;
    private static BaseApp mBaseApp;
    private AppLifeChangeListener appLifeChangeListener;


    @Override
    public void onCreate() {
        super.onCreate();
        mBaseApp = this;
        sContext = getApplicationContext();
        //应用程序处于前后台状态的监听
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static Context getConText() {
        return sContext;
    }

    public static BaseApp getBaseApp() {
        return mBaseApp;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new DefRefreshHeader(context);
            }
        });
    }

    /**
     * 监听APP运行到前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        LogUtil.e("LifecycleObserver", "应用回到前台");
        // ON_START passes true, meaning "in foreground".
        notifyAppLifeChanged(true);
    }

    /**
     * 监听APP运行到后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        LogUtil.e("LifecycleObserver", "应用退到後台");
        notifyAppLifeChanged(false);
    }

    /**
     * Replaces any earlier listener rather than adding to it, so only the last registered receiver
     * gets events; passing null stops delivery.
     */
    public void setAppLifeChangeListener(AppLifeChangeListener appLifeChangeListener) {
        this.appLifeChangeListener = appLifeChangeListener;
    }

    private void notifyAppLifeChanged(Boolean isForeground) {
        if (appLifeChangeListener != null) appLifeChangeListener.appLifeOnChanged(isForeground);
    }
}
