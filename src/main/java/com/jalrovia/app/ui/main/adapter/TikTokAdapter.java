/*
 * Drives a vertical full-screen video feed. Binding a row queues its video for preloading and
 * fills in the cover, author, address, distance, price and order status, and taps on the row's
 * action views go to one listener together with the row position. Payload rebinds refresh only the
 * follow, favourite or accept state after the host has changed the bean. Detaching a row removes
 * its preload task, and each title's expand state is kept per position so that a recycled holder
 * can restore it.
 */
package com.jalrovia.app.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.base.bean.TikTokBean;
import com.base.util.DateUtil;
import com.base.util.GlideUtils;
import com.base.util.MathUtil;
import com.base.util.NumberUtil;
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

public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.ViewHolder> {

    /**
     * Origin for the distance label. It stays null until setStartLatLng is called, and while it is
     * null getDistance returns an empty string, which clears the label.
     */
    private LatLng mStartLatLng;
    /**
     * Title expand state keyed by adapter position. The expand listener writes it and binding
     * reads it back; a position with no entry falls back to state 0.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    /**
     * Measured title width in pixels, zero until a title has been laid out. It is shared by every
     * row because all rows inflate the same layout.
     */
    private int etvWidth;
    /**
     * Held by reference, so the host can change a bean in place and then notify with a payload.
     */
    private List<TikTokBean> mVideoBeans;
    private OnItemVideoChildClickListener mOnItemVideoChildClickListener;

    public TikTokAdapter(List<TikTokBean> videoBeans, OnItemVideoChildClickListener listener) {
        mVideoBeans = videoBeans;
        mOnItemVideoChildClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        TikTokBean bean = mVideoBeans.get(position);
        // Every bound item with a non-empty URL is queued for preloading together with its
        // position; empty URLs are skipped.
        if (!TextUtils.isEmpty(bean.videoUrl)) {
            PreloadManager.getInstance(context).addPreloadTask(bean.videoUrl, position);
        }

        // 加载封面
        initVideoPhoto(holder, bean);
        GlideUtils.loadCircleImage(bean.iconUrl, holder.mIvHeader);
        holder.mTvLocation.setText(bean.orderAddress);
        // The distance is recomputed on every bind, so a changed start point shows up only when a
        // row is rebound.
        String distance = getDistance(mStartLatLng, new LatLng(bean.latitude, bean.longitude));
        if (!TextUtils.isEmpty(distance)) {
            // Cleared when no distance is available, so a recycled holder does not keep an
            // earlier item's text.
            holder.mTvDistance.setText("（" + distance + "）");
        } else {
            holder.mTvDistance.setText("");
        }
        holder.mTvMoney.setText(NumberUtil.twoDecimals(bean.orderAmount));
        // Any non-zero urgentOrder adds the urgency icon after the amount. The dollar icon is
        // placed before it in both branches.
        if (bean.urgentOrder != 0) {
            holder.mTvMoney.setCompoundDrawables(ViewUtil.getDrawable(R.mipmap.ic_tiktok_dollar), null,
                    ViewUtil.getDrawable(R.mipmap.ic_video_urgency), null);
        } else {
            holder.mTvMoney.setCompoundDrawables(ViewUtil.getDrawable(R.mipmap.ic_tiktok_dollar), null,
                    null, null);
        }
        // Stored so that onViewDetachedFromWindow can find the bean whose preload task it cancels.
        holder.mPosition = position;
        // Listeners are recreated on every bind, so the position passed to the callback always
        // matches the item currently shown.
        setClick(holder.mIvHeader, position);
        setClick(holder.mFollowButton, position);
        setClick(holder.mIvTalk, position);
        setClick(holder.mIvCollect, position);
        setClick(holder.mIvMore, position);
        setClick(holder.mTvAccept, position);
        setClick(holder.mLlLocation, position);
        holder.mTvTime.setText(DateUtil.getTimeFormatText(bean.createTime));
        if (bean.isFavorites == 0) {
            holder.mIvCollect.setImageResource(R.mipmap.ic_tiktok_collect_un);
        } else {
            holder.mIvCollect.setImageResource(R.mipmap.ic_tiktok_collect_on);
        }
        // A full bind jumps to the followed state with end(), while the "follow" payload path
        // calls start() instead.
        if (bean.isFollow == 0) {
            holder.mFollowButton.reset();
        } else {
            holder.mFollowButton.end();
        }
        // When the logged-in user created the item, the button is made invisible but keeps its
        // space.
        if (SPUtils.getInstance().isLogin()
                && TextUtils.equals(bean.creator, SPUtils.getInstance().getUserInfo().userNumber)) {
            holder.mTvAccept.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvAccept.setVisibility(View.VISIBLE);
        }
        // Items without a business value are orders: in the "release" state they can be accepted
        // unless already accepted, and any other state shows a grey, disabled accepted label.
        // Items with a business value always show an enabled red buy button.
        if (TextUtils.isEmpty(bean.business)) {
            if (TextUtils.equals(bean.state, "release")) {
                holder.mTvAccept.setText(!bean.isAccept ? "接单" : "已接单");
                holder.mTvAccept.setBackground(UIUtil.getDrawable(!bean.isAccept ? R.drawable.sp_btn_blue_5 : R.drawable.sp_btn_gray_dark_5));
                holder.mTvAccept.setEnabled(!bean.isAccept);
            } else {
                holder.mTvAccept.setEnabled(false);
                holder.mTvAccept.setText("已接单");
                holder.mTvAccept.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_gray_dark_5));
            }
        } else {
            holder.mTvAccept.setBackground(UIUtil.getDrawable(R.drawable.sp_btn_red_5));
            holder.mTvAccept.setText("购买");
            holder.mTvAccept.setEnabled(true);
        }

        // The width is known only after layout, so the first bind posts a read of it. Any title
        // bound before that read runs is laid out with width 0.
        if (etvWidth == 0) {
            holder.mTitle.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = holder.mTitle.getWidth();
                }
            });
        }
        // The position goes in the tag because the listener reads it back from the view it
        // receives.
        holder.mTitle.setTag(position);
        holder.mTitle.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof Integer) {
                    mPositionsAndStates.put((Integer) tag, view.getExpandState());
                }
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof Integer) {
                    mPositionsAndStates.put((Integer) tag, view.getExpandState());
                }
            }
        });
        Integer integer = mPositionsAndStates.get(position);
        holder.mTitle.updateForRecyclerView(bean.theme, etvWidth, integer == null ? 0 : integer);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind, which super forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        TikTokBean bean = mVideoBeans.get(position);
        for (Object payload : payloads) {
            // Payloads are matched by their string form and applied in order; unknown ones are
            // ignored.
            switch (String.valueOf(payload)) {
                case "follow":
                    if (bean.isFollow == 0) {
                        holder.mFollowButton.reset();
                    } else {
                        holder.mFollowButton.start();
                    }
                    break;
                case "attention":
                    if (bean.isFavorites == 0) {
                        holder.mIvCollect.setImageResource(R.mipmap.ic_tiktok_collect_un);
                    } else {
                        holder.mIvCollect.setImageResource(R.mipmap.ic_tiktok_collect_on);
                    }
                    break;
                // Same styling as the release branch of the full bind; visibility and the business
                // case are left untouched.
                case "accept":
                    holder.mTvAccept.setText(bean.isAccept ? "已接单" : "接单");
                    holder.mTvAccept.setEnabled(!bean.isAccept);
                    holder.mTvAccept.setBackground(UIUtil.getDrawable(!bean.isAccept ? R.drawable.sp_btn_blue_5 : R.drawable.sp_btn_gray_dark_5));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int playPosition = holder.mPosition;
        // Guards against a stale position after the list has shrunk; e.g. a holder at position 5
        // detached while 3 items remain gives 2 < 5 and returns early.
        if (!UIUtil.isListNotEmpty(mVideoBeans) || mVideoBeans.size() - 1 < playPosition) {
            return;
        }
        TikTokBean bean = mVideoBeans.get(playPosition);
        if (!TextUtils.isEmpty(bean.videoUrl)) {
            PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(bean.videoUrl);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (mVideoBeans != null) ? mVideoBeans.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TikTokView mTikTokView;
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public ExpandableTextView mTitle;
        private ImageView mIvHeader;
        private FollowButton mFollowButton;
        private ImageView mIvTalk;
        private ImageView mIvCollect;
        private ImageView mIvMore;
        private TextView mTvAccept;
        private TextView mTvMoney;
        private TextView mTvLocation;
        private TextView mTvDistance;
        private LinearLayout mLlLocation;
        private TextView mTvTime;
        public int mPosition;

        /**
         * The thumb and title are looked up inside the TikTokView rather than from the item root.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_view);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mIvHeader = itemView.findViewById(R.id.iv_header);
            mFollowButton = itemView.findViewById(R.id.btn_follow);
            mIvTalk = itemView.findViewById(R.id.iv_talk);
            mIvCollect = itemView.findViewById(R.id.iv_collect);
            mIvMore = itemView.findViewById(R.id.iv_more);
            mTvAccept = itemView.findViewById(R.id.tv_accept);
            mTvMoney = itemView.findViewById(R.id.tv_money);
            mTvLocation = itemView.findViewById(R.id.tv_location);
            mTvDistance = itemView.findViewById(R.id.tv_distance);
            mLlLocation = itemView.findViewById(R.id.ll_location);
            mTvTime = itemView.findViewById(R.id.tv_time);

            // The holder is stored as the item's tag so that code holding only the item view can
            // reach it.
            itemView.setTag(this);
        }
    }

    /**
     * 监听事件
     */
    private void setClick(View view, int position) {
        // The view and position are captured per call, so the callback receives the clicked child
        // and the position it had when bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemVideoChildClickListener != null) {
                    mOnItemVideoChildClickListener.onItemVideoChildClick(view, position);
                }
            }
        });
    }

    /**
     * 加载视频封面
     */
    private void initVideoPhoto(ViewHolder holder, TikTokBean bean) {
        // 视频封面
        GlideUtils.loadImage(bean.photoUrl, holder.mThumb, R.mipmap.ic_video_loading_bg);
    }

    /**
     * Takes effect only on the next bind; rows already on screen keep their old distance.
     */
    public void setStartLatLng(LatLng startLatLng) {
        mStartLatLng = startLatLng;
    }

    /**
     * The straight-line distance is truncated to whole metres. Below 1000 it is shown in metres;
     * otherwise MathUtil.div divides it by 1000 with a scale argument of 2. E.g. 999 gives ≤999m,
     * while 1000 goes to the km branch.
     */
    private String getDistance(LatLng start, LatLng end) {
        if (start == null || end == null) return "";
        int distance = (int) AMapUtils.calculateLineDistance(start, end);
        if (distance < 1000) {
            return "≤" + distance + "m";
        } else {
            return "≤" + MathUtil.div(distance, 1000.0, 2) + "km";
        }
    }

}
