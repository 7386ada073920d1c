/*
 * Drag callback for the picture list that lets the user reorder real pictures but refuses any move
 * involving the add tile. It checks both rows of each move and otherwise keeps the library
 * callback's drag and swipe flags.
 */
package com.landavan.lib_photo.utils.picture;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

public class PicSelectDragAndSwipeCallback extends ItemDragAndSwipeCallback {
    /**
     * Kept so onMove can read the entries at both positions.
     */
    private PicSelectAdapter mAdapter;

    public PicSelectDragAndSwipeCallback(PicSelectAdapter adapter) {
        super(adapter);
        mAdapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Adapter positions index straight into the adapter's data list.
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        PicSelectListBean pic1 = mAdapter.getItem(fromPosition);
        PicSelectListBean pic2 = mAdapter.getItem(toPosition);
        // only real pictures may be swapped, never the add placeholder
        if (pic1.uri == null || pic2.uri == null || TextUtils.isEmpty(pic1.picPath) || TextUtils.isEmpty(pic2.picPath))
            return false;

        // Returning true tells ItemTouchHelper the move happened, which lets the library callback
        // swap the two entries. Returning false above leaves the order unchanged, so the tile
        // stays last.
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return super.getMovementFlags(recyclerView, viewHolder);
    }
}
