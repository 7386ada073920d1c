/*
 * Binds the six views of the message-settings fragment by id, and clears them in unbind. If a
 * required id is missing or has the wrong type, the lookup fails and names the field in its
 * message.
 */
package com.jalrovia.app.ui.mine.fragment.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.view.SwitchButton;
import com.jalrovia.app.R;

public class MineSettingMsgFragment_ViewBinding implements Unbinder {
    private MineSettingMsgFragment target;

    public MineSettingMsgFragment_ViewBinding(MineSettingMsgFragment target, View source) {
        // Stored so that unbind can reach the fragment's fields and can tell when it has already
        // run.
        this.target = target;

        target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
        target.mTvInform = Utils.findRequiredViewAsType(source, R.id.tv_inform, "field 'mTvInform'", TextView.class);
        target.mTvInteract = Utils.findRequiredViewAsType(source, R.id.tv_interact, "field 'mTvInteract'", TextView.class);
        target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
        target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
        target.mSBMsgInform = Utils.findRequiredViewAsType(source, R.id.sb_msg_inform, "field 'mSBMsgInform'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        MineSettingMsgFragment target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the fragment keeps no reference to views that are gone.
        target.mTvService = null;
        target.mTvInform = null;
        target.mTvInteract = null;
        target.mTvAttention = null;
        target.mTvChat = null;
        target.mSBMsgInform = null;
    }
}
