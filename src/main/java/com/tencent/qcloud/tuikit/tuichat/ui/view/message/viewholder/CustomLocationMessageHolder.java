/*
 * Renders a custom location message as a white, unpadded item whose inner bubble style depends on
 * whether the current user sent it, showing title and address. Tapping the content frame passes
 * the coordinates and a comma-joined label to the session listener's map navigation.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.TUIChatImpl;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLocationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomLocationMessageHolder extends MessageContentHolder {

    private TextView mTvTitle;
    private TextView mTvAddress;
    private LinearLayout mLLContentLocation;

    public CustomLocationMessageHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvAddress = itemView.findViewById(R.id.tv_content);
        mLLContentLocation = itemView.findViewById(R.id.ll_content_location);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tui_chat_message_item_location;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgArea.setBackgroundResource(R.color.white);
        msgArea.setPadding(0,0,0,0);
        if (msg.isSelf()) {
            mLLContentLocation.setBackgroundResource(R.drawable.chat_bubble_self_bg_light_custom);
        } else {
            mLLContentLocation.setBackgroundResource(R.drawable.chat_bubble_other_bg_light_custom);
        }
        // These defaults mean a message that is not a CustomLocationMessageBean still binds, with
        // empty text and coordinates 0,0.
        double lat = 0;
        double lng = 0;
        String title = "", address = "";
        if (msg instanceof CustomLocationMessageBean) {
            CustomLocationMessageBean locationBean = (CustomLocationMessageBean) msg;
            title = locationBean.getTitle();
            address = locationBean.getAddress();
            lat = locationBean.getLat();
            lng = locationBean.getLng();
        }

        mTvTitle.setText(title);
        mTvAddress.setText(address);

        // Title "Cafe" and address "Main St" give the label "Cafe,Main St"; it is built once per
        // bind.
        StringBuilder sb = new StringBuilder(title).append(",").append(address);
        // The final copies are needed because lat and lng are reassigned above, so the anonymous
        // listener cannot capture them directly.
        final double finalLat = lat;
        final double finalLng = lng;
        // Each bind replaces the listener, so a tap uses the values of the message bound most
        // recently.
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time; without one the tap does nothing.
                if(TUIChatImpl.getSessionListener() == null){
                    return;
                }
                TUIChatImpl.getSessionListener().onGoMapNavigation(mTvTitle.getContext(), finalLat, finalLng, sb.toString());
            }
        });
    }
}
