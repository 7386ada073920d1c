/*
 * Tops up a wallet from a bound bank card, as a multi-step flow driven by server callbacks.
 * Loading fetches the user's bound cards and shows the first one with its per-order limit, or an
 * add-card row when none are bound. "Next" checks the amount against the selected card's limit and
 * requests a recharge, which returns a trade id. A password dialog then confirms that trade id.
 * The fields bankCards, selectedIndex, payLimit and pwdTradeId carry state between these steps,
 * and a bottom-sheet picker can change the selected card before submitting.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.manager.CusActivityManager;
import com.velnetor.normallib.base.utils.ImageLoadUtil;
import com.velnetor.normallib.base.utils.KeyboardUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.wallet.fragment.InputPwdDialogFragment;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.AccountListModel;
import com.velnetor.normallib.wallet.http.model.BankCardModel;
import com.velnetor.normallib.wallet.http.model.RechargeCodeModel;
import com.velnetor.normallib.wallet.http.model.RechargeResultModel;

import java.util.List;

public class RechargeActivity extends BaseActivity {
    ImageView bankCardIcon;
    TextView cardNameText;
    TextView cardTypeText;
    Button nextButton;
    LinearLayout bankCardLayout;
    TextView mountTipText;
    ClearEditText moneyEdit;
    LinearLayout addCardLayout;

    /**
     * Created on the first showPwdDialog call and reused afterwards, so its listener is registered
     * only once.
     */
    InputPwdDialogFragment pwdDialog;
    private String pwdTradeId;
    private Dialog payTypeDialog;
    private View payTypeView;
    private LinearLayout payTypeContainer;

    /**
     * Stays null until a successful load returns a non-empty list; submitRecharge, fillPayTypeList
     * and selectPayType all read from it.
     */
    List<BankCardModel> bankCards;

    public static void start(Activity context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_recharge;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        bankCardLayout = (LinearLayout) findViewById(R.id.ll_bankCard);
        addCardLayout = (LinearLayout) findViewById(R.id.ll_add_card);
        bankCardIcon = (ImageView) findViewById(R.id.iv_bankCardIcon);
        cardNameText = (TextView) findViewById(R.id.tv_cardName);
        cardTypeText = (TextView) findViewById(R.id.tv_cardType);
        mountTipText = (TextView) findViewById(R.id.tv_mount_tip);
        moneyEdit = (ClearEditText) findViewById(R.id.cet_money);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
    }
    

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("充值");
        // This loading dialog is closed by whichever loadBankCards callback fires.
        DialogDisplay.getInstance().dialogLoading(this, "加载中...", this);
        loadBankCards();
    }

    /**
     * Re-fetches the card list without opening the loading dialog, unlike initData; the success
     * and failure callbacks still call dialogCloseLoading.
     */
    public void refresh() {
        loadBankCards();
    }

    /**
     * 加载银行卡列表
     */
    private void loadBankCards() {
        // userId and thirdToken come from the base class and identify the user to
        // WalletHttpManager; the callback updates the card area from the result.
        WalletHttpManager.getBankCardList(context, userId, thirdToken, new OkHttpModelCallBack<AccountListModel>() {
            @Override
            public void onSuccess(final AccountListModel result) {

                DialogDisplay.getInstance().dialogCloseLoading(RechargeActivity.this);
                // A null model is handled like a network failure: a toast is shown and the card
                // row is hidden.
                if (result == null) {
                    ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
                    bankCardLayout.setVisibility(View.GONE);
                    DialogDisplay.getInstance().dialogCloseLoading(RechargeActivity.this);
                    return;
                }
                if (result.isSuccess()) {

                   //绑定银行卡列表不为空
                    if(result.accountList!=null&&result.accountList.size()>0){
                        addCardLayout.setVisibility(View.GONE);
                        bankCardLayout.setVisibility(View.VISIBLE);
                        //把绑定的银行卡加载到集合中去
                        bankCards = result.accountList;
                        // The first bound card becomes the default, matching selectedIndex's
                        // initial value of 0, so submitRecharge charges this card unless the
                        // picker changes it.
                        BankCardModel bankBean = result.accountList.get(0);
                        cardNameText.setText(bankBean.bankName);
                        cardTypeText.setText(String.format(getString(R.string.jrmf_w_card_des),
                                bankBean.bankCardNoDesc));
                        mountTipText.setVisibility(View.VISIBLE);
                        mountTipText.setText(String.format(getString(R.string.jrmf_w_card_recharge_limit),bankBean.payOrderlimit));
                        // Sets the limit that submitRecharge compares the entered amount against;
                        // it is refreshed again in selectPayType when another card is picked.
                        payLimit=StringUtil.formatMoneyFloat(bankBean.payOrderlimit);
                        if (StringUtil.isNotEmpty(bankBean.logo_url)) {
                            ImageLoadUtil.getInstance().loadImage(bankCardIcon, bankBean.logo_url);
                        }
                        // Raises the keyboard on the amount field once a card is available to
                        // charge.
                        KeyboardUtil.popInputMethod(moneyEdit);
                    }else {
                        addCardLayout.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the tip's space in the layout while
                        // hiding its text.
                        mountTipText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ToastUtil.showToast(context, result.respmsg);
                }
            }

            @Override
            public void onFail(String e) {

                DialogDisplay.getInstance().dialogCloseLoading(RechargeActivity.this);
                ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
                bankCardLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // iv_back is the title bar's back icon, which initListener routes here.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_bankCard) {
            showPayTypeDialog();
        } else if (id == R.id.btn_next) {
            // Throttles rapid taps so one press cannot send two recharge requests.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                submitRecharge();
            }
        } else if (id == R.id.iv_quit) {
            // iv_quit exists only in the picker view, and its listener is attached after
            // payTypeDialog is built, so the dialog exists whenever this branch runs.
            payTypeDialog.dismiss();
        } else if (id == R.id.ll_add_card) {
            AddCardFirstActivity.start(this);
        }
    }

    /**
     * Validates the input and then starts a recharge, which yields the trade id used by the
     * password step; forgetPwd also calls it to obtain a fresh trade id.
     */
    final void submitRecharge() {

        //绑定银行卡列表为空
        if(bankCards==null||bankCards.size()<=0){
            ToastUtil.showToast(context,getString(R.string.jrmf_w_no_card_bind));
            return;
        }

        String amountStr = moneyEdit.getText().toString().trim();

        if (StringUtil.isEmpty(amountStr)) {
            ToastUtil.showToast(context, getString(R.string.jrmf_w_input_recharge_amount));
            return;
        }

        // 处理末尾不正确的输入 ，如“1.”
        if (amountStr.endsWith(".")) {
            // The normalized string is both compared and sent as the amount, while the password
            // dialog receives the raw trimmed field text.
            amountStr = StringUtil.formatMoney(amountStr);
        }

        // For example, if the card's limit parses to 5000 and the user types 6000, the check below
        // rejects the request before any network call.
        float amount=StringUtil.formatMoneyFloat(amountStr);

        if(amount>payLimit){
            ToastUtil.showToast(this,"充值金额超限");
            return;
        }

        // selectedIndex starts at 0 and changes only through selectPayType with a card row's
        // index.
        final BankCardModel bankBean = bankCards.get(selectedIndex);
        final String cardNo = bankBean.bankCardNo;

        DialogDisplay.getInstance().dialogLoading(context, "加载中...", this);
        WalletHttpManager.requestRecharge(context, userId, thirdToken, cardNo, amountStr, new OkHttpModelCallBack<RechargeCodeModel>() {
            @Override
            public void onSuccess(final RechargeCodeModel result) {

                // The loading dialog is closed before the isFinishing check, so it is not left
                // open if the screen is closing.
                DialogDisplay.getInstance().dialogCloseLoading(context);
                // The response may arrive after the user has left the screen, so no further UI is
                // shown in that case.
                if (isFinishing()) {
                    return;
                }
                if (result == null) {
                    ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
                    return;
                }
                if (result.isSuccess()) {
                    ToastUtil.showToast(context, getString(R.string.jrmf_w_send_code_suc));
                    // trade_id links the later confirmRecharge call to this request.
                    showPwdDialog(result.trade_id);
                } else {
                    ToastUtil.showToast(context, result.respmsg);
                }
            }

            @Override
            public void onFail(String e) {

                DialogDisplay.getInstance().dialogCloseLoading(context);
                ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
            }
        });
    }

    /**
     * 输入支付密码
     */
    private void showPwdDialog(final String trade_id) {
        // The trade id is kept in a field because the listener built below is reused on later
        // calls, and it must read the newest id rather than the one captured the first time.
        pwdTradeId = trade_id;
        if (null == pwdDialog) {
            pwdDialog = new InputPwdDialogFragment();
            Bundle args = new Bundle();
            args.putInt("fromKey", 0);
            // This is the current amount text, passed to the dialog through its arguments.
            args.putString("jrmf_w_recharge", moneyEdit.getText().toString().trim());
            pwdDialog.setArguments(args);

            pwdDialog.setListener(new InputPwdDialogFragment.OnPwdListener() {
                @Override
                public void onFinish(final GridPasswordView password) {

                    KeyboardUtil.hideKeyboard(RechargeActivity.this);
                    DialogDisplay.getInstance().dialogLoading(context, getString(R.string.jrmf_w_loading), RechargeActivity.this);
                    // The server receives the stored trade id together with the entered password.
                    WalletHttpManager.confirmRecharge(context, userId, thirdToken, pwdTradeId, password.getPassWord(), new OkHttpModelCallBack<RechargeResultModel>() {
                        @Override
                        public void onSuccess(RechargeResultModel result) {


                            DialogDisplay.getInstance().dialogCloseLoading(context);

                            if (result == null) {
                                ToastUtil.showToast(context, getString(R.string.jrmf_w_recharge_fail));
                                return;
                            }
                            if (result.isSuccess()) {
                                // If the wallet screen is still alive in CusActivityManager, it is
                                // refreshed so its balance reflects the recharge.
                                MyWalletActivity walletActivity = CusActivityManager.getInstance()
                                        .findActivity(MyWalletActivity.class);
                                if (null != walletActivity) {
                                    walletActivity.refresh();
                                }

                                ToastUtil.showToast(context, getString(R.string.jrmf_w_recharge_suc));
                                password.clearPassword();
                                pwdDialog.dismiss();
                                // Closes this screen one second after success; the runnable is
                                // posted through nextButton's handler, so it runs on the main
                                // thread.
                                nextButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);

                            } else {
                                ToastUtil.showToast(context, result.respmsg);
                            }
                        }

                        @Override
                        public void onFail(String e) {

                            DialogDisplay.getInstance().dialogCloseLoading(context);
                            ToastUtil.showToast(context, getString(R.string.jrmf_w_recharge_fail));
                        }
                    });

                }

                @Override
                public void forgetPwd() {
                    // dismissAllowingStateLoss does not throw if the activity's state has already
                    // been saved; a new recharge request then reopens this dialog with a new trade
                    // id.
                    pwdDialog.dismissAllowingStateLoss();
                    submitRecharge();
                }
            });
        } else {
            // On reuse, only the arguments are replaced, so the dialog gets the current amount.
            Bundle args = new Bundle();
            args.putInt("fromKey", 0);
            args.putString("jrmf_w_recharge", moneyEdit.getText().toString().trim());
            pwdDialog.setArguments(args);

        }
        pwdDialog.show(getSupportFragmentManager(), "input_pwd");
    }

    private int payType = -1;
    private int selectedIndex = 0;
    /**
     * Builds the bottom-sheet dialog once and reuses it; the rows are rebuilt on every show so the
     * check mark follows selectedIndex.
     */
    public void showPayTypeDialog() {
        if (null == payTypeDialog) {
            payTypeDialog = new Dialog(this, R.style.Jrmf_w_ActionSheetDialogStyle);
            payTypeView = LayoutInflater.from(this).inflate(R.layout.jrmf_w_dialog_select_pay_type, null);
            payTypeContainer = (LinearLayout) payTypeView.findViewById(R.id.ll_paytype_container);
            payTypeView.findViewById(R.id.iv_quit).setOnClickListener(this);

            fillPayTypeList();

            WindowManager.LayoutParams wl = payTypeDialog.getWindow().getAttributes();

            payTypeDialog.setContentView(payTypeView);
            Window dialogWindow = payTypeDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            // The sheet is 300dp tall, as wide as the screen, and anchored to the bottom by the
            // gravity above.
            wl.height = ScreenUtil.dp2px(this, 300);
            wl.width = ScreenUtil.getScreenWidth(this);
            dialogWindow.setAttributes(dialogWindow.getAttributes());
        } else {
            fillPayTypeList();
        }
        payTypeDialog.show();
    }

    /**
     * 选择支付方式
     */
    final void selectPayType(int payType, int selectIndex) {

        // The new-card row passes -1, which keeps the current selection so submitRecharge still
        // points at a valid card.
        if (selectIndex >= 0) {
            this.selectedIndex = selectIndex;
        }
        payTypeDialog.dismiss();
        this.payType = payType;
        // Value 4 comes only from the new-card row and opens the add-card flow without touching
        // bankCards; card rows pass 5 and fall through to the else branch.
        if (payType == 4) {
            AddCardFirstActivity.start(this);
        }else {
            // Here selectIndex is always a loop index from fillPayTypeList, and the displayed
            // card, logo and limit switch to that card.
            BankCardModel cardDetail = bankCards.get(selectIndex);
            cardNameText.setText(cardDetail.bankName);
            cardTypeText.setText(String.format(getString(R.string.jrmf_w_card_des),
                    cardDetail.bankCardNoDesc));
            mountTipText.setText(String.format(getString(R.string.jrmf_w_card_recharge_limit),cardDetail.payOrderlimit));
            payLimit=StringUtil.formatMoneyFloat(cardDetail.payOrderlimit);
            if (StringUtil.isNotEmpty(cardDetail.logo_url)) {
                ImageLoadUtil.getInstance().loadImage(bankCardIcon, cardDetail.logo_url);
            }
        }

    }
    /**
     * Stays 0 until a card is loaded, but submitRecharge returns before comparing against it when
     * no cards are bound.
     */
    float payLimit;

    private void fillPayTypeList() {
        // The container is cleared first; without this, each show would append another copy of
        // every row.
        payTypeContainer.removeAllViews();
        //判断拉取到的银行卡集合是不是为空
        if(bankCards!=null&&bankCards.size()>0){

            // 填充可用银行卡
            for (int i = 0; i < bankCards.size(); i++) {

                // A final copy of the loop variable is needed so each anonymous listener captures
                // its own row index.
                final int index = i;
                BankCardModel cardDetail = bankCards.get(index);
                RelativeLayout rlCardItemView = (RelativeLayout) View.inflate(context, R.layout.jrmf_w_item_select_pay_type, null);
                RelativeLayout rl_pay_type = (RelativeLayout) rlCardItemView.findViewById(R.id.rl_pay_type);
                ImageView ivSelected = (ImageView) rlCardItemView.findViewById(R.id.iv_selected);
                ImageView imageView = (ImageView) rlCardItemView.findViewById(R.id.iv_bankCardLogo);
                TextView tvName = (TextView) rlCardItemView.findViewById(R.id.tv_cardName);
                tvName.setText(String.format(getString(R.string.jrmf_w_cardname_card_des), cardDetail.bankName, cardDetail.bankCardNoDesc));
                if (StringUtil.isNotEmpty(cardDetail.logo_url)) {
                    ImageLoadUtil.getInstance().loadImage(imageView, cardDetail.logo_url);
                }
                // Only the row matching selectedIndex is explicitly marked as selected.
                if (selectedIndex == index) {
                    ivSelected.setVisibility(View.VISIBLE);
                }
                rl_pay_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPayType(5, index);
                    }
                });
                // Each row spans the full width and is 48dp tall, and all rows stack in the order
                // added: cards, new card, then change.
                payTypeContainer.addView(rlCardItemView, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(context, 48));
            }

            // 快捷支付新卡支付
            RelativeLayout rlNewCard = (RelativeLayout) View.inflate(context, R.layout.jrmf_w_item_new_card, null);
            RelativeLayout rl_new_card = (RelativeLayout) rlNewCard.findViewById(R.id.rl_new_card);
            rl_new_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPayType(4, -1);
                }
            });
            payTypeContainer.addView(rlNewCard, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(context, 48));

            // 切换到其他快捷支付方式
            RelativeLayout rlChange = (RelativeLayout) View.inflate(context, R.layout.jrmf_w_item_select_change, null);
            ImageView imageView = (ImageView) rlChange.findViewById(R.id.iv_changeLogo);
            // mutate() gives this image its own drawable state, so the alpha of 100 (out of 255)
            // does not fade other views that share the same background resource.
            imageView.getBackground().mutate().setAlpha(100);
            payTypeContainer.addView(rlChange, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(context, 48));
        }

    }

}
