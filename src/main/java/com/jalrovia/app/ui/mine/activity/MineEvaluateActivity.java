/*
 * Collects a three-item star rating, a text review and optional pictures for an order, then
 * submits them to MineEvaluatePresenter in two steps. startActivity packs the order bean and two
 * int flags into the intent. init reads them, fills in the order summary, and picks the criterion
 * labels and star icons by type. The publish button first uploads the picked pictures.
 * uploadSuccess then builds a MineOrderEvaluateUploadBean from the ratings, the text and the
 * returned picture URLs and sends it. addOrderEvaluateSuccess then asks either EventBus or
 * MerchantViewModel for a refresh, depending on the flags, and closes the screen.
 */
package com.jalrovia.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.activity.BaseLoadActivity;
import com.base.bean.EventBean;
import com.base.bean.TikTokBean;
import com.base.util.GlideUtils;
import com.base.util.UIUtil;
import com.base.view.TitleView;
import com.landavan.lib_photo.utils.picture.PictureUtils;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.contract.MineEvaluateContract;
import com.jalrovia.app.ui.mine.model.MerchantViewModel;
import com.jalrovia.app.ui.mine.presenter.MineEvaluatePresenter;
import com.jalrovia.app.ui.mine.upload.MineOrderEvaluateUploadBean;
import com.jalrovia.app.view.RatingBarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单评价
 */

public class MineEvaluateActivity extends BaseLoadActivity<MineEvaluatePresenter> implements MineEvaluateContract.View,
        View.OnClickListener {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.rating_bar_1)
    RatingBarView mRatingBar1;
    @BindView(R.id.rating_bar_2)
    RatingBarView mRatingBar2;
    @BindView(R.id.rating_bar_3)
    RatingBarView mRatingBar3;
    @BindView(R.id.tv_item_1)
    TextView mTvItem1;
    @BindView(R.id.tv_item_2)
    TextView mTvItem2;
    @BindView(R.id.tv_item_3)
    TextView mTvItem3;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    /**
     * Holds the pictures the user picks. Its list is what onClick uploads.
     */
    private PictureUtils mPictureUtils;
    /**
     * A value of 1 selects the first label set and the plain star icons, and any other value
     * selects the second set and the "1" icons. The value is also sent as the evaluation type.
     */
    private int mType;
    /**
     * Read from the "name" extra. A value of 0 refreshes through EventBus, and any other value
     * refreshes through MerchantViewModel.
     */
    private int mOrderType;
    private TikTokBean mTikTokBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_evaluate;
    }

    @Override
    protected MineEvaluatePresenter createPresenter() {
        return new MineEvaluatePresenter();
    }


    @Override
    protected void init() {
        // The title's custom view is inflated without a parent. Its publish button is the only
        // view wired to onClick.
        View view = LayoutInflater.from(this).inflate(R.layout.include_mine_evaluate_title, null, false);
        view.findViewById(R.id.tv_publish).setOnClickListener(this);
        mTitleView.setRightCustomView(view);
        mPictureUtils = new PictureUtils(this, false);
        // Missing extras default to type 1 and order type 0.
        mType = getIntent().getIntExtra("type", 1);
        mOrderType = getIntent().getIntExtra("name", 0);
        // The bean is used straight away on the next lines, so every launch must include the
        // "bean" extra.
        mTikTokBean = getIntent().getParcelableExtra("bean");
        GlideUtils.loadRoundVideoImage(mTikTokBean.photoUrl, mIvImg);
        mTvName.setText(mTikTokBean.theme);
        mTvTotal.setText("¥" + mTikTokBean.orderAmount);
        mTvItem1.setText(mType == 1 ? "态度热情" : "服务态度");
        mTvItem2.setText(mType == 1 ? "要求细节" : "专业技能");
        mTvItem3.setText(mType == 1 ? "支付时效" : "工作实效");
        mRatingBar1.setStarFillDrawable(UIUtil.getDrawable(mType == 1 ? R.mipmap.ic_star_evaluate_on : R.mipmap.ic_star_evaluate_on1));
        mRatingBar1.setStarEmptyDrawable(UIUtil.getDrawable(mType == 1 ? R.mipmap.ic_star_evaluate_un : R.mipmap.ic_star_evaluate_un1));
        mRatingBar2.setStarFillDrawable(UIUtil.getDrawable(mType == 1 ? R.mipmap.ic_star_evaluate_on : R.mipmap.ic_star_evaluate_on1));
        mRatingBar2.setStarEmptyDrawable(UIUtil.getDrawable(mType == 1 ? R.mipmap.ic_star_evaluate_un : R.mipmap.ic_star_evaluate_un1));
        mRatingBar3.setStarFillDrawable(UIUtil.getDrawable(mType == 1 ? R.mipmap.ic_star_evaluate_on : R.mipmap.ic_star_evaluate_on1));
        mRatingBar3.setStarEmptyDrawable(UIUtil.getDrawable(mType == 1 ? R.mipmap.ic_star_evaluate_un : R.mipmap.ic_star_evaluate_un1));
        // All three criteria start at full five stars, so an unchanged form submits 5, 5, 5.
        mRatingBar1.setStar(5);
        mRatingBar2.setStar(5);
        mRatingBar3.setStar(5);
    }

    @Override
    public void onClick(View v) {
        if (mTikTokBean == null) {
            return;
        }
        // Submission waits for uploadSuccess so the uploaded picture URLs can go into the
        // evaluation.
        mPresenter.uploadPics(mPictureUtils.getPicStringList());

    }

    @Override
    public void uploadSuccess(List<String> response) {
        MineOrderEvaluateUploadBean uploadBean = new MineOrderEvaluateUploadBean();
        // The review text is sent in the field code, and the order is identified by the bean's id
        // rather than its orderId.
        uploadBean.code = UIUtil.getText(mEtContent);
        uploadBean.orderId = mTikTokBean.id;
        uploadBean.type = mType;
        uploadBean.item1 = mRatingBar1.getRating();
        uploadBean.item2 = mRatingBar2.getRating();
        uploadBean.item3 = mRatingBar3.getRating();
        uploadBean.orderType = mOrderType;
        // photoUrl stays unset when the upload returns no URLs, for example when no picture was
        // picked.
        if (UIUtil.isListNotEmpty(response)) {
            uploadBean.photoUrl = UIUtil.getList2String(response);
        }
        mPresenter.addOrderEvaluate(uploadBean);
    }

    @Override
    public void addOrderEvaluateSuccess() {
        showErrorInfo("感谢您宝贵的评论~");
        // orderType 0 posts ORDER_REFRESH. Otherwise mType 2 refreshes the personal list and any
        // other mType refreshes the service orders.
        if (mOrderType == 0) {
            EventBus.getDefault().post(new EventBean(EventBean.ORDER_REFRESH));
        }else {
            if (mType == 2){
                MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_PERSONAL);
            }else {
                MerchantViewModel.getInstance().setStartRefresh(MerchantViewModel.RefreshState.REFRESH_SERVICE_ORDER);
            }
        }
        finish();
    }

    /**
     * With orderType 1, type 1 becomes 2 and any other type becomes 1, so 2 becomes 1 and 3 also
     * becomes 1. With any other orderType, type is sent as given.
     */
    public static void startActivity(Activity activity, TikTokBean bean, int type, int orderType) {
        //orderType 为 1 时互换 type 的 1 和 2
        if (orderType == 1){
         type = type == 1 ? 2 : 1;
        }
        Intent intent = new Intent(activity, MineEvaluateActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("type", type);
        intent.putExtra("name", orderType);
        activity.startActivity(intent);
    }
}
