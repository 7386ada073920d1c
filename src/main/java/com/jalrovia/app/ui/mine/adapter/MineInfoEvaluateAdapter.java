/*
 * Binds user reviews with a read-only star rating, avatar, name, time, an optional three-column
 * image grid and collapsible text. Rows are recycled, so each text view's expand or shrink state
 * is saved by adapter position when it changes and read back on every bind. The adapter also
 * serves as the click listener of every nested image grid, opening a photo viewer over that grid's
 * images.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.GlideUtils;
import com.base.util.UIUtil;
import com.base.util.photoview.PhotoViewPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineInfoEvaluateBean;
import com.jalrovia.app.view.ExpandableTextView;
import com.jalrovia.app.view.RatingBarView;

public class MineInfoEvaluateAdapter extends BaseLoadAdapter<MineInfoEvaluateBean> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Maps adapter position to ExpandableTextView expand state. Positions the user never toggled
     * have no entry and bind with state 0.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    /**
     * Width of the text view in pixels, which stays 0 until the first posted measurement runs;
     * rows bound before then pass 0 to updateForRecyclerView.
     */
    private int etvWidth;

    public MineInfoEvaluateAdapter() {
        super(R.layout.item_mine_info_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineInfoEvaluateBean item) {
        RatingBarView ratingBarView = helper.getView(R.id.rating_bar);
        ratingBarView.setClickable(false);
        ratingBarView.setStar((float) item.comprehensive);

        GlideUtils.loadCircleImage(item.iconUrl, (ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_time, item.createTime);

        if (!TextUtils.isEmpty(item.photoUrl)) {
            MineInfoEvaluatePicAdapter picAdapter = new MineInfoEvaluatePicAdapter();
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(picAdapter);
            picAdapter.setNewData(UIUtil.getString2List(item.photoUrl));
            picAdapter.setOnItemClickListener(this);
        } else {
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setAdapter(null);
        }

        ExpandableTextView tvContent = helper.getView(R.id.tv_content);
        if (etvWidth == 0) {
            // Posted so the width is read after layout, when getWidth returns a measured value
            // instead of 0.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = tvContent.getWidth();
                }
            });
        }
        // The tag carries the position so the listener can find which entry to update when the
        // user toggles the text.
        tvContent.setTag(helper.getAdapterPosition());
        tvContent.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView expandableTextView) {
                Object obj = expandableTextView.getTag();
                if (obj != null && obj instanceof Integer) {
                    mPositionsAndStates.put((int) obj, expandableTextView.getExpandState());
                }
            }

            @Override
            public void onShrink(ExpandableTextView expandableTextView) {
                Object obj = expandableTextView.getTag();
                if (obj != null && obj instanceof Integer) {
                    mPositionsAndStates.put((int) obj, expandableTextView.getExpandState());
                }
            }
        });
        Integer state = mPositionsAndStates.get(helper.getAdapterPosition());
        tvContent.updateForRecyclerView(item.code, etvWidth, state == null ? 0 : state);
    }

    //图片点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter is the nested image grid that was tapped, so its data is that review's image
        // list and position indexes into it.
        PhotoViewPop.showPhotoView(mContext, adapter.getData(), position);
    }


    ///////////////////// 图片Adapter ////////////////////////////

    private class MineInfoEvaluatePicAdapter extends BaseLoadAdapter<String> {
        public MineInfoEvaluatePicAdapter() {
            super(R.layout.item_mine_info_evaluate_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            GlideUtils.loadRoundImage(item, (ImageView) helper.getView(R.id.iv_img));
        }
    }
}
