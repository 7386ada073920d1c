/*
 * Binds the view fields of MineEvaluateActivity to views found by ID, and clears them again. The
 * one-argument constructor searches the activity window's decor view. Each lookup is required, so
 * a missing ID or a view of the wrong type throws during construction, and the message names the
 * quoted field. unbind nulls all eleven bound fields and can only succeed once; a second call
 * throws IllegalStateException.
 */
package com.jalrovia.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalrovia.app.R;
import com.jalrovia.app.view.RatingBarView;

public class MineEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind. This is how a repeated unbind is detected.
     */
    private MineEvaluateActivity target;

    public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target, View source) {
        this.target = target;

        // These assignments write straight into the activity's package-visible fields, so field
        // names and types must match the activity's @BindView declarations.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar_1, "field 'mRatingBar1'", RatingBarView.class);
        target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar_2, "field 'mRatingBar2'", RatingBarView.class);
        target.mRatingBar3 = Utils.findRequiredViewAsType(source, R.id.rating_bar_3, "field 'mRatingBar3'", RatingBarView.class);
        target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
        target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
        target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        MineEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind fails fast
        // instead of touching the activity again.
        this.target = null;

        target.mTitleView = null;
        target.mRatingBar1 = null;
        target.mRatingBar2 = null;
        target.mRatingBar3 = null;
        target.mTvItem1 = null;
        target.mTvItem2 = null;
        target.mTvItem3 = null;
        target.mEtContent = null;
        target.mIvImg = null;
        target.mTvName = null;
        target.mTvTotal = null;
    }
}
