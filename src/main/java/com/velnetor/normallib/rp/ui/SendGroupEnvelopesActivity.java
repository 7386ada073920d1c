/*
 * Builds the screen for sending a group red envelope, checks the entered count and amount as the
 * user types, and submits the envelope to the server. Both input watchers run the same sequence:
 * validate the count, validate the amount only if the count is valid, recompute the displayed
 * total, then enable or disable the submit button. packetCount, amountStatus and envelopeType are
 * the shared state behind these steps, and one tip view shows whichever error was found. Server
 * init data replaces the default limits and greeting, and a successful send hands the created
 * envelope to PayTypeActivity. finishWithResult returns the envelope id, message, name and type to
 * the caller.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.watcher.SimpleTextWatcher;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.DrawableUtil;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.RpHttpManager;
import com.velnetor.normallib.rp.http.model.InitRpInfo;
import com.velnetor.normallib.rp.http.model.RedEnvelopeModel;
import com.velnetor.normallib.rp.widget.NoUnderClickableSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SendGroupEnvelopesActivity extends BaseActivity {
    /**
     * Count, amount and message inputs are package-visible, so code in the same package can read
     * them directly.
     */
    EditText peakNumInput;
    EditText peakAmountInput;
    EditText peakMessageInput;
    private TextView peakAmountIcon;
    private TextView peakType;
    private TextView amountForShow;
    private TextView groupMemberNum;
        /**
         * One shared tip view for both checks; the count check runs first, and the amount check
         * only runs when the count is valid, so a count error is not overwritten.
         */
        private TextView popMessage;
    private LinearLayout peakNumLayout;
    private LinearLayout peakAmountLayout;
    private Button putinButton;
    private String targetId;
    private int groupNum;

    /**
     * Holds the result of checkPacketCount: the valid count (1..maxCount), or -1 when the field is
     * empty or invalid; updateButtonState needs it above 0.
     */
    int packetCount=-1;

    //红包金额是否合法
    int amountStatus = -1;

    //红包类型(0、普通 1、拼手气)
    int envelopeType = 1;

    //红包id
    private String envelopeId = "";

    //红包留言
    private String message = "";
    /**
     * Set from the init response or from stored preferences, and sent with the envelope; it stays
     * null if neither supplies a value.
     */
    String envelopeName;

    /**
     * Default greeting; the init response replaces it and it becomes the message hint, which is
     * sent when the message field is empty.
     */
    String summary = "恭喜发财，大吉大利！";

    //红包最大个数
    int maxCount = 100;

    /**
     * Clickable part of the type tip: it flips between the two types, redraws the label, then
     * converts the amount so the field matches the new meaning (total or per-envelope).
     */
    private NoUnderClickableSpan toggleSpan = new NoUnderClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (envelopeType == 1) {
                envelopeType = 0;
            } else if (envelopeType == 0) {
                envelopeType = 1;
            }
            updateTypeView();
            convertAmount();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_send_group_peak;
    }

    @Override
    public void initView() {
        popMessage =  (TextView)findViewById(R.id.pop_message);

        peakNumLayout = (LinearLayout)findViewById(R.id.ll_peak_num_layout);
        peakNumInput = (EditText) findViewById(R.id.et_peak_num);
        // Only digit keys are accepted, so the count text cannot contain a sign or decimal point.
        peakNumInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        peakNumInput.setFocusable(true);
        peakNumInput.setFocusableInTouchMode(true);
        peakNumInput.requestFocus();
        peakNumInput.setSelection(peakNumInput.getText().length());
        groupMemberNum = (TextView) findViewById(R.id.tv_group_member_num);
        peakAmountLayout = (LinearLayout) findViewById(R.id.ll_peak_amount_layout);
        peakAmountIcon = (TextView) findViewById(R.id.tv_peak_amount_icon);
        peakAmountInput = (EditText) findViewById(R.id.et_peak_amount);
        peakType = (TextView) findViewById(R.id.tv_peak_type);
        peakMessageInput = (EditText) findViewById(R.id.et_peak_message);
        amountForShow = (TextView) findViewById(R.id.tv_amount_for_show);
        putinButton = (Button) findViewById(R.id.btn_putin);

        // Opens the soft keyboard on the focused count field as soon as the screen is built.
        KeyboardUtil.popInputMethod(peakNumInput);
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        putinButton.setOnClickListener(this);
        peakNumInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The amount is re-checked whenever the count changes, because for normal
                // envelopes the limit depends on count × amount.
                packetCount = checkPacketCount();
                if (packetCount!=-1){
                    amountStatus = checkAmount();
                }
                updateTotalAmount();
                updateButtonState();
            }
        });
        peakAmountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                packetCount = checkPacketCount();
                if (packetCount!=-1){
                    amountStatus = checkAmount();
                }
                updateTotalAmount();
                updateButtonState();
            }
        });
        // Limits where digits can be typed in the amount field; InputMoney below gives the rules.
        peakAmountInput.setFilters(new InputFilter[]{new InputMoney()});
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.btn_putin) {
            // Repeated fast taps are dropped so that only one send request starts.
            if(!NoDoubleClickUtils.isDoubleClick()){
                sendEnvelope();
            }
        } else if (id == R.id.iv_back) {
            KeyboardUtil.hideKeyboard(this);
            finish();
        
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // Values are read from the launch extras; without group_num, groupNum stays 0 and the
        // member-count label is hidden.
        if (bundle != null) {
            targetId = bundle.getString("TargetId");
            groupNum = bundle.getInt("group_num",0);
        }
        if(groupNum <= 0){
            groupMemberNum.setVisibility(View.GONE);
        }else {
            groupMemberNum.setText("本群共" + groupNum  + "人");
        }
        // Views are reset before the init request, so the button stays disabled and the total
        // shows 0.00 until valid input arrives.
        resetViews();
        saveUserId();
        requestInitInfo();
    }

    /**
     * Sends the user credentials to fetch the server-side limits; until a successful response
     * arrives, the default maxCount and limit stay in use, and a failure leaves them unchanged.
     */
    private void requestInitInfo() {
        RpHttpManager.initRedEnvelope(
                context, userid, thirdToken, username, usericon,
                new OkHttpModelCallBack<InitRpInfo>() {
                    @Override
                    public void onSuccess(InitRpInfo initRpInfo) {
                        if(initRpInfo!=null && initRpInfo.isSuccess()){
                            // From here on, checkAmount compares amounts against the server
                            // maximum.
                            maxLimitMoney = initRpInfo.maxLimitMoney;
                            maxCount = initRpInfo.maxCount;
                            summary = initRpInfo.summary;
                            peakMessageInput.setHint(summary);
                            // The partner name is only stored the first time; once saved,
                            // envelopeName is taken from preferences, which finishWithResult
                            // also reads.
                            String storedName = SPManager.getInstance().getString(context, "partner_name", "");
                            if (StringUtil.isEmpty(storedName) && StringUtil.isNotEmptyAndNull(initRpInfo.envelopeName)){
                                SPManager.getInstance().putString(context,"partner_name",initRpInfo.envelopeName);
                                envelopeName = initRpInfo.envelopeName;
                            } else if (!StringUtil.isEmpty(storedName)) {
                                envelopeName = storedName;
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        //初始化失败
                    }
                });
    }

    private void resetViews() {
        popMessage.setVisibility(View.INVISIBLE);
        // mutate() gives this view its own copy of the background drawable, so the alpha change
        // does not affect other views that use the same drawable.
        popMessage.getBackground().mutate().setAlpha(80);
        updateTypeView();
        amountForShow.setText("0.00");
        // The button starts disabled; only updateButtonState enables it.
        setClickable(putinButton, false);
    }

    /**
     * Sets the amount label and the tip line to match envelopeType; type 1 shows a total amount
     * with an icon, type 0 shows a per-envelope amount with no icon.
     */
    final void updateTypeView() {
        String typeTipText = "";
        if (envelopeType == 1) {
            DrawableUtil.setRightDrawable(this, peakAmountIcon, R.drawable.jrmf_rp_ic_pin, true);
            peakAmountIcon.setText("总金额");

            typeTipText = "当前为拼手气红包，改为普通红包";
        } else if (envelopeType == 0) {
            DrawableUtil.setDrawableRightWithIntrinsicBounds(null, peakAmountIcon);
            peakAmountIcon.setText("单个金额");

            typeTipText = "当前为普通红包，改为拼手气红包";
        }

        //查找要替换的文本，设置点击和颜色
        int start = typeTipText.indexOf("，")+1;
        if(start<1){
            return;
        }
        SpannableString ss = new SpannableString(typeTipText);
        ss.setSpan(toggleSpan, start,typeTipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jrmf_b_blue)), start, typeTipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        peakType.setText(ss);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps on a TextView.
        peakType.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void sendEnvelope() {
        KeyboardUtil.hideKeyboard(this);
        DialogDisplay.getInstance().dialogLoading(context, getString(R.string.loading),this);
        // An empty message (after trimming) is sent as the hint text, which holds the greeting
        // from init or the default.
        String hitMessage = StringUtil.isEmpty(peakMessageInput.getText().toString().trim()) ? peakMessageInput.getHint().toString() : peakMessageInput.getText().toString();
        RpHttpManager.sendGroupRedEnvelope(context, userid, thirdToken,
                (peakNumInput.getText().toString()),
                (peakAmountInput.getText().toString()),
                hitMessage.trim(),
                envelopeType,
                envelopeName,
                targetId,
                new OkHttpModelCallBack<RedEnvelopeModel>() {
                    @Override
                    public void onSuccess(RedEnvelopeModel temp) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        // A response that arrives after the screen has begun finishing is ignored,
                        // after the loading dialog is closed.
                        if(isFinishing()){
                            return;
                        }
                        if (temp.isSuccess()) {
                            // The server decides whether payment must force a password: "1" passes
                            // true to the pay screen, and any other value passes false.
                            if ("1".equals(temp.isVailPwd)){
                                gotoPayActivity(
                                        temp,
                                        peakMessageInput.getText().toString().trim(),
                                        peakAmountInput.getText().toString().trim(),
                                        envelopeType,
                                        peakNumInput.getText().toString().trim(),
                                        true);
                            } else {
                                gotoPayActivity(
                                        temp,
                                        peakMessageInput.getText().toString().trim(),
                                        peakAmountInput.getText().toString().trim(),
                                        envelopeType,peakNumInput.getText().toString().trim(),
                                        false);
                            }
                        }else{ToastUtil.showToast(context, temp.respmsg);}
                    }

                    @Override
                    public void onFail(String error) {
                        DialogDisplay.getInstance().dialogCloseLoading(context);
                        ToastUtil.showToast(context, getString(R.string.network_error));
                    }
                });
    }

    private void showTip(String tip) {
        popMessage.setText(tip);
        popMessage.setVisibility(View.VISIBLE);
    }

    /**
     * 更新总金额
     */
    final void updateTotalAmount() {
        //红包个数
        int tempNum = -1;
        // Count and amount are parsed again here rather than using packetCount, so the display
        // reflects the raw text even while a tip is shown.
        String numStr = peakNumInput.getText().toString();
        if (!StringUtil.isEmpty(numStr) && StringUtil.isNumber(numStr)) {
            tempNum = new BigDecimal(numStr).intValue();
        }

        //金额
        float tempAmt = 0;
        String amountStr = peakAmountInput.getText().toString();
        // A leading "." is skipped because checkAmount treats it as invalid, so the total stays
        // 0.00.
        if (!StringUtil.isEmpty(amountStr) && !amountStr.startsWith(".")) {
            tempAmt = new BigDecimal(amountStr).floatValue();
        }

        //红包为拼手气时，总金额为输入框内的金额
        //红包为普通红包时，总金额为  红包个数 * 单个红包金额
        if (tempNum > 0 && tempAmt > 0) {
            BigDecimal temp;
            // Lucky envelopes show the entered value as the total, rounded half-up to 2 places,
            // e.g. 5.005 shows 5.01.
            if (envelopeType == 1) {
                temp = new BigDecimal(amountStr).setScale(2, BigDecimal.ROUND_HALF_UP);
                amountForShow.setText(temp.toString());
            } else if (envelopeType == 0) {
                // Normal envelopes show per-envelope amount × count, e.g. 0.5 × 3 = 1.50.
                temp = new BigDecimal(amountStr).multiply(new BigDecimal(tempNum)).setScale(2, BigDecimal.ROUND_HALF_UP);
                amountForShow.setText(temp.toString());
            }
        } else {
            amountForShow.setText("0.00");
        }
    }

    /**
     * The button is disabled first and re-enabled only when both the count and the amount checks
     * passed.
     */
    final void updateButtonState() {
        setClickable(putinButton, false);
        if (packetCount > 0 && amountStatus > 0) {
            setClickable(putinButton, true);
        }
    }

    /**
     * Called after envelopeType has already been flipped, so the branches describe the target
     * type.
     */
    final void convertAmount(){
        if(envelopeType == 1){
            //单个变总金额
            String amount = amountForShow.getText().toString();
            // Switching to lucky copies the displayed total, which was computed as count × single
            // under the old type, into the amount field.
            peakAmountInput.setText(amount);
        }else if(envelopeType == 0){
            //总金额变单个
            String amount = peakAmountInput.getText().toString();
            String number = peakNumInput.getText().toString();
            if(amount==null||amount.isEmpty()){
                return;
            }
            if(number==null||number.isEmpty()){
                return;
            }
            BigDecimal allMoney = new BigDecimal(amount);
            BigDecimal bigNum = new BigDecimal(number);
            if(bigNum.floatValue() > 0){
                // Switching to normal divides total by count to 3 places half-down, then "#.##"
                // cuts it to 2 places, e.g. 10 ÷ 3 = 3.333 shows 3.33; for 10 ÷ 4 = 2.5 the
                // pattern drops trailing zeros, giving "2.5".
                BigDecimal bigDecimal = allMoney.divide(bigNum,3,BigDecimal.ROUND_HALF_DOWN);
                DecimalFormat df=new DecimalFormat("#.##");
                peakAmountInput.setText(df.format(bigDecimal));
            }
        }
    }
    private void hideTip() {
        popMessage.setText("");

        popMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the count when it is between 1 and maxCount, otherwise -1; each error sets the
     * stroked background and shows a tip, while an empty field clears both and still returns -1.
     */
    final int checkPacketCount() {
        String numStr = peakNumInput.getText().toString();
        if (!StringUtil.isEmpty(numStr)) {
            if (StringUtil.isNumber(numStr)) {
                // intValue() truncates, so an over-long numeric string wraps rather than failing.
                int tempNum = new BigDecimal(numStr).intValue();
                if (tempNum==0){
                    showTip("至少需要设置1个红包");
                    peakNumLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                    return -1;
                }
                if (tempNum > maxCount) {
                    showTip("一次最多可发"+ maxCount +"个红包");
                    peakNumLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                    return -1;
                }
                peakNumLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
                hideTip();
                return tempNum;
            } else {
                showTip("请输入正确个数");
                peakNumLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                return -1;
            }
        }else {
            hideTip();
            peakNumLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
            return -1;
        }
    }

    /**
     * 查检输入框内金额状态
     *
     * @return 检测是否前台都去输入的金额大小在范围内
     */
    final int checkAmount() {
        String str = peakAmountInput.getText().toString();
        if (!StringUtil.isEmpty(str)) {
            if (str.startsWith(".")) {
                showTip("请输入正确金额");
                peakAmountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                return -1;
            }

            double inputAmount = new BigDecimal(str).doubleValue();
            // A zero amount is rejected silently: no tip and a normal background, but the button
            // stays disabled.
            if (inputAmount==0){
                peakAmountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
                hideTip();
                return -1;
            }
            if (inputAmount<0.01) {
                showTip("单个红包金额不可低于0.01元");
                peakAmountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                return -1;
            }
            if (envelopeType == 1) {
                //拼手气
                if (inputAmount > maxLimitMoney) {
                    showTip("红包总金额不可超过" + StringUtil.formatMoney(maxLimitMoney) + "元");
                    peakAmountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                    return -1;
                }
            } else if (envelopeType == 0) {
                //普通红包
                String numStr = peakNumInput.getText().toString();
                if (numStr==null||numStr.isEmpty()){
                    if (inputAmount > maxLimitMoney) {
                        showTip("红包总金额不可超过" + maxLimitMoney + "元");//最大限额
                        peakAmountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                        return -1; 
                    }else {
                        hideTip();
                        peakAmountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
                        return 1;
                    }
                }
                // The count text reaching here has already passed checkPacketCount in the watcher
                // path, so it parses as an integer.
                int number = Integer.valueOf(numStr);
                // For normal envelopes the total is count × per-envelope amount, e.g. 200 × 1.5 =
                // 300 must not exceed maxLimitMoney.
                if (number!=0&&number * inputAmount > maxLimitMoney) {
                    showTip("红包总金额不可超过" + StringUtil.formatMoney(maxLimitMoney) + "元");
                    peakAmountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                    return -1;
                }
            } else {
                // Any envelopeType other than 0 or 1 is treated as invalid.
                return -1;
            }
        } else {
            hideTip();
            peakAmountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
            return -1;
        }
        // Reached only when every check above passed, so the error styling and tip are cleared.
        peakAmountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
        hideTip();
        return 1;
    }

    /**
     * 金额输入过滤
     */
    private class InputMoney implements InputFilter {

            /**
             * Returning "" rejects the typed text, and returning null accepts it unchanged.
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // dest当前已经存在的数据

                if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                    // A "." typed into position 0 rewrites the field to "0." plus the old text and
                    // places the cursor after "0.".
                    peakAmountInput.setText("0" + source + dest);
                    peakAmountInput.setSelection(2);
                }


            // inputfilter只过滤一次source，截取超过的字符串
            //dstart :0  dend:0 source:"1"  dest:"1122" start:0 end:1
                //dstart :3  dend:3 source:"1"  dest:"1123" start:0 end:1
                //dstart :1  dend:1 source:"5"  dest:"3115" start:0 end:1
                if(dstart>=8)return "";//对输入长度做了限制
             // Once the text has at least two digits after the dot, any input after the dot is
             // rejected, e.g. in "12.34" insertion at positions 3, 4 or 5 is refused and at
             // position 2 it is allowed.
             if (dest.toString().indexOf(".")!=-1&&dest.length()-dest.toString().indexOf(".")>2&&dest.length()-dstart<3)return "";

            return null;
        }

    }

    public void gotoPayActivity(RedEnvelopeModel temp, final String message, String amount, int type, String number, boolean isForcePwd) {
        // envelopeId and message are kept in fields because finishWithResult is called later with
        // its own id and reads message from here.
        this.envelopeId = temp.envelopeId;
        // An empty message falls back to the hint text sent with the envelope; this field is
        // returned in finishWithResult.
        this.message = StringUtil.isEmpty(message) ? peakMessageInput.getHint().toString().trim() : message;
        Intent intent = new Intent(this, PayTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("temp", temp);
        intent.putExtras(bundle);
        intent.putExtra("envelopestype", type);
        intent.putExtra("amount", amount);
        intent.putExtra("number", number);
        intent.putExtra("isVailPwd", isForcePwd);
        // Started with startActivity, not for a result.
        startActivity(intent);
    }

    /**
     * 把ID和文字给发送页
     */
    public void finishWithResult(String envelopesID) {
        Intent intent = new Intent();
        intent.putExtra("envelopesID", envelopesID);
        intent.putExtra("envelopeMessage", message);
        // The name is read from preferences rather than from envelopeName, so it is empty when no
        // partner name was ever stored.
        intent.putExtra("envelopeName", SPManager.getInstance().getString(this, "partner_name", ""));
        intent.putExtra("envelopeType", envelopeType);
        setResult(RESULT_OK, intent);
        finish();
    }
}
