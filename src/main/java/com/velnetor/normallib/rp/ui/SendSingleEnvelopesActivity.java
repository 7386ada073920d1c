/*
 * Lets the user enter an amount and a greeting for a single red envelope, checks the amount as it
 * is typed, and sends it to the server before opening the payment screen. At start, loadRpInfo
 * fetches the per-envelope limit, the default greeting and the envelope name. The limit feeds
 * checkAmount, the greeting becomes the hint used when nothing is typed, and the name is cached
 * under the "partner_name" preference. Each edit passes through the InputMoney filter and then
 * checkAmount, which enables the send button and shows a two-decimal amount in amountView.
 * sendEnvelope posts that amount; on success goToPayType records the id and greeting, and
 * returnEnvelopeResult reports them back to the caller.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.watcher.TextWatcherAdapter;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.InitRpInfo;
import com.velnetor.normallib.rp.http.model.RedEnvelopeModel;
import com.velnetor.normallib.rp.widget.ActionBarView;

import java.math.BigDecimal;

/**
 * 单人红包
 */
public class SendSingleEnvelopesActivity extends BaseActivity {
    /**
     * Warning text above the amount field; when hidden it is INVISIBLE rather than GONE, so it
     * keeps its space and the layout does not shift.
     */
    private TextView popMessage;// 提示信息
    private LinearLayout amountLayout;// 金额输入布局
    EditText amountEdit;// 金额
    EditText messageEdit;// 留言
    private TextView amountView;// 金额
    private Button putInButton;// 塞钱进红包

    private String targetId;
    String partnerName; // 红包名称

    /**
     * Filled by goToPayType from the server response; it starts empty, so it is never null before
     * a send.
     */
    private String envelopeId = "";// 红包id
    /**
     * Greeting actually used for the envelope, either typed or taken from the hint;
     * returnEnvelopeResult puts it into the result intent.
     */
    private String envelopeMessage = "";// 红包留言
    /**
     * Overwritten by the server summary in loadRpInfo and shown as the message hint, which
     * sendEnvelope and goToPayType fall back to.
     */
    String summary = "恭喜发财，大吉大利！";// 默认留言信息
    /**
     * Replaced by the server's maxCount once loadRpInfo gets a successful response.
     */
    int maxCount = 100;// 最大红包个数

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_send_single_peak;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        popMessage = (TextView) findViewById(R.id.pop_message);
        popMessage.setVisibility(View.INVISIBLE);
        amountLayout = (LinearLayout) findViewById(R.id.ll_amount_layout);
        amountEdit = (EditText) findViewById(R.id.et_amount);
        messageEdit = (EditText) findViewById(R.id.et_message);
        amountView = (TextView) findViewById(R.id.tv_amount);
        putInButton = (Button) findViewById(R.id.btn_putin);
        // Opens the soft keyboard on the amount field so the user can type at once.
        KeyboardUtil.popInputMethod(amountEdit);
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        putInButton.setOnClickListener(this);
        // Every change, including the rewrite done inside InputMoney, runs checkAmount, so the
        // button state, warning and displayed amount follow the text.
        amountEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkAmount();
            }
        });
        // Filters act before the text changes, so a keystroke they reject never reaches the
        // watcher above.
        amountEdit.setFilters(new InputFilter[]{new InputMoney()});
    }


    @Override
    protected void initData(Bundle bundle) {
        // Without a bundle, or without a "TargetId" entry, targetId stays null when it is passed
        // to sendRedEnvelope.
        if (bundle != null) {
            targetId = bundle.getString("TargetId");
        }

        // 加载红包数据
        loadRpInfo();
        // mutate() gives this view its own copy of the drawable, so an alpha of 80 out of 255
        // (about 31% opaque) does not change other views that share the same background.
        popMessage.getBackground().mutate().setAlpha(80);// 0~255透明度值
        amountView.setText("0.00");
        // The send button stays disabled until checkAmount accepts an amount.
        setClickable(putInButton, false);
        saveUserId();
    }

    /**
     * 加载红包数据
     */
    private void loadRpInfo() {
        // Until this callback succeeds, the current maxLimitMoney, the default summary and a null
        // partnerName stay in effect.
        RpHttpManager.initRedEnvelope(context, userid, thirdToken, username, usericon, new OkHttpModelCallBack<InitRpInfo>() {

            @Override
            public void onSuccess(InitRpInfo initRpInfo) {
                if (initRpInfo != null && initRpInfo.isSuccess()) {
                    // A limit of zero or less is ignored, and the existing maxLimitMoney is kept.
                    if (initRpInfo.singleMaxLimitMoney > 0) {
                        maxLimitMoney = initRpInfo.singleMaxLimitMoney;
                    }
                    maxCount = initRpInfo.maxCount;
                    summary = initRpInfo.summary;
                    messageEdit.setHint(summary);
                    // 只有当红包名称为空时，才赋值
                    if (StringUtil.isEmpty(SPManager.getInstance().getString(context, "partner_name", ""))) {
                        if (StringUtil.isNotEmptyAndNull(initRpInfo.envelopeName)) {
                            SPManager.getInstance().putString(context, "partner_name", initRpInfo.envelopeName);
                            // A name that is already stored is read back in the else branch below.
                            partnerName = initRpInfo.envelopeName;
                        }
                    } else {
                        // Once a name is cached, it wins over any later server value, so the first
                        // non-empty envelopeName stays in use on later launches.
                        partnerName = SPManager.getInstance().getString(context, "partner_name", "");
                    }

                }
            }

            // A failure is silent: the screen keeps its defaults and the user can still send.
            @Override
            public void onFail(String errorCode) {

            }
        });

    }

    @Override
    public void onClick(int id) {
        if (id == R.id.btn_putin) {
            // Taps that NoDoubleClickUtils reports as repeats are dropped, so one press cannot
            // start two send requests.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                sendEnvelope();
            }
        } else if (id == R.id.iv_back) {
            // The keyboard is hidden before finish so it does not stay over the previous screen.
            KeyboardUtil.hideKeyboard(this);
            finish();
        }
    }

    /**
     * 检查红包金额是否合法
     */
    final void checkAmount() {

        // Take "150" with maxLimitMoney 200: it is not empty, has no leading dot, is at least 0.01
        // and at most 200, so the warning hides and the button is enabled; "250" shows the
        // over-limit warning and disables it.
        String temp = amountEdit.getText().toString();
        if (!StringUtil.isEmpty(temp)) {
            // A leading dot can still appear, for example when the digits before it are deleted,
            // because the filter only rewrites a typed dot; it is rejected outright.
            if (temp.startsWith(".")) {
                showPopMessage("请输入正确金额");
                amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                setClickable(putInButton, false);
            } else {
                BigDecimal price = new BigDecimal(temp);
                // Comparisons below use this float, so the limits are checked in float precision.
                float amount = price.floatValue();
                // Zero, such as "0" or "0.00", is not an error, only not sendable, so no warning
                // is shown.
                if (amount == 0) {
                    hidePopMessage();
                    amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
                    setClickable(putInButton, false);
                } else if (amount < 0.01f) {
                    showPopMessage("单个红包金额不可低于0.01元");
                    amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                    setClickable(putInButton, false);
                } else if (amount > maxLimitMoney) {
                    showPopMessage("单个红包金额不可超过" + StringUtil.formatMoney(maxLimitMoney) + "元");
                    amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                    setClickable(putInButton, false);
                } else {
                    hidePopMessage();
                    amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
                    setClickable(putInButton, true);
                }

                // The display rounds half up to two places: "3.4" shows 3.40 and "0.005" shows
                // 0.01, while the warning above still blocks sending.
                if (amount > 0) {
                    price = price.setScale(2, BigDecimal.ROUND_HALF_UP);
                    amountView.setText(price.toString());
                } else {
                    amountView.setText("0.00");
                }
            }

        } else {
            // An empty field returns every visual to its initial state.
            hidePopMessage();
            setClickable(putInButton, false);
            amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
            amountView.setText("0.00");
        }
    }

    /**
     * 发红包请求
     */
    private void sendEnvelope() {
        KeyboardUtil.hideKeyboard(this);
        // Both callbacks below close this loading dialog.
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading), this);
        // When nothing is typed, msg falls back to the hint, which is the server summary or the
        // default greeting.
        String msg = messageEdit.getText().toString().trim();
        if (!StringUtil.isNotEmpty(msg)) {
            msg = messageEdit.getHint().toString().trim();
        }
        // The amount sent is amountView's two-decimal text, not the raw field, so "5" is posted as
        // 5.00.
        RpHttpManager.sendRedEnvelope(context, userid, thirdToken, amountView.getText()
                .toString(), msg, targetId, partnerName, new OkHttpModelCallBack<RedEnvelopeModel>() {

            @Override
            public void onSuccess(final RedEnvelopeModel temp) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                // If the screen is already closing, the result is dropped and the payment screen
                // is not opened.
                if (isFinishing()) {
                    return;
                }
                if (temp.isSuccess()) {
                    // Both branches differ only in the pwd flag passed on; the typed message, not
                    // the hint fallback, goes to goToPayType, which substitutes the hint when
                    // empty.
                    if ("1".equals(temp.isVailPwd)) {
                        goToPayType(temp, messageEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), 2, "1", true);
                    } else {
                        goToPayType(temp, messageEdit.getText().toString().trim(), amountEdit.getText().toString().trim(), 2, "1", false);
                    }
                } else {
                    // The server's respmsg is shown as the error.
                    ToastUtil.showToast(context, temp.respmsg);
                }
            }

            @Override
            public void onFail(String errorCode) {
                DialogDisplay.getInstance().dialogCloseLoading(context);
                ToastUtil.showToast(context, getString(R.string.network_error));
            }
        });
    }

    /**
     * 显示提示信息
     */
    private void showPopMessage(String msg) {
        popMessage.setText(msg);
        popMessage.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏提示信息
     */
    private void hidePopMessage() {
        popMessage.setText("");
        popMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * 发红包跳转支付界面
     */
    public void goToPayType(RedEnvelopeModel temp, String message, String amount, int type, String number, boolean pwd) {
        // Stores the id and greeting on the activity so returnEnvelopeResult can report them
        // later; an empty greeting becomes the trimmed hint.
        envelopeId = temp.envelopeId;
        envelopeMessage = message;
        if (envelopeMessage == null || envelopeMessage.length() == 0) {
            envelopeMessage = messageEdit.getHint().toString().trim();
        }
        Intent intent = new Intent(SendSingleEnvelopesActivity.this, PayTypeActivity.class);
        Bundle bundle = new Bundle();
        // The whole response travels as a Serializable extra, which putSerializable requires of
        // RedEnvelopeModel.
        bundle.putSerializable("temp", temp);
        intent.putExtras(bundle);
        // sendEnvelope passes 2 and "1" here; the same 2 is returned as envelopeType in
        // returnEnvelopeResult.
        intent.putExtra("envelopestype", type);
        intent.putExtra("amount", amount);
        intent.putExtra("number", number);
        intent.putExtra("isVailPwd", pwd);
        startActivity(intent);
    }

    /**
     * 发红包返回结果
     */
    public void returnEnvelopeResult(String envelopesID) {
        // The result carries the given envelope id, the stored envelopeMessage and the cached
        // name, and the activity then finishes with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("envelopesID", envelopesID);
        intent.putExtra("envelopeMessage", envelopeMessage);
        // The name is read again from preferences, so it matches what loadRpInfo cached even when
        // partnerName was never set.
        String name = SPManager.getInstance().getString(SendSingleEnvelopesActivity.this, "partner_name", "");
        intent.putExtra("envelopeName", name);
        intent.putExtra("envelopeType", 2);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 红包金额过滤
     */
    private class InputMoney implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A dot typed at the very start rewrites the field as "0." followed by the existing
            // text and puts the cursor just after the dot.
            if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                amountEdit.setText("0" + source + dest);
                amountEdit.setSelection(2);
            }
            // Insertions that start at index 8 or later are discarded, so appending to an
            // eight-character value does nothing.
            if (dstart >= 8)
            {
                return "";
            } else if (dest.toString().indexOf(".") != -1) {

                // Take "12.34" (length 5, dot at 2, so 5-2=3>2): typing at index 5 or 4 gives
                // 5-dstart<3 and is refused, while typing at index 1 in the integer part is
                // allowed.
                if (dest.length() - dest.toString().indexOf(".") > 2 && dest.length() - dstart < 3) {
                    return "";
                }
            }
            // Returning null keeps the typed text unchanged.
            return null;
        }
    }

}
