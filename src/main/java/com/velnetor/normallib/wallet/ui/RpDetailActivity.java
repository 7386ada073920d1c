/*
 * Shows one red packet's details: a list header with the sender's name and avatar, the blessing,
 * the viewer's grabbed amount and a status line, then a paged list of receive records that ends in
 * a load-more footer row. initData reads the ids from the extras, attaches the adapter, opens a
 * loading dialog and requests page 1. Each successful response raises pageIndex and goes through
 * bindRpInfo, which fills the header and adds records before the footer. When the list is being
 * scrolled and its last row sits exactly at the bottom edge, onScroll asks for the next page while
 * pageIndex <= pageCount and no request is in flight. listHeight is taken once from the first
 * layout and is the reference for that bottom check.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetor.normallib.JrmfClient;
import com.velnetor.normallib.R;
import com.velnetor.normallib.base.adapter.BaseListAdapter;
import com.velnetor.normallib.base.adapter.ViewHolder;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.interfaces.IJrmfUserInfoProvider;
import com.velnetor.normallib.base.interfaces.IUserInfoListener;
import com.velnetor.normallib.base.utils.DrawableUtil;
import com.velnetor.normallib.base.utils.ImageLoadUtil;
import com.velnetor.normallib.base.utils.LogUtil;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ThreadUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.LoadMoreFooter;
import com.velnetor.normallib.wallet.http.model.RpInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 红包详情
 */

public class RpDetailActivity extends BaseActivity implements AbsListView.OnScrollListener {

    private TextView lookHistoryView;

    /**
     * Height of the ListView, captured once after the first layout; it stays 0 until then.
     * onScroll treats the list as scrolled to its end only when the last child's bottom equals
     * this value.
     */
    int listHeight;
    ListView listView;

    private RpDetailAdapter adapter;
    ImageView avatarView;
    TextView usernameView;
    private TextView blessView;
    private TextView recAmountView;
    private TextView rpNumView;
    /**
     * Shared by the activity and the adapter: receive records followed by at most one
     * LoadMoreFooter. Once the footer is added it is kept as the last element.
     */
    private List<Object> dataList;
    /**
     * Null until the first non-empty batch of records arrives; its isLoading flag decides whether
     * the footer row shows a spinner or end text.
     */
    private LoadMoreFooter loadMoreItem;

    private String rpUserId;
    private String rpThirdToken;
    private String rpId;

    /**
     * Next page to request, starting at 1. It is raised only on a successful response, so a page
     * that failed is asked for again on the next scroll to the end.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the latest bound response; it is 0 before any response has been bound.
     */
    private int pageCount;
    /**
     * hasLeft from the latest response; the adapter shows the best-luck mark only while this is 0.
     */
    private int leftCount;
    /**
     * True while the list is being touched or flung; onScroll loads more only in that state.
     */
    private boolean isScrolling = false;
    /**
     * True from the moment a request is sent until either of its callbacks runs.
     */
    private boolean isRequesting = false;

    /**
     * Packs the red packet context into extras. Only userId, thirdToken and rpId are read back in
     * initData, and only when the extras are non-null; fromKey, userName and userIcon are
     * stored but never read here.
     */
    public static void launch(Activity act, int fromKey, String rpUserId, String thirdToken, String rpId, String userName, String avatar) {
        Intent intent = new Intent(act, RpDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        bundle.putString("userId", rpUserId);
        bundle.putString("thirdToken", thirdToken);
        bundle.putString("rpId", rpId);
        bundle.putString("userName", userName);
        bundle.putString("userIcon", avatar);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_rp_detail;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        listView = (ListView) findViewById(R.id.listView);
        lookHistoryView = (TextView) findViewById(R.id.tv_look_rp_history);

        // Inflated without a parent and added as a ListView header, so ListView positions count
        // it, while adapter positions index dataList directly.
        View headerView = View.inflate(this, R.layout.jrmf_w_header_rp_detail, null);

        avatarView = (ImageView) headerView.findViewById(R.id.iv_avatar);
        usernameView = (TextView) headerView.findViewById(R.id.tv_username);
        blessView = (TextView) headerView.findViewById(R.id.tv_bless);
        recAmountView = (TextView) headerView.findViewById(R.id.tv_rec_amount);
        rpNumView = (TextView) headerView.findViewById(R.id.tv_rp_num);

        // Added here, before initData calls setAdapter, so the header is already in place when the
        // adapter is attached.
        listView.addHeaderView(headerView);
    }

    @Override
    public void initListener() {
        titleBar.getIvBack().setOnClickListener(this);
        listView.setOnScrollListener(this);

        // One-shot listener: it records the list height after the first layout, then removes
        // itself, so later layouts (rows being added) never change listHeight.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        listHeight = listView.getHeight();
                        // removeOnGlobalLayoutListener exists only from API 16, so the older,
                        // deprecated name is used on 16 and below.
                        if (Build.VERSION.SDK_INT > 16) {
                            listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
    }

    @Override
    protected void initData(Bundle bundle) {
        // Title comes from the stored "partner_name" preference; an empty string is used if it is
        // absent.
        titleBar.setTitle(SPManager.getInstance().getString(this, "partner_name", ""));
        // All loading sits inside this branch. Without extras no adapter is set and no request is
        // made.
        if (bundle != null) {
            rpUserId = bundle.getString("userId");
            rpThirdToken = bundle.getString("thirdToken");
            rpId = bundle.getString("rpId");

            dataList = new ArrayList<>();
            adapter = new RpDetailAdapter(this, dataList);
            listView.setAdapter(adapter);

            // 随机展示两条提示之一
            Random random = new Random();
            // nextInt(10) gives 0–9: even values pick tip1 and odd values pick tip2, e.g. 4 gives
            // tip1 and 7 gives tip2, so each tip appears about half the time.
            int num = random.nextInt(10);
            int resId = num % 2 == 0 ? R.string.jrmf_w_rp_receive_grab_tip1 : R.string.jrmf_w_rp_receive_grab_tip2;
            lookHistoryView.setText(getString(resId));
            lookHistoryView.setTextColor(getResources().getColor(R.color.jrmf_w_gray));

            // Only this first load opens the dialog; later pages are loaded through loadNextPage
            // without it, though both callbacks still call close.
            DialogDisplay.getInstance().dialogLoading(context, getString(R.string.jrmf_w_loading), this);
            loadRpDetail(rpUserId, rpThirdToken, rpId);
        }
    }


    /**
     * 显示红包数据
     */
    final void bindRpInfo(RpInfoModel model) {
        // Stored before notifyDataSetChanged at the end, so the rows drawn by the adapter see the
        // new remaining count.
        this.leftCount = model.hasLeft;
        String headUrl = model.avatar;
        String username = model.username;

        // With a provider set, the name and avatar come from it for custUid, and model.username
        // and model.avatar are not used. The callback may arrive on another thread, so the view
        // updates are posted to the main thread, and any exception there is only logged.
        IJrmfUserInfoProvider userInfoProvider = JrmfClient.getJrmfUserInfoProvider();
        if (userInfoProvider != null) {
            userInfoProvider.getUserInfo(model.custUid, new IUserInfoListener() {
                @Override
                public void onCallBack(final String userIcon, final String nickName) {
                    ThreadUtil.getInstance().runMainThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (StringUtil.isNotEmpty(nickName)) {
                                    usernameView.setText(String.format(getString(R.string.jrmf_w_who_rp), nickName));
                                }
                                ImageLoadUtil.getInstance().loadImage(avatarView, userIcon);
                            } catch (Exception e) {
                                LogUtil.e("Wallet show nickname or avatar error");
                            }
                        }
                    });
                }
            });
        } else {
            // Without a provider the model's own values are used; an empty name or URL leaves that
            // view unchanged.
            if (StringUtil.isNotEmpty(username)) {
                usernameView.setText(String.format(getString(R.string.jrmf_w_who_rp), username));
            }
            if (StringUtil.isNotEmpty(headUrl)) {
                ImageLoadUtil.getInstance().loadImage(avatarView, headUrl);
            }
        }
        blessView.setText(model.content);
        // The flag passed to DrawableUtil is true only when type is 1.
        if (model.type == 1) {
            DrawableUtil.setRightDrawable(context, usernameView, R.drawable.jrmf_w_ic_pin, true);
        } else {
            DrawableUtil.setRightDrawable(context, usernameView, R.drawable.jrmf_w_ic_pin, false);
        }

        // Shown only when grabMoney is non-empty and parses above 0; otherwise the view is hidden.
        // The span covers every character except the trailing "元", so "8.88元" shows "8.88" at 100
        // px and "元" at the default size.
        if (StringUtil.isNotEmptyAndNull(model.grabMoney) && StringUtil.formatMoneyFloat(model.grabMoney) > 0) {
            SpannableString ss = new SpannableString(model.grabMoney + "元");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(100);
            ss.setSpan(ass, 0, ss.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            recAmountView.setText(ss);
        } else {
            recAmountView.setVisibility(View.GONE);
        }
        // 判断是套根或是拼手气还有是否领取完
        if (model.isGroup == 0) {
            // 单聊
            if (model.isSelf == 1) { // 单聊自己发的红包
                if (model.hasLeft == 0) { // 已领完
                    rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp_done), model.total, model.totalMoney));
                } else {
                    rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp), model.totalMoney));
                    showNoGrabTip();
                }
            } else {
                rpNumView.setText("");
                // This return skips the page count, the record list and notifyDataSetChanged, so
                // for a packet the viewer did not send, dataList stays unchanged and pageCount
                // stays 0.
                return;
            }
        } else {
            // 套根
            if (model.type == 0) {
                // A type-0 group packet with total 1 gets the same text and tip as the single-chat
                // case.
                if (model.total == 1) {
                    // 只抢1个的套根和单聊一样
                    if (model.isSelf == 1) { // 单聊自己发的红包
                        if (model.hasLeft == 0) { // 已领完
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp_done), model.total, model.totalMoney));
                        } else {
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp), model.totalMoney));
                            showNoGrabTip();
                        }
                    } else {
                        rpNumView.setText("");
                        return;
                    }
                } else {// 抢多个
                    if (model.isSelf == 1) { // 自己发的红包
                        // 判断是否未抢和已抢
                        if (model.receTotal == 0) {// 0人领取
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp), model.totalMoney));
                            showNoGrabTip();
                        } else if (model.hasLeft == 0) {// 领完
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp_done), model.total, model.totalMoney));
                        } else {
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_self_rp_has_left),
                                    model.receTotal, model.total, model.recTotalMoney, model.totalMoney));
                            showNoGrabTip();
                        }
                    } else {
                        rpNumView.setText("");
                        return;
                    }
                }
            } else {// 拼手气
                if (model.isSelf == 1) { // 自己发的拼手气红包
                    if (model.hasLeft == 0) {// 领完
                        rpNumView.setText(String.format(getString(R.string.jrmf_w_pin_rp_done),
                                model.total, model.recTotalMoney, model.grabTimes));
                    } else {
                        rpNumView.setText(String.format(getString(R.string.jrmf_w_self_rp_has_left),
                                model.receTotal, model.total, model.recTotalMoney, model.totalMoney));
                        showNoGrabTip();
                    }

                } else {// 其他人的拼手气
                    if (model.hasLeft == 0) {// 领完
                        rpNumView.setText(String.format(getString(R.string.jrmf_w_pin_rp_other_done), model.total, model.grabTimes));
                    } else {
                        rpNumView.setText(String.format(getString(R.string.jrmf_w_pin_rp_other),
                                model.receTotal, model.total));
                    }
                }
            }
        }


        // Set only when the status branches above do not return early.
        pageCount = model.pageCount;

        // The first non-empty batch creates the footer and puts it after the records. Later
        // batches are inserted at size-1, i.e. before the footer: with 10 records plus the footer
        // (size 11), the next 10 go in at index 10 and the footer ends up at index 20. A null or
        // empty batch changes nothing.
        if (model.receiveHistory != null && model.receiveHistory.size() > 0) {
            if (loadMoreItem == null) {
                loadMoreItem = new LoadMoreFooter();
                dataList.addAll(model.receiveHistory);
                dataList.add(loadMoreItem);
            } else {
                dataList.addAll(dataList.size() - 1, model.receiveHistory);
            }

            // More than 9 records in this batch puts the footer in spinner mode; fewer marks the
            // end, e.g. 10 records gives a spinner and 7 gives the end text.
            if (model.receiveHistory.size() > 9) {
                loadMoreItem.isLoading = true;
            } else {
                loadMoreItem.isLoading = false;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the random tip set in initData; it is used only when the viewer sent the packet and
     * some of it is still unclaimed.
     */
    private void showNoGrabTip() {
        lookHistoryView.setVisibility(View.VISIBLE);
        lookHistoryView.setText(getString(R.string.jrmf_w_rp_no_grab_tip));
        lookHistoryView.setTextColor(getResources().getColor(R.color.jrmf_w_gray));
    }


    /**
     * 加载红包详情
     *
     * @param userId     用户id
     * @param thirdToken 验证token
     * @param rpId       红包id
     */
    private void loadRpDetail(String userId, String thirdToken, String rpId) {
        // Set before sending and cleared in both callbacks, so onScroll cannot start a second page
        // request while this one is running.
        isRequesting = true;
        WalletHttpManager.requestRpDetail(context, userId, thirdToken, rpId, pageIndex, new OkHttpModelCallBack<RpInfoModel>() {
            @Override
            public void onSuccess(RpInfoModel rpInfoModel) {
                isRequesting = false;
                DialogDisplay.getInstance().dialogCloseLoading(context);
                // A null model gives a toast, while a non-null model that is not a success is
                // ignored silently, leaving pageIndex unchanged.
                if (rpInfoModel == null) {
                    ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
                    return;
                }
                if (rpInfoModel.isSuccess()) {
                    // Raised before binding: after page 1 is bound pageIndex is 2, so onScroll
                    // loads again only while 2 <= pageCount.
                    pageIndex++;
                    bindRpInfo(rpInfoModel);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                isRequesting = false;
                DialogDisplay.getInstance().dialogCloseLoading(context);
                ToastUtil.showToast(context, getString(R.string.jrmf_w_net_error_l));
            }
        });
    }

    private void loadNextPage() {
        loadRpDetail(rpUserId, rpThirdToken, rpId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_look_rp_history) {
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Any state other than idle (touch scroll or fling) counts as scrolling.
        if (scrollState == SCROLL_STATE_IDLE) {
            isScrolling = false;
        } else {
            isScrolling = true;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // totalItemCount includes the header, so this holds when the last adapter item, normally
        // the footer, is on screen.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            if (isScrolling) {
                boolean loadMore = false;
                View lastChildView = listView.getChildAt(listView.getChildCount() - 1);
                if (lastChildView != null) {
                    int lastChildBottom = lastChildView.getBottom();
                    // The end is reached only when the last child's bottom exactly matches the
                    // height captured at first layout, e.g. 1600 and 1600.
                    if (lastChildBottom == listHeight) {
                        if (pageIndex <= pageCount) {
                            loadMore = true;
                        } else {
                            // Past the last page (e.g. pageIndex 3 with pageCount 2) the footer is
                            // switched from spinner to end text once; after that isLoading is
                            // false and this is skipped.
                            if (loadMoreItem != null && loadMoreItem.isLoading) {
                                loadMoreItem.isLoading = false;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // A new request is made only when no other request is still running.
                if (loadMore && !isRequesting) {
                    loadNextPage();
                }
            }
        }
    }

    /**
     * Reads the activity's dataList and leftCount directly. View type 0 is a receive record and
     * type 1 is the footer.
     */
    class RpDetailAdapter extends BaseListAdapter<Object> {

        public RpDetailAdapter(Context context, List<Object> list) {
            super(context, list);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions here index dataList directly, because ListView offsets them past the
            // header.
            Object obj = dataList.get(position);
            if (obj instanceof LoadMoreFooter) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                RpInfoModel.RpItemModel model = (RpInfoModel.RpItemModel) dataList.get(position);
                ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.jrmf_w_item_rp_detail, position);

                TextView nameView = (TextView) viewHolder.getView(R.id.tv_name);
                TextView timeView = (TextView) viewHolder.getView(R.id.tv_time);
                TextView amountView = (TextView) viewHolder.getView(R.id.tv_amount);
                TextView bestView = (TextView) viewHolder.getView(R.id.tv_best);

                nameView.setText(model.nickname);
                timeView.setText(model.activateTime);
                amountView.setText(model.moneyYuan + "元");

                // The best-luck mark is shown only for a row with isBLuck 1 once nothing is left
                // (leftCount 0); INVISIBLE keeps its space in the row.
                if (model.isBLuck == 1) {
                    if (leftCount != 0) {
                        bestView.setVisibility(View.INVISIBLE);
                    } else {
                        bestView.setVisibility(View.VISIBLE);
                    }
                } else {
                    bestView.setVisibility(View.INVISIBLE);
                }
                return viewHolder.getConvertView();
            }

            ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.jrmf_w_item_list_buttom, position);
            LoadMoreFooter footerItem = (LoadMoreFooter) dataList.get(position);
            ImageView loadProgress = (ImageView) viewHolder.getView(R.id.imageview_progress_spinner);
            TextView titleView = (TextView) viewHolder.getView(R.id.tv_title);
            if (footerItem.isLoading) {
                loadProgress.setVisibility(View.VISIBLE);
                titleView.setText(getString(R.string.jrmf_w_loading));
                // The cast requires the spinner image in this layout to be an AnimationDrawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) loadProgress.getDrawable();
                animationDrawable.start();
            } else {
                loadProgress.setVisibility(View.GONE);

                // The size includes the footer itself: 9 records plus the footer (size 10) shows
                // the bottom text, while 8 records plus the footer (size 9) shows nothing.
                if (dataList != null && dataList.size() >= 10) {
                    titleView.setText(getString(R.string.jrmf_w_to_buttom));
                } else {
                    titleView.setText("");
                }
            }

            return viewHolder.getConvertView();
        }
    }
}
