/*
 * A modal two-button dialog. The constructor stores the message and button labels, inflates the
 * layout, sets it as content and then runs initDialog. initDialog sizes the window to four fifths
 * of the screen width, centers it, blocks cancelling and fills in the texts. Button clicks go to
 * an optional OnClickListener as leftBtn or rightBtn, and the dialog never dismisses itself.
 */
package com.velnetor.normallib.rp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.ScreenUtil;

public class BaseDialog extends Dialog implements View.OnClickListener {
    public BaseDialog(Context context, String tipsStr, String btnLeftStr, String btnRightStr) {
        super(context, R.style.jrmf_rp_commondialog);
        this.context = context;
        this.tipsStr = tipsStr;
        this.btnLeftStr = btnLeftStr;
        this.btnRightStr = btnRightStr;
        // rootView and the string fields must be set before initDialog, which finds views in
        // rootView and writes those strings into them.
        rootView = LayoutInflater.from(context).inflate(R.layout.jrmf_rp_base_dialog, null);
        setContentView(rootView);

        initDialog();
    }

    private Context context;
    private View rootView;
    private Button btnLeft;
    private Button btnRight;
    private TextView tv_mess;
    private String tipsStr;
    private String btnLeftStr;
    private String btnRightStr;
    private OnClickListener onClickListener;

    public static final int WHAT_OK = 10;
    public static final int WHAT_Cancle = 110;

    private void initDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // Division happens before multiplication, so a 1080-pixel screen gives 1080/5=216 and
        // 216*4=864; a 1082-pixel screen also gives 864 because the remainder is dropped.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);

        // The back key and outside touches are ignored, so the dialog closes only when the
        // listener or another caller dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tv_mess = (TextView) rootView.findViewById(R.id.tv_mess);
        btnLeft = (Button) rootView.findViewById(R.id.cancle);
        btnRight = (Button) rootView.findViewById(R.id.confirm);

        tv_mess.setText(tipsStr);
        btnLeft.setText(btnLeftStr);
        btnRight.setText(btnRightStr);

        btnRight.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. With no listener set, a click does nothing and the dialog
        // stays open.
        if (v == btnLeft) {
            if (onClickListener != null) {
                onClickListener.leftBtn();
            }
        } else if (v == btnRight) {
            if (onClickListener != null) {
                onClickListener.rightBtn();
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks for the left button (with the id cancle) and the right button (with the id
     * confirm).
     */
    public interface OnClickListener {
        void leftBtn();

        void rightBtn();
    }
}
