/*
 * Collects a reason, a description and pictures, then files them through ReportPresenter. init
 * reads the target id and type from the Intent, titles the screen by type, and requests the
 * reasons. The reasons arrive in initDictList as radio buttons. Submitting needs a chosen reason:
 * pictures upload first, and uploadSuccess builds the OrderReportUploadBean from the returned URLs
 * and the form. reportSuccess then shows a message and closes the screen.
 */
package com.jalrovia.app.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.activity.BaseLoadActivity;
import com.base.bean.UserInfoBean;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.base.view.TitleView;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.DictListBean;
import com.jalrovia.app.ui.main.contract.ReportContract;
import com.jalrovia.app.ui.main.presennter.ReportPresenter;
import com.jalrovia.app.ui.main.upload.OrderReportUploadBean;
import com.landavan.lib_photo.utils.picture.PictureUtils;

import java.util.List;

/**
 * 举报/投诉：type 0 举报视频，1 举报用户，2、3 投诉订单，4、5 商家服务售后
 */
public class ReportActivity extends BaseLoadActivity<ReportPresenter> implements ReportContract.View, View.OnClickListener {

    private RadioGroup mRgReason;
    private EditText mEtContent;
    private PictureUtils mPictureUtils;
    private String mId;
    /**
     * Type from the Intent, defaulting to 0. It picks the title and is sent as reportType.
     */
    private int mType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    protected void init() {
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getIntExtra("type", 0);
        TitleView titleView = findViewById(R.id.titleView);
        // Types 2 and 3 get the complaint title, 4 and 5 the after-sales title, and any other
        // value the report title.
        if (mType == 2 || mType == 3) {
            titleView.setMiddleText("投诉");
        } else if (mType == 4 || mType == 5) {
            titleView.setMiddleText("申请售后");
        } else {
            titleView.setMiddleText("举报");
        }
        mRgReason = findViewById(R.id.rg_reason);
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        mPictureUtils = new PictureUtils(this, 3);
        //举报理由
        mPresenter.getReportList();
    }

    @Override
    public void initDictList(List<DictListBean> list) {
        // Old buttons are cleared first, so a repeated callback does not duplicate the reasons.
        mRgReason.removeAllViews();
        for (DictListBean bean : list) {
            RadioButton button = new RadioButton(this);
            // A generated id lets the RadioGroup track the checked button and lets uploadSuccess
            // find it again.
            button.setId(View.generateViewId());
            button.setText(bean.dictValue);
            // The dict key rides in the tag and becomes the submitted reason; the dict value is
            // only displayed.
            button.setTag(bean.dictKey);
            button.setTextColor(UIUtil.getColor(R.color.color333333));
            mRgReason.addView(button);
        }
    }

    @Override
    public void onClick(View v) {
        // -1 means no reason button is checked.
        if (mRgReason.getCheckedRadioButtonId() == -1) {
            showErrorInfo("请选择举报理由");
            return;
        }
        //先上传图片，成功后提交
        mPresenter.uploadPic(this, mPictureUtils.getPicUriList());
    }

    @Override
    public void uploadSuccess(List<String> pic) {
        OrderReportUploadBean bean = new OrderReportUploadBean();
        bean.orderId = mId;
        UserInfoBean userInfo = SPUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            // informant stays unset when no user info is stored.
            bean.informant = userInfo.userNumber;
        }
        // Reads the dict key stored in the tag of the checked reason button.
        bean.reason = (String) findViewById(mRgReason.getCheckedRadioButtonId()).getTag();
        bean.described = UIUtil.getText(mEtContent);
        // photoUrl is set only when the upload returned URLs, joined by UIUtil.getList2String.
        if (UIUtil.isListNotEmpty(pic)) {
            bean.photoUrl = UIUtil.getList2String(pic);
        }
        bean.reportType = mType;
        mPresenter.submitReport(bean);
    }

    @Override
    public void reportSuccess() {
        showErrorInfo("提交成功");
        finish();
    }

    public static void startActivity(Activity activity, String id) {
        // Uses type 0, the video report.
        startActivity(activity, id, 0);
    }

    public static void startActivity(Activity activity, String id, int type) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
