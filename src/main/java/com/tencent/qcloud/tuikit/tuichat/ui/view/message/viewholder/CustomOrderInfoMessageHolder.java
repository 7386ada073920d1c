/*
 * Renders a custom order-info message: a white unpadded item, a sent-or-received bubble
 * background, an image loaded from the order's blink field, the price and the title. Tapping the
 * content frame passes the order id, creator and push type to the session listener's order handler
 * when one is registered.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.util.GlideUtils;
import com.tencent.qcloud.tuicore.util.TUIChatImpl;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomOrderInfoMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomOrderInfoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomOrderInfoMessageHolder extends MessageContentHolder {

    private TextView mTvPrice;
    private TextView mTvTitle;
    private ImageView mIvVideoImg;
    private LinearLayout mLLContent;


    public CustomOrderInfoMessageHolder(View itemView) {
        super(itemView);
        mTvPrice = itemView.findViewById(R.id.tv_price);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mIvVideoImg = itemView.findViewById(R.id.iv_video_img);
        mLLContent = itemView.findViewById(R.id.ll_content);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tui_chat_message_item_order_info;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgArea.setBackgroundResource(R.color.white);
        msgArea.setPadding(0,0,0,0);
        if (msg.isSelf()) {
            mLLContent.setBackgroundResource(R.drawable.chat_bubble_self_bg_light_custom);
        } else {
            mLLContent.setBackgroundResource(R.drawable.chat_bubble_other_bg_light_custom);
        }
        CustomOrderInfoMessage item = null;
        if (msg instanceof CustomOrderInfoMessageBean) {
            CustomOrderInfoMessageBean orderInfoBean = (CustomOrderInfoMessageBean) msg;
            item = orderInfoBean.getCustomOrderInfoMessage();
        }
        // If the message is not a CustomOrderInfoMessageBean or carries no order, binding stops
        // after the background, leaving the image, texts and any earlier click listener unchanged.
        if(item == null){
            return;
        }

        GlideUtils.loadImage(item.blink, mIvVideoImg);
        // Appending an empty string turns price into a String, so setText treats it as text
        // whatever its numeric type.
        mTvPrice.setText(item.price+"");
        mTvTitle.setText(item.title);

        // A final copy is required because item is assigned twice above and so cannot be captured
        // by the anonymous listener.
        final CustomOrderInfoMessage finalItem = item;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no session listener registered, the tap is ignored.
                if(TUIChatImpl.getSessionListener() == null){
                    return;
                }
                if (TUIChatImpl.getSessionListener() != null) {
                    TUIChatImpl.getSessionListener().onOrderClicker(mLLContent.getContext(), finalItem.orderId, finalItem.creator,finalItem.pushType);
                }
            }
        });
    }
}
