/*
 * Assigns the title view and edit text of MineSettingDataNameFragment from the layout in the
 * constructor, and clears them in unbind, which throws if called a second time.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalrovia.app.R;

public class MineSettingDataNameFragment_ViewBinding implements Unbinder {
    private MineSettingDataNameFragment target;

    public MineSettingDataNameFragment_ViewBinding(MineSettingDataNameFragment target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has the wrong type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    }

    @Override
    public void unbind() {
        MineSettingDataNameFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mEtContent = null;
    }
}
