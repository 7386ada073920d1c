/*
 * Resource and view helpers that read from BaseApp.sContext, plus a paging helper that moves the
 * page number back one page after a failed load-more.
 */
package com.base.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.BaseApp;
import com.base.adapter.BaseLoadAdapter;

public class ViewUtil {

    public static Resources getResources() {
        return BaseApp.sContext.getResources();
    }

    /**
     * 已设置bounds，可直接用于setCompoundDrawables
     */
    public static Drawable getDrawable(int id) {
        Drawable drawable = ContextCompat.getDrawable(BaseApp.sContext, id);
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic
            // size is applied here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(BaseApp.sContext, id);
    }

    public static int dp2px(float dp) {
        return UIUtil.dip2px(dp);
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * id为-1时去掉右侧图标
     */
    public static void setDrawRight(TextView textView, int id) {
        textView.setCompoundDrawables(null, null, id == -1 ? null : getDrawable(id), null);
    }

    /**
     * 加载更多失败：页码回退一页并通知adapter
     */
    public static int loadError(BaseLoadAdapter adapter, int page) {
        // Page 1 is the first load, so no rollback happens and the adapter is not told. When page
        // 3 fails, 2 is returned, which is the last page that loaded.
        if (page > 1) {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
            return page - 1;
        }
        return page;
    }
}
