/*
 * Reads an order id and type from the intent and asks ShareOrderPresenter for the order detail as
 * soon as init runs. When the presenter calls initOrderDetail, the bean's video and photo paths
 * are prefixed with a host from HttpUrl.host. The photo is then loaded and the creator name is
 * shown followed by a gray " 的作品" suffix. Tapping go-see hands the bean to the session listener
 * when both exist, and a tap on either registered view closes the activity. The static
 * startActivity puts the extras that init reads.
 */
package com.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.R;
import com.base.bean.TikTokBean;
import com.base.contract.ShareOrderContract;
import com.base.presenter.ShareOrderPresenter;
import com.base.util.GlideUtils;
import com.base.util.UIUtil;
import com.base.util.event.BaseAppImpl;
import com.base.util.simplifyspan.SimplifySpanBuild;
import com.base.util.simplifyspan.unit.SpecialTextUnit;

public class ShareOrderDialog extends BaseLoadActivity<ShareOrderPresenter> implements ShareOrderContract.View, View.OnClickListener {

    private ImageView mIvPhoto;
    private TextView mTvName;
    private String mOrderId;
    private String mType;
    private TikTokBean mTikTokBean;

    @Override
    protected ShareOrderPresenter createPresenter() {
        return new ShareOrderPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.dialog_share_order;
    }

    @Override
    protected void init() {
        mOrderId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");

        mIvPhoto = (ImageView) findViewById(R.id.iv_photo);
        mTvName = (TextView) findViewById(R.id.tv_name);
        findViewById(R.id.tv_go_see).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // The photo and name are filled only once the presenter calls initOrderDetail.
        mPresenter.getOrderDetail(mOrderId, mType);

    }

    @Override
    public void initOrderDetail(TikTokBean tikTokBean) {
        mTikTokBean = tikTokBean;
        // The paths are prefixed in place on the same object shown below, so tikTokBean.photoUrl
        // at the Glide call already carries the host.
        this.mTikTokBean.videoUrl = com.base.api.http.HttpUrl.host("https://videofile.example/") + this.mTikTokBean.videoUrl;
        this.mTikTokBean.photoUrl = com.base.api.http.HttpUrl.host("https://videofile.example/") + this.mTikTokBean.photoUrl;

        GlideUtils.loadImage(tikTokBean.photoUrl, mIvPhoto);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(tikTokBean.creatorName);

        simplifySpanBuild.append(new SpecialTextUnit(" 的作品", UIUtil.getColor(R.color.gray)));
        mTvName.setText(simplifySpanBuild.build());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_go_see) {
            // Until the detail arrives mTikTokBean is null, so go-see then only closes the dialog.
            if (BaseAppImpl.getSessionListener() != null && mTikTokBean != null) {
                BaseAppImpl.getSessionListener().onStartOrderDetail(this, mTikTokBean);
            }
        }
        finish();
    }

    /**
     * Puts the id and type extras that init reads, and init passes them to the presenter
     * unchanged.
     */
    public static void startActivity(Activity activity, String id, String type) {
        Intent intent = new Intent(activity, ShareOrderDialog.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
