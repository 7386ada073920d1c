/*
 * Adapts a list of media items to a RecyclerView of previews, giving video items a video holder
 * and all other items a picture holder. Each holder is recorded by position when it is bound. The
 * adapter also relays attach and detach events to the holder itself. destroy() walks the recorded
 * holders and releases playback in the video ones.
 */
package com.landavan.lib_photo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landavan.lib_photo.R;
import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.holder.BasePreviewHolder;
import com.landavan.lib_photo.holder.VideoPreviewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PreviewImageAdapter extends RecyclerView.Adapter<BasePreviewHolder> {
    private static final int ITEM_IMAGE = 1;
    private static final int ITEM_VIDEO = 2;

    private ArrayList<MediaBean> mData;
    /**
     * Maps a position to the holder most recently bound there; a recycled holder can sit under
     * several positions, and entries are never removed.
     */
    private final LinkedHashMap<Integer, BasePreviewHolder> mHolderCache = new LinkedHashMap<>();
    private View.OnClickListener mOnClickListener;

    public PreviewImageAdapter(ArrayList<MediaBean> data, View.OnClickListener onClickListener) {
        mData = data;
        mOnClickListener = onClickListener;
        setData(data);
    }


    public void setData(ArrayList<MediaBean> data) {
        mData = data;
    }


    @Override
    public BasePreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; any value but ITEM_VIDEO gets the picture layout,
        // and every holder receives the same click listener.
        return BasePreviewHolder.generate(parent, viewType, viewType == ITEM_VIDEO ? R.layout.ivp_item_preview_video : R.layout.ivp_item_preview_pucture, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BasePreviewHolder holder, int position) {
        // Recorded before binding, so destroy() can later reach this holder.
        mHolderCache.put(position, holder);
        holder.bindData(mData.get(position), position);
    }


    @Override
    public int getItemViewType(int position) {
        // An item whose isVideo() is true yields 2, which selects the video layout in
        // onCreateViewHolder.
        if (mData.get(position).isVideo()) {
            return ITEM_VIDEO;
        }
        return ITEM_IMAGE;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound or typed.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BasePreviewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Passes on the attach event so the holder can react when its view is shown.
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BasePreviewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    public void destroy() {
        // Visits positions in the order they were first bound.
        for (Integer position : mHolderCache.keySet()) {
            BasePreviewHolder holder = mHolderCache.get(position);
            if (holder instanceof VideoPreviewHolder) {
                ((VideoPreviewHolder) holder).releaseVideo();
            }
        }
    }
}
