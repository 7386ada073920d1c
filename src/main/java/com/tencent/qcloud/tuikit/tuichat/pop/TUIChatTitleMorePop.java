/*
 * Shows a bottom-anchored popup of title-bar actions for the chat identified by the given id. If
 * the constructor gets a listener, report and block go straight to that listener, home is hidden
 * and cancel only dismisses. Without one, every entry is routed through this class's onClick. That
 * method dismisses, then forwards any non-cancel tap, with the activity and id, to the session
 * listener when one is registered.
 */
package com.tencent.qcloud.tuikit.tuichat.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.TUIChatImpl;
import com.tencent.qcloud.tuikit.tuichat.R;

import razerdp.basepopup.BasePopupWindow;

public class TUIChatTitleMorePop extends BasePopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private TextView mTvBlack;
    private String mId;

    public TUIChatTitleMorePop(Activity context, String id,View.OnClickListener onClickListener) {
        super(context);
        mActivity = context;
        mId = id;
        setContentView(R.layout.tui_chat_pop_title_more);
        setPopupGravity(Gravity.BOTTOM);
        mTvBlack = findViewById(R.id.tv_black);
        // Only in this branch is the block entry made visible; the return stops the entries from
        // also being wired to this class below.
        if(onClickListener != null){
            mTvBlack.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_home).setVisibility(View.GONE);
            findViewById(R.id.tv_report).setOnClickListener(onClickListener);
            findViewById(R.id.tv_black).setOnClickListener(onClickListener);
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return;
        }

        findViewById(R.id.tv_home).setOnClickListener(this);
        findViewById(R.id.tv_report).setOnClickListener(this);
        findViewById(R.id.tv_black).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }


    public void setBlackText(int isBlackName){
        mTvBlack.setText(isBlackName == 0 ? "" : "");
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the popup even for cancel or when no session listener is
        // registered.
        dismiss();
        if (v.getId() == R.id.tv_cancel) {
            return;
        }
        if (TUIChatImpl.getSessionListener() != null) {
            TUIChatImpl.getSessionListener().onOtherViewClicker(mActivity, v, mId);
        }
    }
}
