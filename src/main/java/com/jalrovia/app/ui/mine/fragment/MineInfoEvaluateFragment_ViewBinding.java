/*
 * Butter Knife binding for the evaluation fragment: the constructor looks up the three radio
 * buttons and their group by id and assigns them to the fragment's fields, failing if any required
 * view is absent, and unbind sets all four fields back to null.
 */
package com.jalrovia.app.ui.mine.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineInfoEvaluateFragment_ViewBinding implements Unbinder {
  private MineInfoEvaluateFragment target;

  public MineInfoEvaluateFragment_ViewBinding(MineInfoEvaluateFragment target, View source) {
    this.target = target;

    target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    target.mRbGood = Utils.findRequiredViewAsType(source, R.id.rb_good, "field 'mRbGood'", RadioButton.class);
    target.mRbPic = Utils.findRequiredViewAsType(source, R.id.rb_pic, "field 'mRbPic'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MineInfoEvaluateFragment target = this.target;
    // target is read and cleared before the fields are reset, so a repeated unbind finds null and
    // throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbAll = null;
    target.mRbGood = null;
    target.mRbPic = null;
    target.mRadioGroup = null;
  }
}
