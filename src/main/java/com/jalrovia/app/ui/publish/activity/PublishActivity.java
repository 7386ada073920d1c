/*
 * Collects an order posting (cover image, description, one industry, a map location and a price)
 * and submits it through PublishPresenter. init reads the optional video and cover paths from the
 * intent and asks the presenter for the industry list, which comes back in initDictList and fills
 * a four-column grid. submitClick validates the form and uploads the cover, using either the
 * picked Uri or the intent's image path. uploadPicSuccess then builds a PublishUploadBean from the
 * form and submits it, and submitOrderSuccess closes the screen. Location, price and cover arrive
 * through onActivityResult, onKeyboardResult and the picker callback, which store them in fields
 * that are read at upload time.
 */
package com.jalrovia.app.ui.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseApp;
import com.base.activity.BaseLoadActivity;
import com.base.util.GlideUtils;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landavan.lib_photo.ImagePicker;
import com.landavan.lib_photo.PickerConfig;
import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.callback.OnPickResultListener;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.DictListBean;
import com.jalrovia.app.ui.main.pop.TikTokVideoPriceInputPop;
import com.jalrovia.app.ui.mine.activity.MineSettingActivity;
import com.jalrovia.app.ui.publish.adapter.PublishAdapter;
import com.jalrovia.app.ui.publish.contract.PublishContract;
import com.jalrovia.app.ui.publish.presenter.PublishPresenter;
import com.jalrovia.app.ui.publish.upload.PublishUploadBean;
import com.jalrovia.app.util.OnClickUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseLoadActivity<PublishPresenter> implements
        PublishContract.View, BaseQuickAdapter.OnItemClickListener, TikTokVideoPriceInputPop.onKeyboardListener {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_select_pic)
    ImageView mIvSelectPic;
    @BindView(R.id.tv_select_pic)
    TextView mTvSelectPic;
    @BindView(R.id.tv_auth_merchant)
    TextView mTvAuthMerchant;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.cb_check)
    CheckBox mCheckBox;
    @BindView(R.id.cb_merchant)
    CheckBox mCbMerchant;

    /**
     * Request code for the location screen; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_CODE_LOCATION = 1;
    /**
     * Coordinates from the location result; they stay 0 until a location is picked, and are then
     * copied into the upload bean.
     */
    private double mLatitude;
    private double mLongitude;
    private PublishAdapter mAdapter;
    /**
     * Cover picked on this screen; when set, it takes precedence over mTargetPath at upload.
     */
    private Uri mUri;
    private TikTokVideoPriceInputPop mPopPrice;
    /**
     * Video path from the launching intent, passed through unchanged as the bean's videoUrl; it
     * may be null.
     */
    private String mVideoUrl;
    /**
     * Cover path from the launching intent, used as the cover when no image is picked here.
     */
    private String mTargetPath;

    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish;
    }

    @Override
    protected void init() {
        mVideoUrl = getIntent().getStringExtra("video_path");
        mTargetPath = getIntent().getStringExtra("image_path");
        // The intent's image is previewed only when a path was actually passed.
        if (!TextUtils.isEmpty(mTargetPath)) {
            Glide.with(BaseApp.sContext).load(mTargetPath).into(mIvSelectPic);
        }
        mAdapter = new PublishAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mRecycler.setAdapter(mAdapter);
        // The industry list arrives asynchronously in initDictList; until then the grid is empty.
        mPresenter.getIndustryList();
        // Only merchant users see the merchant checkbox; everyone else sees the link to the
        // verification settings instead.
        if (TextUtils.equals(SPUtils.getInstance().getUserInfo().userType, "MERCHANT")) {
            mCbMerchant.setVisibility(View.VISIBLE);
            mTvAuthMerchant.setVisibility(View.GONE);
        } else {
            mCbMerchant.setVisibility(View.GONE);
            mTvAuthMerchant.setVisibility(View.VISIBLE);
        }

        // The tip under the urgent checkbox follows its checked state, including when cbClick
        // unchecks it in code.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTvTip.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * Returns the frame MediaMetadataRetriever picks as representative, encoded as PNG bytes; the
     * quality value has no effect on lossless PNG. Any exception, including one from a null frame,
     * is printed and the method returns null.
     */
    private byte[] getVideoThumb(String path) {
        byte[] videoByte = null;
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            Bitmap bitmap =  media.getFrameAtTime();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            videoByte = output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoByte;
    }

    @Override
    public void initDictList(List<DictListBean> list) {
        // Drops the first entry with an empty dictKey and then stops, so the index shift caused by
        // remove never skips an element. For example, keys "", "A", "B" become "A", "B".
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).dictKey)) {
                list.remove(i);
                break;
            }
        }
        mAdapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection lives in the items' isCheck flags; submitClick and uploadPicSuccess scan those
        // flags for the first checked item.
        mAdapter.setCheck(position);
    }

    @OnClick(R.id.fl_select_pic)
    void selectPicClick() {
        // Allows a single pick with the camera enabled; the result callback reads only index 0.
        PickerConfig config = new PickerConfig().setMaxPickCount(1).setShowCamera(true);
        ImagePicker.getInstance().setPickerConfig(config)
                .setOnPickResultListener(new OnPickResultListener() {
                    @Override
                    public void onPickResult(ArrayList<MediaBean> result) {
                        // Replaces any earlier pick and previews it; a picked Uri wins over
                        // mTargetPath in submitClick and is also handed to the price popup.
                        mUri = result.get(0).uri;
                        GlideUtils.loadImage(mUri, mIvSelectPic);
                    }
                })
                .start(PublishActivity.this);
    }

    @OnClick(R.id.tv_save)
    void saveClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result leaves any earlier location untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_LOCATION) {
            String name = data.getStringExtra("name");
            // Missing coordinates default to 0.
            mLatitude = data.getDoubleExtra("lat", 0);
            mLongitude = data.getDoubleExtra("lng", 0);
            mTvLocation.setText(name);
        }
    }

    @OnClick(R.id.tv_location)
    void locationClick() {
        // The choice comes back through onActivityResult with the extras name, lat and lng.
        startActivityForResult(new Intent(this, SelectMapLocationActivity.class), REQUEST_CODE_LOCATION);
    }

    @OnClick(R.id.tv_price)
    void priceClick() {
        // The popup is built once and reused, with this activity as its result listener.
        if (mPopPrice == null) {
            mPopPrice = new TikTokVideoPriceInputPop(this);
            mPopPrice.setOnKeyboardListener(this);
        }
        // Position is always 0 here; onKeyboardResult ignores the position it receives back.
        mPopPrice.setPosition(0, mUri, mTargetPath);
        mPopPrice.showPopupWindow();
    }

    @Override
    public void onKeyboardResult(double amount, int position) {
        // The label uses double-to-string concatenation, so 10 displays as "¥  10.0". The tag
        // keeps the boxed Double that uploadPicSuccess casts back.
        mTvPrice.setText("¥  " + amount);
        mTvPrice.setTag(amount);
    }

    public void submitClick(View view) {
        // Rapid repeat taps are dropped before any validation runs.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        // Checks run in screen order (cover, description, industry, location, price) and stop at
        // the first failure, showing its message.
        if (mUri == null && TextUtils.isEmpty(mTargetPath)) {
            showErrorInfo("请选择封面");
            return;
        }
        if (TextUtils.isEmpty(UIUtil.getText(mEtContent))) {
            showErrorInfo("请填写你的需求和问题说明");
            return;
        }
        boolean select = false;
        for (DictListBean item : mAdapter.getData()) {
            if (item.isCheck) {
                select = true;
                break;
            }
        }
        if (!select) {
            showErrorInfo("请选择行业");
            return;
        }
        if (TextUtils.isEmpty(UIUtil.getText(mTvLocation))) {
            showErrorInfo("请选择位置");
            return;
        }
        // In this class the price text is set only together with its tag in onKeyboardResult, so
        // this check guards the cast in uploadPicSuccess.
        if (TextUtils.isEmpty(UIUtil.getText(mTvPrice))) {
            showErrorInfo("请输入价格");
            return;
        }
        // Uploads the picked Uri if there is one, otherwise the intent's image path.
        if (mUri != null) {
            mPresenter.uploadImg(this, mUri);
        } else {
            mPresenter.uploadVideoImg(this, mTargetPath);
        }
    }

    @Override
    public void uploadPicSuccess(String url) {
        // The presenter call runs first, then the form is read again. The industry is the first
        // checked item, and orderType stays empty if none is checked.
        mPresenter.deleteVideoImgUrl();
        String orderType = "";
        for (DictListBean item : mAdapter.getData()) {
            if (item.isCheck) {
                orderType = item.dictKey;
                break;
            }
        }
        PublishUploadBean bean = new PublishUploadBean();
        bean.latitude = mLatitude;
        bean.longitude = mLongitude;
        bean.theme = UIUtil.getText(mEtContent);
        bean.orderAddress = UIUtil.getText(mTvLocation);
        // Unboxes the Double tag stored by onKeyboardResult.
        bean.orderAmount = (Double) mTvPrice.getTag();
        bean.orderType = orderType;
        bean.photoUrl = url;
        bean.videoUrl = mVideoUrl;
        // The urgent flag is sent as 1 or 0; the merchant checkbox goes separately as
        // submitOrder's second argument.
        bean.urgentOrder = mCheckBox.isChecked() ? 1 : 0;
        mPresenter.submitOrder(bean, mCbMerchant.isChecked());
    }

    @Override
    public void submitOrderSuccess() {
        // Closes the screen once the order is accepted, without setting a result for the caller.
        finish();
    }

    @OnClick({R.id.cb_check, R.id.cb_merchant, R.id.tv_auth_merchant})
    void cbClick(View view) {
        // Keeps cb_check and cb_merchant mutually exclusive by clicks: checking one clears the
        // other. The auth link opens MineSettingActivity with argument 3.
        switch (view.getId()) {
            case R.id.cb_check:
                if (mCbMerchant.isChecked()) {
                    mCbMerchant.setChecked(false);
                }
                break;
            case R.id.cb_merchant:
                if (mCheckBox.isChecked()) {
                    mCheckBox.setChecked(false);
                }
                break;
            case R.id.tv_auth_merchant:
                MineSettingActivity.startActivity(this, 3);
                break;
            default:
                break;
        }
    }

}
