/*
 * Feeds a vertical pager of full-screen video order cards from a caller-owned list of TikTokBean.
 * Binding a card queues its video with PreloadManager, and detaching the card removes that task
 * again. Taps on the avatar, follow, comment, collect, more and accept views go to one
 * OnItemVideoChildClickListener with the clicked view and position. Title expand or collapse
 * states are kept per position in mPositionsAndStates, so recycled holders restore them. Partial
 * rebinds with the payloads "follow" or "attention" update only the follow button or collect icon.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.TikTokBean;
import com.base.util.DateUtil;
import com.base.util.GlideUtils;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.base.util.ViewUtil;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.inter.OnItemVideoChildClickListener;
import com.jalrovia.app.ui.main.player.cache.PreloadManager;
import com.jalrovia.app.view.ExpandableTextView;
import com.jalrovia.app.view.FollowButton;
import com.jalrovia.app.view.TikTokView;

import java.util.List;

public class TikTokOrderAdapter extends RecyclerView.Adapter<TikTokOrderAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller's changes to the list reach this adapter once
     * it is notified.
     */
    private List<TikTokBean> mVideoBeans;
    /**
     * Title width in pixels, 0 until the first title has been laid out; updateForRecyclerView uses
     * it to decide how the text collapses.
     */
    private int etvWidth;
    /**
     * When false, the accept button and publish time are hidden on every card.
     */
    private boolean mIsNeedAccept;
    private OnItemVideoChildClickListener mOnItemVideoChildClickListener;

    public TikTokOrderAdapter(List<TikTokBean> videoBeans, OnItemVideoChildClickListener onItemVideoChildClickListener, boolean isNeedAccept) {
        mVideoBeans = videoBeans;
        mOnItemVideoChildClickListener = onItemVideoChildClickListener;
        mIsNeedAccept = isNeedAccept;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        TikTokBean bean = mVideoBeans.get(position);
        // The task is keyed by video URL and position; onViewDetachedFromWindow removes it by URL.
        PreloadManager.getInstance(context).addPreloadTask(bean.videoUrl, position);
        GlideUtils.loadImage(bean.photoUrl, holder.mThumb, R.mipmap.ic_video_loading_bg);
        GlideUtils.loadCircleImage(bean.iconUrl, holder.mIvHeader);
        holder.mTvLocation.setText(bean.orderAddress);
        holder.mTvMoney.setText("" + bean.orderAmount);
        // A non-zero urgentOrder adds the urgency icon on the right of the amount, next to the
        // dollar icon on the left.
        if (bean.urgentOrder != 0) {
            holder.mTvMoney.setCompoundDrawables(ViewUtil.getDrawable(R.mipmap.ic_tiktok_dollar), null, ViewUtil.getDrawable(R.mipmap.ic_video_urgency), null);
        } else {
            holder.mTvMoney.setCompoundDrawables(ViewUtil.getDrawable(R.mipmap.ic_tiktok_dollar), null, null, null);
        }
        // Saved so onViewDetachedFromWindow knows which bean this holder last showed.
        holder.mPosition = position;
        // Listeners are replaced on every bind so they report this bind's position, not the
        // position a recycled holder had before.
        setClick(holder.mIvHeader, position);
        setClick(holder.mFollowButton, position);
        setClick(holder.mIvTalk, position);
        setClick(holder.mIvCollect, position);
        setClick(holder.mIvMore, position);
        setClick(holder.mTvAccept, position);

        if (mIsNeedAccept) {
            // The user's own order keeps the accept button INVISIBLE rather than GONE, so the row
            // layout does not shift.
            if (SPUtils.getInstance().isLogin() && TextUtils.equals(bean.creator, SPUtils.getInstance().getUserInfo().userNumber)) {//是自己
                holder.mTvAccept.setVisibility(View.INVISIBLE);
            } else {
                holder.mTvAccept.setVisibility(View.VISIBLE);
            }
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mTvTime.setText(DateUtil.getTimeFormatText(bean.createTime));
        } else {
            holder.mTvAccept.setVisibility(View.INVISIBLE);
            holder.mTvTime.setVisibility(View.INVISIBLE);
        }

        // An empty business marks an order hall card, where only a released order can be accepted;
        // otherwise the card is a purchasable one with an always-enabled buy button.
        if (TextUtils.isEmpty(bean.business)) {//接单大厅
            if (TextUtils.equals(bean.state, "release")) {
                // Once accepted, the button turns gray, reads as accepted and is disabled, so it
                // cannot be tapped twice.
                holder.mTvAccept.setText(bean.isAccept ? "已接单" : "接单");
                holder.mTvAccept.setBackground(UIUtil.getDrawable(bean.isAccept ? R.drawable.sp_btn_gray_dark_5 : R.drawable.sp_btn_blue_5));
                holder.mTvAccept.setEnabled(!bean.isAccept);
            } else {//其它状态显示已接单且不可点击
                holder.mTvAccept.setEnabled(false);
                holder.mTvAccept.setText("已接单");
                holder.mTvAccept.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_gray_dark_5));
            }
        } else {//加工车间
            holder.mTvAccept.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_red_5));
            holder.mTvAccept.setText("购买");
            holder.mTvAccept.setEnabled(true);
        }

        if (bean.isFollow == 0) {//未关注
            holder.mFollowButton.reset();
        } else {
            holder.mFollowButton.end();
        }

        if (bean.isFavorites == 0) {//未收藏
            holder.mIvCollect.setImageResource(R.mipmap.ic_tiktok_collect_un);
        } else {//已收藏
            holder.mIvCollect.setImageResource(R.mipmap.ic_tiktok_collect_on);
        }

        // A posted runnable runs after layout, when getWidth is no longer 0; the first cards bind
        // with width 0, and later ones reuse the cached width.
        if (etvWidth == 0) {
            holder.mTitle.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = holder.mTitle.getWidth();
                }
            });
        }
        // The tag carries the position so the listener below can record the expand state against
        // the right card.
        holder.mTitle.setTag(position);
        holder.mTitle.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                Object obj = view.getTag();
                if (obj != null && obj instanceof Integer) {
                    mPositionsAndStates.put((Integer) obj, view.getExpandState());
                }
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                Object obj = view.getTag();
                if (obj != null && obj instanceof Integer) {
                    mPositionsAndStates.put((Integer) obj, view.getExpandState());
                }
            }
        });
        Integer state = mPositionsAndStates.get(position);
        // Positions with no recorded state fall back to 0.
        holder.mTitle.updateForRecyclerView(bean.theme, etvWidth, state != null ? state : 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // With no payload, super sends the call to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            TikTokBean bean = mVideoBeans.get(position);
            for (Object payload : payloads) {
                // Payloads are applied in order and unknown values are ignored; the follow payload
                // calls start() where a full bind calls end().
                switch (String.valueOf(payload)) {
                    case "follow"://关注
                        if (bean.isFollow == 0) {//未关注
                            holder.mFollowButton.reset();
                        } else {//已关注
                            holder.mFollowButton.start();
                        }
                        break;
                    case "attention"://收藏
                        if (bean.isFavorites == 0) {//未收藏
                            holder.mIvCollect.setImageResource(R.mipmap.ic_tiktok_collect_un);
                        } else {//已收藏
                            holder.mIvCollect.setImageResource(R.mipmap.ic_tiktok_collect_on);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Keyed by adapter position, not by bean, so saved states follow positions when the list
     * changes.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The bounds check skips removal when the list has shrunk below the position this holder
        // last bound.
        if (UIUtil.isListNotEmpty(mVideoBeans) && mVideoBeans.size() - 1 >= holder.mPosition) {
            TikTokBean bean = mVideoBeans.get(holder.mPosition);
            PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(bean.videoUrl);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mVideoBeans != null ? mVideoBeans.size() : 0;
    }

    /**
     * Looks up every child view once; the title and thumbnail are found inside the TikTokView, and
     * the holder is set as the item view's tag so code with only the view can get it back.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ExpandableTextView mTitle;
        public ImageView mThumb;
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public int mPosition;
        private ImageView mIvHeader;
        private TextView mTvMoney;
        private TextView mTvLocation;
        private FollowButton mFollowButton;
        private ImageView mIvTalk;
        private ImageView mIvCollect;
        private ImageView mIvMore;
        private TextView mTvAccept;
        private TextView mTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_view);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            mIvHeader = itemView.findViewById(R.id.iv_header);
            mTvMoney = itemView.findViewById(R.id.tv_money);
            mTvLocation = itemView.findViewById(R.id.tv_location);
            mFollowButton = itemView.findViewById(R.id.btn_follow);
            mIvTalk = itemView.findViewById(R.id.iv_talk);
            mIvCollect = itemView.findViewById(R.id.iv_collect);
            mIvMore = itemView.findViewById(R.id.iv_more);
            mTvAccept = itemView.findViewById(R.id.tv_accept);
            mTvTime = itemView.findViewById(R.id.tv_time);
            itemView.setTag(this);
        }
    }

    /**
     * Clicks are dropped when no listener was given; otherwise the listener gets the tapped view
     * and the position captured at bind time.
     */
    private void setClick(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemVideoChildClickListener != null) {
                    mOnItemVideoChildClickListener.onItemVideoChildClick(view, position);
                }
            }
        });

    }

}
