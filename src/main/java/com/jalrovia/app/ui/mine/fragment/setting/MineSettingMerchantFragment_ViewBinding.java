/*
 * Binds the fragment's nine view fields to their layout ids when constructed, and clears them
 * again in unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails with the
 * given field description if the id is missing or the view has the wrong type. unbind may be
 * called only once.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalrovia.app.R;
import com.jalrovia.app.view.SelectPictureView;

public class MineSettingMerchantFragment_ViewBinding implements Unbinder {
    private MineSettingMerchantFragment target;

    public MineSettingMerchantFragment_ViewBinding(MineSettingMerchantFragment target, View source) {
        // The target is kept so that unbind can null its fields later; it also marks whether the
        // bindings are still live.
        this.target = target;

        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mTvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'mTvLicense'", TextView.class);
        target.mSpvFront = Utils.findRequiredViewAsType(source, R.id.spv_front, "field 'mSpvFront'", SelectPictureView.class);
        target.mSpvOther = Utils.findRequiredViewAsType(source, R.id.spv_other, "field 'mSpvOther'", SelectPictureView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    }

    @Override
    public void unbind() {
        MineSettingMerchantFragment target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its layout is gone.
        target.mTvStatus = null;
        target.mTvName = null;
        target.mEtName = null;
        target.mTvCode = null;
        target.mEtCode = null;
        target.mTvLicense = null;
        target.mSpvFront = null;
        target.mSpvOther = null;
        target.mTitleView = null;
    }
}
