/*
 * Bottom sheet offering report, share, QR code and copy for a video. The caller's listener handles
 * those four actions, while cancel only dismisses the sheet.
 */
package com.jalrovia.app.ui.main.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.base.bean.TikTokBean;
import com.jalrovia.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 视频更多：举报、分享、二维码、复制，点击交给调用者处理
 */
public class TikTokVideoMorePop extends BasePopupWindow {

    /**
     * Set through setData before the sheet is shown, so the listener can read which video the
     * action applies to through getTikTokBean.
     */
    private TikTokBean mTikTokBean;

    public TikTokVideoMorePop(Context context, View.OnClickListener listener) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.pop_tiktok_video_more);
        // One listener serves all four actions and tells them apart by view id.
        findViewById(R.id.tv_report).setOnClickListener(listener);
        findViewById(R.id.tv_share).setOnClickListener(listener);
        findViewById(R.id.tv_qr_code).setOnClickListener(listener);
        findViewById(R.id.tv_copy).setOnClickListener(listener);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(TikTokBean tikTokBean, int position) {
        this.mTikTokBean = tikTokBean;
    }

    public TikTokBean getTikTokBean() {
        return mTikTokBean;
    }
}
