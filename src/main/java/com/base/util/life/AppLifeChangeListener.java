package com.base.util.life;

/**
 * 应用前后台切换
 */
public interface AppLifeChangeListener {

    /**
     * @param isForeground true 回到前台，false 退到后台
     */
    void appLifeOnChanged(Boolean isForeground);
}
