package com.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.R;
import com.base.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * A dialog-styled activity. OK only posts EventBean(LOGOUT_TOKEN) and does not finish, and back is swallowed,
 * so closing is left to the receiver of that event.
 */
public final class LogOutDialog extends BaseActivity {
    private TextView mTvDialogContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.dialog_log_out;
    }

    @Override
    protected void init() {
        mTvDialogContent = findViewById(R.id.tv_dialog_content);
        // Without a non-empty "content" extra, the layout's default text stays.
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) mTvDialogContent.setText(content);

        findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送消息
                EventBean eventBean = new EventBean(EventBean.LOGOUT_TOKEN);
                EventBus.getDefault().post(eventBean);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }
}
