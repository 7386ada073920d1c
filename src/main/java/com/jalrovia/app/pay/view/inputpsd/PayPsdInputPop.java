/*
 * Shows a bottom popup with a twelve-key numeric pad and a six-cell dot display for entering a
 * payment password. The constructor builds one KeyboardModel per key and hands the list to the
 * grid adapter. It then routes each grid tap to onKeyClick by position. The typed digits live in
 * mCurrPsw, which is mirrored into PswView after every change and cleared each time the popup is
 * shown. The close and forget-password buttons also close the popup, and the forget-password one
 * also fires the library's event.
 */
package com.jalrovia.app.pay.view.inputpsd;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalrovia.app.pay.R;
import com.jalrovia.app.pay.imp.PayLibImpl;
import com.jalrovia.app.pay.view.inputpsd.adapter.PswInputGirdViewAdapter;
import com.jalrovia.app.pay.view.inputpsd.model.KeyboardModel;
import com.jalrovia.app.pay.view.inputpsd.view.PswView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 输入支付密码的弹窗，输满6位后回调并关闭
 */
public class PayPsdInputPop extends BasePopupWindow implements View.OnClickListener {

    private PswView mPswView;
    private List<KeyboardModel> mModels;
    private OnPsdInputListener mListener;
    /**
     * Digits typed so far; its length is the number of dots shown, from 0 to 6.
     */
    private String mCurrPsw = "";

    public PayPsdInputPop(Context context, OnPsdInputListener listener) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.pay_pop_psd_input);
        mListener = listener;

        mPswView = (PswView) findViewById(R.id.psw_view);
        GridView gridView = (GridView) findViewById(R.id.gridView);
        findViewById(R.id.iv_pay_psd_close).setOnClickListener(this);
        findViewById(R.id.tv_forget_psd).setOnClickListener(this);

        // 9 为空白键，11 为删除键
        String[] valueList = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "delete"};
        // Parallel to valueList: index i of both arrays feeds the same KeyboardModel. Both must
        // keep the same length and order, since onKeyClick reads keys by grid position.
        String[] letterList = {"", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", "", "delete"};
        mModels = new ArrayList<>();
        for (int i = 0; i < valueList.length; i++) {
            KeyboardModel keyboard = new KeyboardModel();
            keyboard.setKey(valueList[i]);
            keyboard.setKeyEng(letterList[i]);
            mModels.add(keyboard);
        }
        gridView.setAdapter(new PswInputGirdViewAdapter(context, mModels));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onKeyClick(position);
            }
        });
    }

    private void onKeyClick(int position) {
        // Position 9 is the blank key, so a tap on it types nothing.
        if (position == 9) {
            return;
        }
        // Delete drops the last digit and does nothing on an empty password. It refreshes the
        // display either way.
        if (position == 11) {
            if (mCurrPsw.length() > 0) {
                mCurrPsw = mCurrPsw.substring(0, mCurrPsw.length() - 1);
            }
            mPswView.setDatas(mCurrPsw);
            return;
        }
        // Once six digits are entered, further digit taps are ignored.
        if (mCurrPsw.length() == 6) {
            return;
        }
        mCurrPsw = mCurrPsw + mModels.get(position).getKey();
        mPswView.setDatas(mCurrPsw);
        if (mCurrPsw.length() == 6) {
            // The popup closes first, and only then is the full password handed to the listener,
            // when one is set.
            String psd = mCurrPsw;
            dismiss();
            if (mListener != null) {
                mListener.onPsdInput(psd);
            }
        }
    }

    /**
     * 每次打开都从空密码开始
     */
    @Override
    public void showPopupWindow() {
        mCurrPsw = "";
        mPswView.setDatas(mCurrPsw);
        super.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the popup. Only the forget-password one also notifies the library's
        // event listener, and only when one is registered.
        dismiss();
        if (v.getId() == R.id.tv_forget_psd && PayLibImpl.getPayEventListener() != null) {
            PayLibImpl.getPayEventListener().onForgetPayPassword(getContext());
        }
    }

    public interface OnPsdInputListener {
        void onPsdInput(String psd);
    }
}
