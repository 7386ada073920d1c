/*
 * Shows an order message as a dialog-styled activity with cancel and confirm buttons; the message
 * text, order id, an int type and a push type string arrive as intent extras. startActivity packs
 * those extras, and init and onNewIntent unpack them into fields. The confirm click hands the
 * stored values to NotificationMsgUtils.startActivity before finishing.
 */
package com.jalrovia.app.base.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseActivity;
import com.jalrovia.app.R;
import com.jalrovia.app.util.NotificationMsgUtils;

/**
 * @Des 订单消息弹窗
 */
public class OrderNewsDialog extends BaseActivity {

    @BindView(R.id.tv_dialog_content)
    TextView mTvDialogContent;

    private String orderId;
    private int type;
    private String mPushType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.dialog_order_news;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        // A missing type extra falls back to 1.
        type = intent.getIntExtra("type", 1);
        mPushType = intent.getStringExtra("bean");
        mTvDialogContent.setText(intent.getStringExtra("name"));
    }

    /**
     * Left empty so the back key does nothing; the dialog closes through its two buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to a running instance replaces the stored values and the shown
        // text, so confirm acts on the latest message.
        orderId = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 1);
        mPushType = intent.getStringExtra("bean");
        mTvDialogContent.setText(intent.getStringExtra("name"));
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                finish();
                break;
            case R.id.tv_dialog_ok:
                NotificationMsgUtils.startActivity(this, orderId, type, mPushType);
                finish();
                break;
            default:
                break;
        }
    }

    public static void startActivity(Context context, String name, String orderId, int type, String bean) {
        Intent intent = new Intent(context, OrderNewsDialog.class);
        intent.putExtra("name", name);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }
}
