/*
 * Binds MineFragment to its inflated view in the ButterKnife style. The constructor finds each
 * view by id, assigns the fragment's fields, and attaches debouncing listeners that forward taps
 * to userClick, collectClick, orderClick or onClick. unbind undoes this once: it clears the
 * fragment's fields, detaches every listener and drops its own references. A second unbind throws.
 * Any view that gets a listener is also kept in a field here, so it can be detached later even
 * when the fragment has no field for it.
 */
package com.jalrovia.app.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovia.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private MineFragment target;

  /**
   * Each View field below is kept only so unbind can remove its listener.
   */
  private View todayNumberView;

  private View minePublishView;

  private View mineServiceView;

  private View mineMerchantView;

  private View headerView;

  private View nameView;

  private View vipAmeView;

  /**
   * The rl_* rows and the settings and wallet buttons have no field on the fragment, so these
   * fields are their only reference.
   */
  private View collectRlView;

  private View historyView;

  private View fansView;

  private View attentionView;

  private View settingView;

  private View bankCardView;

  private View withdrawView;

  private View walletView;

  private View balanceAddView;

  private View callCenterView;

  private View couponView;

  private View authView;

  private View invoiceView;

  /**
   * findRequiredView throws IllegalStateException naming the field or method when an id is missing
   * from source, so the layout must hold every id used here.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a listener.
    View view;
    target.mViewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'mViewTitle'");
    target.mTvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'mTvTodayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_number, "field 'mTvTodayNumber' and method 'onClick'");
    // castView checks that the found view really is a TextView and throws with the field
    // description if it is not.
    target.mTvTodayNumber = Utils.castView(view, R.id.tv_today_number, "field 'mTvTodayNumber'", TextView.class);
    todayNumberView = view;
    // DebouncingOnClickListener uses one flag shared by all its instances, so a tap on any bound
    // view blocks further taps until the flag is reset on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_today_number goes to onClick, not to orderClick like the other counters.
        target.onClick(p0);
      }
    });
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // The publish, service and merchant counters all forward to orderClick, which chooses a screen
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_mine_publish, "field 'mTvMinePublish' and method 'orderClick'");
    target.mTvMinePublish = Utils.castView(view, R.id.tv_mine_publish, "field 'mTvMinePublish'", TextView.class);
    minePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_service, "field 'mTvMineService' and method 'orderClick'");
    target.mTvMineService = Utils.castView(view, R.id.tv_mine_service, "field 'mTvMineService'", TextView.class);
    mineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_merchant, "field 'mTvMineMerchant' and method 'orderClick'");
    target.mTvMineMerchant = Utils.castView(view, R.id.tv_mine_merchant, "field 'mTvMineMerchant'", TextView.class);
    mineMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    // These views are display-only: they get fields but no listeners, so they need no entries in
    // the View fields above.
    target.mTvManner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'mTvManner'", TextView.class);
    target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'mTvMajor'", TextView.class);
    target.mTvAging = Utils.findRequiredViewAsType(source, R.id.tv_aging, "field 'mTvAging'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mTvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'mTvSpecialty'", TextView.class);
    // Avatar, name and member number each forward to userClick.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'userClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'userClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_ame, "field 'mTvVipAme' and method 'userClick'");
    target.mTvVipAme = Utils.castView(view, R.id.tv_vip_ame, "field 'mTvVipAme'", TextView.class);
    vipAmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    // The head container is looked up only as a LinearLayout field, with no listener.
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    // The rl_* rows are looked up only for their listeners; the description names the method
    // because there is no field.
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'collectClick'");
    collectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "method 'collectClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'collectClick'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attention, "method 'collectClick'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick(p0);
      }
    });
    // These nine ids, together with tv_today_number above, make up the ten ids in the fragment's
    // onClick annotation.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bank_card, "method 'onClick'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_withdraw, "method 'onClick'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_add, "method 'onClick'");
    balanceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_call_center, "method 'onClick'");
    callCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_auth, "method 'onClick'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_invoice, "method 'onClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind; the first call sets target to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after its view hierarchy is gone.
    target.mViewTitle = null;
    target.mTvTodayMoney = null;
    target.mTvTodayNumber = null;
    target.mTvBalance = null;
    target.mTvMinePublish = null;
    target.mTvMineService = null;
    target.mTvMineMerchant = null;
    target.mTvManner = null;
    target.mTvMajor = null;
    target.mTvAging = null;
    target.mTvCollect = null;
    target.mTvHistory = null;
    target.mTvFans = null;
    target.mTvAttention = null;
    target.mTvSpecialty = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvVipAme = null;
    target.mLlHead = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment and would keep it reachable from the views.
    todayNumberView.setOnClickListener(null);
    todayNumberView = null;
    minePublishView.setOnClickListener(null);
    minePublishView = null;
    mineServiceView.setOnClickListener(null);
    mineServiceView = null;
    mineMerchantView.setOnClickListener(null);
    mineMerchantView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    vipAmeView.setOnClickListener(null);
    vipAmeView = null;
    collectRlView.setOnClickListener(null);
    collectRlView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    balanceAddView.setOnClickListener(null);
    balanceAddView = null;
    callCenterView.setOnClickListener(null);
    callCenterView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    authView.setOnClickListener(null);
    authView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
  }
}
