/*
 * Bottom sheet for entering a price, with a cover preview; it opens the keyboard on the amount
 * field. The caller fills it through one of two setPosition overloads: one for editing an existing
 * price, one for a new post. Confirming a positive amount passes it, with the stored position, to
 * the listener and then dismisses the sheet.
 */
package com.jalrovia.app.ui.main.pop;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.GlideUtils;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.R;

import java.math.BigDecimal;

import razerdp.basepopup.BasePopupWindow;

/**
 * 输入价格：封面预览 + 金额输入，确定后把金额和位置交给监听
 */
public class TikTokVideoPriceInputPop extends BasePopupWindow implements View.OnClickListener {

    private ImageView mIvCover;
    private TextView mTvTitle;
    private EditText mEtPrice;
    private int mPosition;
    private onKeyboardListener mListener;

    public TikTokVideoPriceInputPop(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.pop_tiktok_video_price_input);
        mIvCover = findViewById(R.id.iv_cover);
        mTvTitle = findViewById(R.id.tv_title);
        mEtPrice = findViewById(R.id.et_price);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        UIUtil.setEditMoney(mEtPrice);
        setAutoShowKeyboard(mEtPrice, true);
    }

    public void setOnKeyboardListener(onKeyboardListener listener) {
        this.mListener = listener;
    }

    /**
     * 修改价格：显示当前金额和封面
     */
    public void setPosition(int position, double currentAmount, String title, String photoUrl) {
        mPosition = position;
        mTvTitle.setText(title);
        // BigDecimal drops trailing zeros without scientific notation, so 12.50 shows as 12.5 and
        // 100.0 as 100. An amount of zero or less leaves the field empty.
        mEtPrice.setText(currentAmount > 0 ? BigDecimal.valueOf(currentAmount).stripTrailingZeros().toPlainString() : "");
        // Moves the cursor to the end of the prefilled text.
        mEtPrice.setSelection(UIUtil.getText(mEtPrice).length());
        GlideUtils.loadImage(photoUrl, mIvCover);
    }

    /**
     * 发布时输入价格：封面是选中的图片或视频截取的一帧
     */
    public void setPosition(int position, Uri pickedCover, String coverPath) {
        mPosition = position;
        mTvTitle.setText("请输入价格");
        // A picked image takes priority over a file path. With neither, the previous cover stays.
        if (pickedCover != null) {
            GlideUtils.loadImage(pickedCover, mIvCover);
        } else if (!TextUtils.isEmpty(coverPath)) {
            GlideUtils.loadImage(coverPath, mIvCover);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            double amount = UIUtil.getTextNumber(mEtPrice);
            // Returns before dismiss, so the sheet stays open for a correction.
            if (amount <= 0) {
                ToastUtil.showToast("请输入价格");
                return;
            }
            if (mListener != null) {
                mListener.onKeyboardResult(amount, mPosition);
            }
        }
        // Reached by the close icon and by a valid confirm.
        dismiss();
    }

    public interface onKeyboardListener {
        void onKeyboardResult(double amount, int position);
    }
}
