/*
 * Connects MineSettingDataFragment to its layout. The constructor looks up each required view,
 * assigns it to the fragment's fields, and wires eight clickable views to onClick or cardClick
 * through debouncing listeners. Those clickable views are kept in fields so unbind can detach
 * their listeners. unbind clears everything and may run only once; a second call throws
 * IllegalStateException.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalrovia.app.R;

public class MineSettingDataFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets it to null and uses that null to tell that
     * unbinding has already happened.
     */
    private MineSettingDataFragment target;

    /**
     * Clickable views held only so unbind can remove their listeners later.
     */
    private View view7f0a01b7;
    private View view7f0a01c8;
    private View view7f0a01cb;
    private View view7f0a01b9;
    private View view7f0a01c5;
    private View view7f0a01c1;
    private View view7f0a01ce;
    private View view7f0a01c7;

    public MineSettingDataFragment_ViewBinding(final MineSettingDataFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
        target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'mTvMerchant'", TextView.class);
        // The avatar, nickname, sex, birthday and industry rows all route to onClick, which
        // switches on the view id.
        view = Utils.findRequiredView(source, R.id.fl_avatar, "method 'onClick'");
        view7f0a01b7 = view;
        // DebouncingOnClickListener collapses rapid repeat clicks, so a double tap does not open a
        // picker or screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_nick_name, "method 'onClick'");
        view7f0a01c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_sex, "method 'onClick'");
        view7f0a01cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_birthday, "method 'onClick'");
        view7f0a01b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_industry, "method 'onClick'");
        view7f0a01c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The card, work and merchant rows route to cardClick instead.
        view = Utils.findRequiredView(source, R.id.fl_card, "method 'cardClick'");
        view7f0a01c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_work, "method 'cardClick'");
        view7f0a01ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_merchant, "method 'cardClick'");
        view7f0a01c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineSettingDataFragment target = this.target;
        // Guards against a second unbind, which would otherwise null out fields again and
        // dereference cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields stops it from holding views after they are
        // destroyed.
        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvNickName = null;
        target.mTvSex = null;
        target.mTvDate = null;
        target.mTvIndustry = null;
        target.mTvMobile = null;
        target.mTvIdentity = null;
        target.mTvWork = null;
        target.mTitleView = null;
        target.mTvMerchant = null;

        // Removing each listener drops the view's reference to the anonymous class, which holds
        // the fragment.
        view7f0a01b7.setOnClickListener(null);
        view7f0a01b7 = null;
        view7f0a01c8.setOnClickListener(null);
        view7f0a01c8 = null;
        view7f0a01cb.setOnClickListener(null);
        view7f0a01cb = null;
        view7f0a01b9.setOnClickListener(null);
        view7f0a01b9 = null;
        view7f0a01c5.setOnClickListener(null);
        view7f0a01c5 = null;
        view7f0a01c1.setOnClickListener(null);
        view7f0a01c1 = null;
        view7f0a01ce.setOnClickListener(null);
        view7f0a01ce = null;
        view7f0a01c7.setOnClickListener(null);
        view7f0a01c7 = null;
    }
}
