/*
 * Runs the withdrawal screen. The user picks one of the bound bank cards, and for type 1 also a
 * branch province and city, then enters an amount. Confirmation goes through a fee dialog (type 0)
 * or a payment-password dialog (type 1) before reqDeposit sends the deposit request. bankCards,
 * provinces, maxMoney and fee are package-visible and never assigned in this class. The listener
 * classes built here (MoneyTextWatcher, DepositInfoCallback, CardItemClickListener and others)
 * each hold this fragment and call back into its package-visible methods and fields. getDeposit,
 * selectedCard and reqDeposit all rely on cardIndex pointing into bankCards.
 */
package com.velnetor.normallib.wallet.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.BaseFragment;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.fragment.InputPwdErrorDialogFragment;
import com.velnetor.normallib.base.fragment.LoadingDialogFragment;
import com.velnetor.normallib.base.utils.ImageLoadUtil;
import com.velnetor.normallib.base.utils.NoDoubleClickUtils;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.wallet.bean.BranchInfo;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.BankCard;
import com.velnetor.normallib.wallet.http.model.Province;
import com.velnetor.normallib.wallet.ui.AddCardFirstActivity;
import com.velnetor.normallib.wallet.ui.SetPayPwdActivity;
import com.velnetor.normallib.wallet.utils.SelectSubBankUtils;
import com.velnetor.normallib.wallet.widget.VerticalScrollView;

import java.util.List;

/**
 * @describe 提现页面 fragment
 */

public class GetDepositFragment extends BaseFragment {

    LinearLayout bankCardLayout;
    LinearLayout addCardLayout;
    LinearLayout provinceLayout;
    LinearLayout cityLayout;

    TextView limitView;
    TextView tipView;
    TextView overTipView;

    private View dialogView;

    VerticalScrollView scrollView;
    TextView provinceView;
    TextView cityView;
    private TextView bankPromptView;
    private TextView allMoneyView;
    ClearEditText timeInput;

    View nextButton;
    private ClearEditText moneyInput;

    ImageView bankIconView;

    private LinearLayout payTypeContainer;


    TextView cardNameView;
    TextView cardTypeView;
    private Dialog dialog;
    PayPwdDialogFragment payPwdDialog;
    InputPwdErrorDialogFragment feeDialog;

    /**
     * Stays -1 until initData reads the "index" entry from the bundle it receives. Value 0 hides
     * the branch selectors and applies the fee rules, while 1 requires a province and city.
     */
    int depositType = -1;
    int defaultType = 1;
    /**
     * Index into bankCards of the chosen card, starting at the first card. It is read by
     * reqDeposit, getBankNo and fillCardRows, which marks that row as selected.
     */
    int cardIndex = 0;
    /**
     * Last row index passed to selectedCard, including 4 for the add-card entry.
     */
    private int selectedIndex = -1;
    List<Province> provinces;
    List<BankCard> bankCards;

    /**
     * Set to 0 before the province picker opens and to 1 before the city list loads. It is passed
     * to SelectSubBankUtils as the picker mode.
     */
    private int subBankType = 0;
    boolean enabled = true;


    /**
     * Withdrawal limit kept as text and parsed with Double.valueOf at each check. checkOverMoney
     * skips its warning while this is empty.
     */
    String maxMoney;
    /**
     * Used as the minimum amount for type 0 and formatted into the fee confirmation text.
     */
    String fee;

    private String thirdToken;
    private String userId;
    /**
     * Branch province and city codes, names and cnaps sent with the deposit. It is cleared when a
     * different card is chosen, and refilled from the card or through setBranchInfo.
     */
    BranchInfo branchInfo;

    private View.OnLayoutChangeListener keyboardLayoutListener;

    /**
     * The bundle keys "index", "userId" and "thirdToken" match the ones initData reads back.
     */
    public static GetDepositFragment newInstance(int index, String userId, String thirdToken) {

        GetDepositFragment fragment = new GetDepositFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("userId", userId);
        args.putString("thirdToken", thirdToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_fragment_getdeposit;
    }

    @Override
    public void initView() {
        timeInput = (ClearEditText) rootView.findViewById(R.id.cet_get_money_time);
        moneyInput = (ClearEditText) rootView.findViewById(R.id.cet_get_money);

        addCardLayout = (LinearLayout) rootView.findViewById(R.id.ll_add_card);
        bankCardLayout = (LinearLayout) rootView.findViewById(R.id.ll_bankCard);
        bankIconView = (ImageView) rootView.findViewById(R.id.iv_bankIcon);

        cardNameView = (TextView) rootView.findViewById(R.id.tv_cardName);
        cardTypeView = (TextView) rootView.findViewById(R.id.tv_cardType);
        limitView = (TextView) rootView.findViewById(R.id.tv_limit);

        provinceLayout = (LinearLayout) rootView.findViewById(R.id.ll_sub_bank_province);
        cityLayout = (LinearLayout) rootView.findViewById(R.id.ll_sub_bank_city);

        bankPromptView = (TextView) rootView.findViewById(R.id.tv_sup_bank_prompt);
        overTipView = (TextView) rootView.findViewById(R.id.tv_over_tip);
        allMoneyView = (TextView) rootView.findViewById(R.id.tv_all_money);
        tipView = (TextView) rootView.findViewById(R.id.tv_tip);

        provinceView = (TextView) rootView.findViewById(R.id.tv_sub_bank_province);
        cityView = (TextView) rootView.findViewById(R.id.tv_sub_bank_city);

        nextButton = rootView.findViewById(R.id.btn_next);

        scrollView = (VerticalScrollView) rootView.findViewById(R.id.vertical_scrollview);

    }

    @Override
    public void initListener() {
        nextButton.setOnClickListener(this);

        addCardLayout.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);

        allMoneyView.setOnClickListener(this);

        moneyInput.addTextChangedListener(new MoneyTextWatcher(this));
    }

    /**
     * Runs on every edit of the amount field and only warns; it never blocks input. Text that
     * string2double cannot parse returns null and is ignored. For example, with maxMoney "100" and
     * typed "150", 150 > 100 shows the over-limit toast.
     */
    protected void checkOverMoney(CharSequence s) {
        if (StringUtil.isEmpty(maxMoney))
            return;
        Double money = StringUtil.string2double(s.toString());
        if (money == null) return;
        if (money > Double.valueOf(maxMoney)) {
            ToastUtil.showNoWaitToast(activity, getString(R.string.jrmf_w_get_deposit_over));
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // Type, token and user id are restored only when a bundle arrives, and the branch rows are
        // shown or hidden to match. Type 0 hides province, city and the branch prompt. Any other
        // value shows the prompt and switches the tip text. The request is started first, then the
        // loading dialog is shown.
        if (bundle != null) {
            depositType = bundle.getInt("index");
            thirdToken = bundle.getString("thirdToken");
            userId = bundle.getString("userId");
            if (depositType == 0) {
                cityLayout.setVisibility(View.GONE);
                provinceLayout.setVisibility(View.GONE);
                bankPromptView.setVisibility(View.GONE);
            } else {
                bankPromptView.setVisibility(View.VISIBLE);
                tipView.setText(getString(R.string.jrmf_w_deposit_tip));
            }

            loadInfo();
            DialogDisplay.getInstance().dialogLoading(activity, "加载中...");
        }

        // The keyboard listener is attached even when no bundle was passed.
        setKeyboardListener();

    }

    /**
     * The request uses the stored userId and thirdToken, and its result is handled by a
     * DepositInfoCallback bound to this fragment.
     */
    public void loadInfo() {
        WalletHttpManager.getDepositInfo(activity, userId, thirdToken, new DepositInfoCallback(this));
    }

    /**
     * Dispatches clicks by view id for every view registered in initListener, plus the close
     * button of the card picker.
     */
    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.btn_next) {
            // NoDoubleClickUtils filters rapid repeated taps, so one tap starts only one
            // withdrawal flow.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                getDeposit();
            }

        } else if (i == R.id.ll_add_card) {
            AddCardFirstActivity.start(activity);

        } else if (i == R.id.ll_bankCard) {
            showButtomDialog();

        } else if (i == R.id.iv_quit) {
            // The close button exists only in the picker built by showButtomDialog, so dialog has
            // already been created when this runs.
            dialog.dismiss();

        } else if (i == R.id.ll_sub_bank_province) {
            subBankType = 0;
            SelectSubBankUtils.getInstance(getActivity(), provinces).showButtomPop(subBankType, new ProvinceSelectListener(this));

        } else if (i == R.id.ll_sub_bank_city) {
            subBankType = 1;
            String strPro = provinceView.getText().toString();
            // The province label still holding its placeholder text means no province was chosen,
            // so the city list is not loaded.
            if (strPro.equals(getString(R.string.jrmf_w_sub_bank_province))) {
                ToastUtil.showToast(getActivity(), "请先选择省");
                return;
            }
            SelectSubBankUtils.getInstance(getActivity(), provinces).loadCities(userId, thirdToken, new CitySelectListener(this));
        } else if (i == R.id.tv_all_money) {
            // The field gets the formatted limit, and the cursor is placed at the end of the
            // formatted text.
            if (StringUtil.isNotEmpty(maxMoney)) {
                moneyInput.setText(StringUtil.formatMoney(maxMoney));
                moneyInput.setSelection(moneyInput.getText().length());
            }
        }

    }


    /**
     * 提现交易
     */
    private void getDeposit() {
        // Checks run in a fixed order, and the first failure shows a toast and stops: a card is
        // bound; for type 1 a province and city are chosen; the amount is non-empty, does not end
        // in ".", is not above maxMoney, is above zero, and for type 0 is at least fee; then a
        // payment password exists. For example, with type 0, fee "2" and amount "1.5", 1.5 < 2
        // gives the too-low toast.
        if (bankCards != null && bankCards.size() > 0) {
            if (depositType == 1) {
                String province = provinceView.getText().toString();
                String city = cityView.getText().toString();
                if (StringUtil.isEmpty(province) || province.equals(getString(R.string.jrmf_w_sub_bank_province))) {
                    ToastUtil.showToast(activity, getString(R.string.jrmf_w_no_sel_province));
                    return;
                } else if (StringUtil.isEmpty(city) || city.equals(getString(R.string.jrmf_w_sub_bank_city))) {
                    ToastUtil.showToast(activity, getString(R.string.jrmf_w_no_sel_city));
                    return;
                }
            }

            String money = moneyInput.getText().toString().trim();
            if (StringUtil.isEmpty(money)) {
                ToastUtil.showToast(activity, getString(R.string.jrmf_w_no_input_amount));
                return;
            }
            // Double.valueOf would accept "12." as 12.0, so a trailing dot is rejected here as a
            // format error first.
            if (money.endsWith(".")) {
                ToastUtil.showToast(activity, "金额格式错误");
                return;
            }
            if (Double.valueOf(money) > Double.valueOf(maxMoney)) {
                ToastUtil.showNoWaitToast(activity, getString(R.string.jrmf_w_get_deposit_over));
                return;
            }
            if (Double.valueOf(money) <= 0) {
                ToastUtil.showToast(activity, getString(R.string.jrmf_w_input_amount_error));
                return;
            }

            if (depositType == 0 && Double.valueOf(money.trim()) < Double.valueOf(fee.trim())) {
                ToastUtil.showToast(activity, getString(R.string.jrmf_w_get_deposit_low));
                return;
            }
            // A stored value of 0 sends the user to SetPayPwdActivity instead. The default -1,
            // used when nothing is stored, falls through to the confirmation dialogs.
            int isHasPwd = SPManager.getInstance().getInt(activity, "isHasPwd", -1);
            if (isHasPwd == 0) {
                SetPayPwdActivity.start(activity, 7);
                return;
            }

            // Type 0 shows the fee confirmation first, while type 1 goes straight to the password
            // dialog.
            if (depositType == 0) {
                showFeeDialog();
            } else {
                showDialog();
            }

        } else {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_no_card_bind));
        }
    }

    private void showFeeDialog() {
        // The text is formatted with the current fee only when the dialog is first built, and that
        // dialog is reused afterwards.
        if (feeDialog == null) {
            String text = String.format(getString(R.string.jrmf_w_charge_tip_dialog), fee);
            feeDialog = DialogDisplay.getInstance().dialogLeftAndRight(activity, text, "取消", "确定", new FeeDialogListener(this));
        }
        feeDialog.show(activity.getSupportFragmentManager(), "input_pwd_error");
    }

    /**
     * The amount argument is rebuilt on every call, so a reused password dialog always shows the
     * amount currently in the field.
     */
    final void showDialog() {
        if (payPwdDialog == null) {
            payPwdDialog = new PayPwdDialogFragment();
            Bundle args = new Bundle();
            args.putInt("fromKey", 1);
            args.putString("money", moneyInput.getText().toString().trim());
            payPwdDialog.setArguments(args);
            payPwdDialog.setListener(new PayPwdListener(this));
        } else {
            Bundle args = new Bundle();
            args.putInt("fromKey", 1);
            args.putString("money", moneyInput.getText().toString().trim());
            payPwdDialog.setArguments(args);
        }
        payPwdDialog.show(activity.getSupportFragmentManager(), "input_pwd");
    }


    /**
     * Sends the withdrawal for the card at cardIndex. For type 0, branchInfo is null and all
     * branch fields go out as empty strings. The activity is cast to LoadingDialogListener, so the
     * host activity must implement it or the cast throws. depositType + 1 is sent alongside
     * depositType itself, so type 0 sends 1 and type 1 sends 2. DepositCallback also receives the
     * password view.
     */
    final void reqDeposit(final GridPasswordView gridPasswordView) {
        BankCard bankCard = bankCards.get(cardIndex);
        String areaCode = "";
        String areaName = "";
        String cityCode = "";
        String cityName = "";
        String cnaps = "";

        if (branchInfo != null) {
            areaCode = branchInfo.provinceCode;
            areaName = branchInfo.provinceName;
            cityCode = branchInfo.cityCode;
            cityName = branchInfo.cityName;
            cnaps = branchInfo.cnaps;
        }

        DialogDisplay.getInstance().dialogLoading(activity, getString(R.string.jrmf_w_loading), (LoadingDialogFragment.LoadingDialogListener) activity);
        WalletHttpManager.deposit(activity, userId, thirdToken, bankCard.bankCardNo, moneyInput.getText().toString().trim(), depositType + 1,
                areaCode, areaName, cityCode, cityName, cnaps, gridPasswordView.getPassWord(), depositType,
                new DepositCallback(this, gridPasswordView));

    }


    /**
     * The picker dialog and its layout are created once. Later opens only rebuild the rows through
     * fillCardRows, so the check mark follows the current cardIndex.
     */
    public void showButtomDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.Jrmf_w_ActionSheetDialogStyle);
            dialogView = LayoutInflater.from(activity).inflate(R.layout.jrmf_w_dialog_select_pay_type, null);

            payTypeContainer = (LinearLayout) dialogView.findViewById(R.id.ll_paytype_container);
            TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
            tv_title.setText(getString(R.string.jrmf_w_select_bank_card));

            View iv_quit = dialogView.findViewById(R.id.iv_quit);
            iv_quit.setOnClickListener(this);
            fillCardRows();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            params.height = ScreenUtil.dp2px(activity, 300);
            params.width = ScreenUtil.getScreenWidth(activity);

            window.setAttributes(window.getAttributes());
        } else {
            fillCardRows();
        }
        dialog.show();
    }


    /**
     * index is the row kind (4 is handled as the add-card entry) and position is the card's index
     * in bankCards. Choosing a different card clears branchInfo and resets both branch labels to
     * their placeholders. A negative position leaves cardIndex unchanged. For any index other than
     * 4, position must be a valid card index.
     */
    final void selectedCard(int index, int position) {
        if (cardIndex != position) {
            branchInfo = null;
            provinceView.setText(getString(R.string.jrmf_w_sub_bank_province));
            cityView.setText(getString(R.string.jrmf_w_sub_bank_city));

        }
        if (position >= 0) {
            cardIndex = position;
        }

        dialog.dismiss();

        selectedIndex = index;
        if (index == 4) {// 新增银行卡
            AddCardFirstActivity.start(activity);
        } else {
            BankCard bankCard = bankCards.get(position);

            cardNameView.setText(bankCard.bankName);
            cardTypeView.setText(String.format(getString(R.string.jrmf_w_card_des), bankCard.bankCardNoDesc));
            if (StringUtil.isNotEmpty(bankCard.logo_url)) {
                ImageLoadUtil.getInstance().loadImage(bankIconView, bankCard.logo_url);
            }
            // For type 1, a card whose isTransferSuc is 1 fixes the province and city from the
            // card and locks both rows. Otherwise the rows stay selectable. In both cases
            // branchInfo takes the card's province and city, and its cnaps is left as it was.
            if (depositType == 1) {
                if (bankCard.isTransferSuc == 1) {
                    provinceView.setText(bankCard.provinceName);
                    cityView.setText(bankCard.cityName);
                    provinceLayout.setClickable(false);
                    cityLayout.setClickable(false);
                } else {
                    provinceLayout.setClickable(true);
                    cityLayout.setClickable(true);
                }

                if (branchInfo == null)
                    branchInfo = new BranchInfo();
                branchInfo.provinceName = bankCard.provinceName;
                branchInfo.provinceCode = bankCard.provinceCode;
                branchInfo.cityName = bankCard.cityName;
                branchInfo.cityCode = bankCard.cityCode;
            }
        }

    }

    public List<Province> getProvinces() {
        return provinces;
    }

    /**
     * Returns the bank number of the selected card, or an empty string when no cards are loaded.
     */
    public String getBankNo() {
        if (bankCards != null && bankCards.size() > 0) {
            return bankCards.get(cardIndex).bankNo;
        }
        return "";
    }

    /**
     * Clears the picker and adds one 48dp row per card, with the check mark on cardIndex. Each
     * row's CardItemClickListener carries that card's position. A trailing add-card row follows.
     * With no cards, the picker stays empty and even the add-card row is not added.
     */
    private void fillCardRows() {
        payTypeContainer.removeAllViews();
        if (bankCards != null && bankCards.size() > 0) {
            for (int i = 0; i < bankCards.size(); i++) {
                final BankCard bankCard = bankCards.get(i);
                RelativeLayout payTypeLayout = (RelativeLayout) View.inflate(activity, R.layout.jrmf_w_item_select_pay_type, null);

                RelativeLayout rlPayType = (RelativeLayout) payTypeLayout.findViewById(R.id.rl_pay_type);
                ImageView ivSelected = (ImageView) payTypeLayout.findViewById(R.id.iv_selected);

                ImageView ivBankCardLogo = (ImageView) payTypeLayout.findViewById(R.id.iv_bankCardLogo);

                TextView tvCardName = (TextView) payTypeLayout.findViewById(R.id.tv_cardName);
                tvCardName.setText(String.format(getString(R.string.jrmf_w_cardname_card_des), bankCard.bankName,
                        bankCard.bankCardNoDesc));


                if (StringUtil.isNotEmpty(bankCard.logo_url)) {
                    ImageLoadUtil.getInstance().loadImage(ivBankCardLogo, bankCard.logo_url);
                }

                if (cardIndex == i) {
                    ivSelected.setVisibility(View.VISIBLE);
                }


                rlPayType.setOnClickListener(new CardItemClickListener(this, i));
                payTypeContainer.addView(payTypeLayout, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(activity, 48));
            }

            RelativeLayout payTypeLayout = (RelativeLayout) View.inflate(activity, R.layout.jrmf_w_item_new_card, null);

            RelativeLayout rl_new_card = (RelativeLayout) payTypeLayout.findViewById(R.id.rl_new_card);
            rl_new_card.setOnClickListener(new NewCardClickListener(this));
            payTypeContainer.addView(payTypeLayout, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(activity, 48));
        }
    }

    public void setBranchInfo(BranchInfo branchInfo) {
        this.branchInfo = branchInfo;
    }

    private void setKeyboardListener() {
        // Watches layout changes of the whole window's decor view, which change when the soft
        // keyboard opens or closes, and passes them to a KeyboardLayoutListener bound to this
        // fragment.
        keyboardLayoutListener = new KeyboardLayoutListener(this);
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(keyboardLayoutListener);
    }

    @Override
    public void onDestroy() {
        // The shared SelectSubBankUtils instance is released before the fragment itself is
        // destroyed.
        SelectSubBankUtils.Destroy();
        if (keyboardLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        super.onDestroy();
    }
}
