/*
 * Builds the message-settings screen: five rows, each with a two-line label made of a title and a
 * smaller grey description. It also registers this fragment as the check listener of the
 * mSBMsgInform switch.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;

import com.base.fragment.BaseFragment;
import com.base.util.UIUtil;
import com.base.util.simplifyspan.SimplifySpanBuild;
import com.base.util.simplifyspan.unit.SpecialTextUnit;
import com.base.view.SwitchButton;
import com.jalrovia.app.R;

public class MineSettingMsgFragment extends BaseFragment implements SwitchButton.OnCheckedChangeListener {
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_inform)
    TextView mTvInform;
    @BindView(R.id.tv_interact)
    TextView mTvInteract;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    @BindView(R.id.sb_msg_inform)
    SwitchButton mSBMsgInform;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_setting_msg;
    }

    @Override
    protected void init() {
        mTvService.setText(getTextInfo("推荐消息设置", "推荐消息推送"));
        mTvInform.setText(getTextInfo("通知消息", "系统通知，客服维权等消息"));
        mTvInteract.setText(getTextInfo("互动消息", "留言，回复等消息"));
        mTvAttention.setText(getTextInfo("关注消息", "关注人的相关动态上新等消息"));
        mTvChat.setText(getTextInfo("私聊/交易消息", "私聊，订单进度，物流状态等消息"));
        // Only mSBMsgInform has this listener; the other rows have no switch bound here.
        mSBMsgInform.setOnCheckedChangeListener(this);
    }

    /**
     * Gives the title on the first line, then, after "\n", the content in color999999 with a size
     * argument of 11.0F.
     */
    private SpannableStringBuilder getTextInfo(String title, String content) {
        SimplifySpanBuild mSimplifySpanBuild = new SimplifySpanBuild(title);
        mSimplifySpanBuild.append("\n");
        mSimplifySpanBuild.append(new SpecialTextUnit(content, UIUtil.getColor(R.color.color999999), 11.0F));
        return mSimplifySpanBuild.build();
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
        }
    }
}
