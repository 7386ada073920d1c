/*
 * Builds a pay method picker in a PopupWindow from code. It holds a title and then one row per
 * option, added in a fixed order. Each row tells the listener its pay type and card index, then
 * dismisses the popup. The balance row is always added, but it is disabled and dimmed when enough
 * is false. Callers construct it, set a listener and call showAtLocation, and every dismissal,
 * including one after a row click, reaches onDismisss.
 */
package com.velnetor.normallib.rp.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.ImageLoadUtil;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.rp.http.model.BankCardModel;
import com.velnetor.normallib.rp.http.model.RedEnvelopeModel;

/**
 * 选择支付方式：零钱(0，余额足够时可选)、银行卡(1)、支付宝(2)、微信(3)、添加银行卡(4)。
 * 包一个 PopupWindow，只露出 View 锚点的 showAtLocation
 */
public class BasePayTypeCheckPopWindow {

    /**
     * payType is the code given to addRow. selectedCardIndex is the card's position in myBankcards
     * for type 1 and 0 for every other type.
     */
    public interface OnClickListener {
        void onClick(int payType, int selectedCardIndex);

        void onDismisss();
    }

    private final Activity mActivity;
    private final LinearLayout mContainer;
    private final PopupWindow mPopupWindow;
    /**
     * May stay null, and both the row clicks and the dismiss listener check it before calling.
     */
    private OnClickListener mListener;

    public BasePayTypeCheckPopWindow(Activity activity, RedEnvelopeModel model, String balance, boolean enough) {
        mActivity = activity;
        mPopupWindow = new PopupWindow(activity);
        mContainer = new LinearLayout(activity);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
        TextView title = new TextView(activity);
        title.setText("选择支付方式");
        title.setTextColor(activity.getResources().getColor(R.color.jrmf_rp_black));
        int padding = ScreenUtil.dp2px(activity, 12);
        title.setPadding(padding, padding, padding, padding);
        mContainer.addView(title);

        View change = addRow(R.drawable.jrmf_rp_ic_charge, null,
                "零钱（余额 ¥  " + StringUtil.formatMoney(balance) + "）", 0, 0);
        // A disabled row does not fire its click listener on tap, so an insufficient balance
        // cannot be chosen. The 0.4 alpha only shows that state.
        change.setEnabled(enough);
        change.setAlpha(enough ? 1f : 0.4f);
        if (model.myBankcards != null) {
            // Each bound card gets its own row carrying its list index, so the listener can find
            // the chosen card in model.myBankcards.
            for (int i = 0; i < model.myBankcards.size(); i++) {
                BankCardModel card = model.myBankcards.get(i);
                addRow(R.drawable.jrmf_rp_ic_card, card.logo_url, card.bankName + "(" + card.bankCardNoDesc + ")", 1, i);
            }
        }
        // The Alipay and WeChat rows appear only when the flag equals the string "1"; null or any
        // other value hides them.
        if ("1".equals(model.isSupportAliPay)) {
            addRow(R.drawable.jrmf_rp_ic_alipay, null, "支付宝支付", 2, 0);
        }
        if ("1".equals(model.isSupportWeChatPay)) {
            addRow(R.drawable.jrmf_rp_ic_wx, null, "微信支付", 3, 0);
        }
        // The add card row is always added, and it is always the last row.
        addRow(R.drawable.jrmf_rp_ic_card, null, activity.getString(R.string.add_card_pay), 4, 0);

        mPopupWindow.setContentView(mContainer);
        // Divides before multiplying, so a 1080 px screen gives 108 * 9 = 972 px, and integer
        // division drops any remainder.
        mPopupWindow.setWidth(ScreenUtil.getScreenWidth(activity) / 10 * 9);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // A transparent ColorDrawable replaces the default popup frame, so only the container's
        // rounded white background shows.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.onDismisss();
                }
            }
        });
    }

    private View addRow(int icon, String logoUrl, String name, final int payType, final int cardIndex) {
        RelativeLayout row = (RelativeLayout) View.inflate(mActivity, R.layout.jrmf_w_item_select_pay_type, null);
        ImageView logo = (ImageView) row.findViewById(R.id.iv_bankCardLogo);
        logo.setImageResource(icon);
        // The fixed icon is set first and the remote logo is loaded onto the same view afterwards.
        // Only card rows pass a url; the others pass null.
        ImageLoadUtil.getInstance().loadImage(logo, logoUrl);
        ((TextView) row.findViewById(R.id.tv_cardName)).setText(name);
        View item = row.findViewById(R.id.rl_pay_type);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sees the choice before dismiss triggers onDismisss.
                if (mListener != null) {
                    mListener.onClick(payType, cardIndex);
                }
                mPopupWindow.dismiss();
            }
        });
        // Every row stretches to the container width and is 48 dp tall.
        mContainer.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(mActivity, 48));
        return item;
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }
}
