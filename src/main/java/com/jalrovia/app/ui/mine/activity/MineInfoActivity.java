/*
 * Profile page for the signed-in user or for another user, chosen by the "id" extra. init works
 * out the user number, hides the follow, chat and block row on one's own page, and asks the
 * presenter for the profile. initOtherInfo fills the header and the follow and block labels; on
 * its first call only, it also builds the works and reviews tabs. Follow and block clicks send the
 * current state to the presenter, whose success callbacks update the stored state and the labels.
 */
package com.jalrovia.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.activity.BaseLoadActivity;
import com.base.bean.UserInfoBean;
import com.base.util.GlideUtils;
import com.base.util.SPUtils;
import com.base.view.TitleView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineOtherInfoBean;
import com.jalrovia.app.ui.mine.contract.MineInfoContract;
import com.jalrovia.app.ui.mine.fragment.MineInfoEvaluateFragment;
import com.jalrovia.app.ui.mine.fragment.MineInfoVideoFragment;
import com.jalrovia.app.ui.mine.presenter.MineInfoPresenter;
import com.jalrovia.app.util.CustomViewPagerAdapter;
import com.jalrovia.app.util.helper.SessionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页：自己的（userNumber 为空）或他人的，下方为作品和评价两页
 */
public class MineInfoActivity extends BaseLoadActivity<MineInfoPresenter> implements MineInfoContract.View, View.OnClickListener {

    private TitleView mTitleView;
    private ImageView mIvHeader;
    private TextView mTvName;
    private TextView mTvNumber;
    private TextView mTvIndustry;
    private TextView mTvAttention;
    private TextView mTvFans;
    private View mLlAction;
    private TextView mTvFollow;
    private TextView mTvBlack;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Null or empty means the caller asked for the own page. init replaces it with the stored
     * user's number when one exists.
     */
    private String mUserNumber;
    /**
     * Null until the first profile arrives; clicks are ignored until then.
     */
    private MineOtherInfoBean mBean;
    /**
     * 1 when followed. Sent to the presenter on each follow click.
     */
    private int mIsFollow;
    /**
     * 1 when blocked. Sent to the presenter on each block click.
     */
    private int mIsBlack;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter();
    }

    @Override
    protected void init() {
        mTitleView = findViewById(R.id.titleView);
        mIvHeader = findViewById(R.id.iv_header);
        mTvName = findViewById(R.id.tv_name);
        mTvNumber = findViewById(R.id.tv_number);
        mTvIndustry = findViewById(R.id.tv_industry);
        mTvAttention = findViewById(R.id.tv_attention);
        mTvFans = findViewById(R.id.tv_fans);
        mLlAction = findViewById(R.id.ll_action);
        mTvFollow = findViewById(R.id.tv_follow);
        mTvBlack = findViewById(R.id.tv_black);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        mTvFollow.setOnClickListener(this);
        mTvBlack.setOnClickListener(this);
        findViewById(R.id.tv_chat).setOnClickListener(this);

        mUserNumber = getIntent().getStringExtra("id");
        UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();
        // 空号码即自己的主页；自己的主页不显示关注、私信、拉黑
        boolean isMine = TextUtils.isEmpty(mUserNumber)
                || userInfo != null && TextUtils.equals(mUserNumber, userInfo.userNumber);
        // Without a stored user, an empty number is kept as it is and passed on to the request.
        if (TextUtils.isEmpty(mUserNumber) && userInfo != null) {
            mUserNumber = userInfo.userNumber;
        }
        mLlAction.setVisibility(isMine ? View.GONE : View.VISIBLE);
        mPresenter.getOtherInfo(mUserNumber);
    }

    @Override
    public void initOtherInfo(MineOtherInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Only the first call builds the tabs. Later calls only refresh the header and the labels.
        boolean isFirst = mBean == null;
        mBean = bean;
        if (bean.userInfo != null) {
            GlideUtils.loadCircleImage(bean.userInfo.avatarUrl, mIvHeader);
            mTvName.setText(bean.userInfo.nickName);
            mTitleView.setMiddleText(bean.userInfo.nickName);
            mTvNumber.setText("会员号：" + bean.userInfo.userNumber);
            mTvIndustry.setText(TextUtils.isEmpty(bean.userInfo.industryTypeCn) ? "暂未设置" : bean.userInfo.industryTypeCn);
        }
        if (bean.userSocial != null) {
            mTvAttention.setText(bean.userSocial.followTotal + " 关注");
            mTvFans.setText(bean.userSocial.followerTotal + " 粉丝");
        }
        // Reuses the success callbacks so the labels and stored states match the loaded profile.
        addOrCancelFansSuccess(bean.isFollow);
        setBlackSuccess(bean.isBlack);
        // 两页只建一次
        if (isFirst) {
            List<Fragment> fragments = new ArrayList<>();
            // Both pages use the resolved number. The works page also gets the served count, or 0
            // when the social data is missing.
            fragments.add(MineInfoVideoFragment.newInstance(mUserNumber,
                    bean.userSocial == null ? 0 : bean.userSocial.myMerServedTotal));
            fragments.add(MineInfoEvaluateFragment.newInstance(mUserNumber));
            List<String> titles = new ArrayList<>();
            titles.add("作品");
            titles.add("评价");
            mViewPager.setAdapter(new CustomViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the page count, 2, keeps both pages alive when switching between
            // them.
            mViewPager.setOffscreenPageLimit(fragments.size());
        }
    }

    @Override
    public void addOrCancelFansSuccess(int status) {
        mIsFollow = status;
        // Any status other than 1 shows the follow label.
        mTvFollow.setText(status == 1 ? "已关注" : "关注");
    }

    @Override
    public void setBlackSuccess(int status) {
        mIsBlack = status;
        mTvBlack.setText(status == 1 ? "移出黑名单" : "拉黑");
    }

    @Override
    public void onClick(View v) {
        if (mBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_follow:
                // 0 关注，1 取消关注
                mPresenter.addOrCancelFans(mUserNumber, mIsFollow);
                break;
            case R.id.tv_black:
                mPresenter.setBlack(mUserNumber, mIsBlack);
                break;
            case R.id.tv_chat:
                if (mBean.userInfo != null) {
                    // Chat needs the nickname and the avatar, so it only opens when userInfo is
                    // present.
                    SessionHelper.startP2PSession(this, mUserNumber, mBean.userInfo.nickName, mBean.userInfo.avatarUrl);
                }
                break;
        }
    }

    /**
     * Pass null or an empty number to open the signed-in user's own page.
     */
    public static void startActivity(Context context, String userNumber) {
        Intent intent = new Intent(context, MineInfoActivity.class);
        intent.putExtra("id", userNumber);
        context.startActivity(intent);
    }
}
