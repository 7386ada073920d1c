/*
 * Binds each entry of a picture list to a cell. An entry with an empty picPath is drawn as the
 * add-picture tile. Other entries load their Uri as a rounded image, with delete and main-picture
 * controls that show or hide according to the flags set through setIsEdit. getItemCount caps the
 * rows at the limit given to the constructor, which hides the trailing add tile once the list is
 * full.
 */
package com.landavan.lib_photo.utils.picture;

import android.text.TextUtils;
import android.widget.ImageView;

import com.base.util.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavan.lib_photo.R;

import java.util.List;

public class PicSelectAdapter extends BaseItemDraggableAdapter<PicSelectListBean, BaseViewHolder> {
    /**
     * Row cap used by getItemCount, set once from the constructor.
     */
    private int MAX_COUNT;
    private boolean mIsEdit = true;
    private boolean mIsNeedMain;

    public PicSelectAdapter(List<PicSelectListBean> data, int maxCount, int layout) {
        super(layout, data);
        this.MAX_COUNT = maxCount;
    }

    /**
     * Stores both flags and rebinds every row so the controls switch at once. isNeedMain only
     * matters while editing, because convert hides the main control otherwise.
     */
    public void setIsEdit(boolean isEdit, boolean isNeedMain) {
        mIsEdit = isEdit;
        mIsNeedMain = isNeedMain;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PicSelectListBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        if (TextUtils.isEmpty(item.picPath)) {
            // an item without a path is the "add picture" placeholder
            helper.setGone(R.id.tv_main, false);
            helper.setGone(R.id.iv_del, false);

            imageView.setImageResource(R.drawable.ivp_ic_add_img);

        } else {
            // setGone(id, true) shows the view and false hides it, so real pictures get a delete
            // icon only in edit mode.
            helper.setGone(R.id.iv_del, mIsEdit);
            if (mIsEdit) {
                helper.setGone(R.id.tv_main, mIsNeedMain);
            } else {
                helper.setGone(R.id.tv_main, false);
            }
            GlideUtils.loadRoundImage(item.uri, imageView, 5);

        }

        // The label and background follow isMainPic == 1. This also runs for the add tile, where
        // tv_main is already hidden.
        helper.setText(R.id.tv_main, item.isMainPic == 1 ? "当前主图" : "设为主图");
        helper.setBackgroundRes(R.id.tv_main, item.isMainPic == 1 ? R.drawable.ivp_ic_new_store_main : R.drawable.ivp_ic_new_store_main);

        // Registering these ids sends their taps to the adapter's child-click listener, where the
        // owner tells delete from set-main by view id.
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.tv_main);

    }

    @Override
    public int getItemCount() {
        // With a limit of 5, four pictures plus the tile make 5 items; 5 is not below 5, so 5 rows
        // show, tile included. Five pictures plus the tile make 6 items, so only 5 rows show and
        // the tile is hidden.
        return (getData().size() < MAX_COUNT) ? super.getItemCount() : MAX_COUNT;
    }

}
