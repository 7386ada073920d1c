/*
 * Turns the RecyclerView with id recycler in the given activity into an editable horizontal
 * picture strip. The adapter draws the entries, an ItemTouchHelper lets real pictures be dragged,
 * and this class handles taps. Tapping a picture opens a viewer over all paths, while tapping the
 * add tile opens the image picker for the remaining slots and appends what it returns. Child taps
 * delete a picture or mark it as main. The adapter's data list holds all state and keeps the add
 * tile last in edit mode; the getters return filtered copies of it.
 */
package com.landavan.lib_photo.utils.picture;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.util.photoview.PhotoViewPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.landavan.lib_photo.ImagePicker;
import com.landavan.lib_photo.PickerConfig;
import com.landavan.lib_photo.R;
import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.callback.OnPickResultListener;

import java.util.ArrayList;
import java.util.List;

public class PictureHorizontalUtils implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private Activity mActivity;
    private PicSelectAdapter mAdapter;
    private RecyclerView mRecycler;
    /**
     * Per-instance limit, used for the picker's remaining count; the adapter receives the same
     * value through MAX_COUNT.
     */
    private int mMaxCount;
    /**
     * Static and overwritten by every constructor, so the latest instance's limit becomes the
     * default used by later constructors.
     */
    public static int MAX_COUNT = 5;

    public PictureHorizontalUtils(Activity activity) {
        // Starts with no pictures, edit mode on and the main control enabled, using whatever
        // MAX_COUNT the last instance left.
        this(activity, null, MAX_COUNT, true, true);
    }

    public PictureHorizontalUtils(Activity activity, boolean isNeedMain) {
        this(activity, null, MAX_COUNT, true, isNeedMain);
    }

    public PictureHorizontalUtils(Activity activity, List<PicSelectListBean> list, boolean isEdit) {
        this(activity, list, MAX_COUNT, isEdit, true);
    }

    public PictureHorizontalUtils(Activity activity, List<PicSelectListBean> list, int maxCount, boolean isEdit, boolean isNeedMain) {
        mActivity = activity;
        MAX_COUNT = maxCount;
        mMaxCount = maxCount;

        // The activity's content view must already contain a RecyclerView with id recycler, so
        // setContentView has to run before this.
        mRecycler = activity.findViewById(R.id.recycler);
        mRecycler.setLayoutManager(getLayoutManager());

        mAdapter = new PicSelectAdapter(list, MAX_COUNT, R.layout.ivp_item_store_pic_select_horizontal);
        // Uses the grid version's callback, so the placeholder neither moves nor is moved over.
        ItemDragAndSwipeCallback callback = new PicSelectDragAndSwipeCallback(mAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecycler);
        // enableDragItem hands the helper to the adapter so rows can be dragged through it.
        mAdapter.enableDragItem(helper);

        mRecycler.setAdapter(mAdapter);
        // The caller's list is copied, so adding the tile and later edits leave it alone.
        List<PicSelectListBean> newList = (list == null) ? new ArrayList<>() : list;
        List<PicSelectListBean> mData = new ArrayList<>();
        mData.addAll(newList);

        // Only edit mode gets the add tile; a read-only strip shows just the given pictures.
        if (isEdit) {
            PicSelectListBean tmp = new PicSelectListBean();
            mData.add(tmp);
        }

        mAdapter.setNewData(mData);
        mAdapter.setIsEdit(isEdit, isNeedMain);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return linearLayoutManager;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PicSelectListBean picSelectListBean = (PicSelectListBean) adapter.getItem(position);
        if (!TextUtils.isEmpty(picSelectListBean.picPath)) {
            PhotoViewPop.showPhotoView(mActivity, getPicStringList(), position);
        } else {
            // The tile takes one counted slot, so it is added back. A limit of 5 with three
            // pictures plus the tile gives 5 - 4 + 1 = 2 more picks.
            int maxCount = mMaxCount - mAdapter.getData().size() + 1;
            PickerConfig pickerConfig = new PickerConfig().setMaxPickCount(maxCount).setShowCamera(true);
            ImagePicker.getInstance()
                    .setPickerConfig(pickerConfig)
                    .setOnPickResultListener(new OnPickResultListener() {
                        @Override
                        public void onPickResult(ArrayList<MediaBean> mediaBeans) {
                            // This is the adapter's own backing list, so the edits below change
                            // the shown data before setNewData refreshes it.
                            List<PicSelectListBean> data = mAdapter.getData();
                            // drop the trailing add placeholder before appending the picks
                            if (!data.isEmpty()) {
                                if (TextUtils.isEmpty(data.get(data.size() - 1).picPath)) {
                                    data.remove(data.size() - 1);
                                }
                            }
                            for (int i = 0; i < mediaBeans.size(); i++) {
                                PicSelectListBean picSelectListBean = new PicSelectListBean();
                                picSelectListBean.picPath = mediaBeans.get(i).path;
                                picSelectListBean.uri = mediaBeans.get(i).uri;
                                data.add(picSelectListBean);
                            }
                            // The tile is put back even when the limit is reached; getItemCount
                            // then keeps it off screen.
                            data.add(new PicSelectListBean());
                            mAdapter.setNewData(data);
                        }
                    }).start(mActivity);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_del) {
            // The tile has no delete icon, so position names a picture. After a delete at the
            // limit, getItemCount lets the hidden tile show again.
            mAdapter.remove(position);
        } else if (id == R.id.tv_main) {
            // Clears the flag on every entry and sets it only at the tapped position, so at most
            // one entry is main.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).isMainPic = (position == i) ? 1 : 0;
            }
            // Rebinds every row so each main-picture label updates.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Copies the data and drops the last entry only if it has no path, which in edit mode is the
     * tile.
     */
    public List<PicSelectListBean> getPicList() {
        List<PicSelectListBean> picSelectListBeanList = new ArrayList<>();
        picSelectListBeanList.addAll(mAdapter.getData());
        if (!picSelectListBeanList.isEmpty() && TextUtils.isEmpty(picSelectListBeanList.get(picSelectListBeanList.size() - 1).picPath)) {
            picSelectListBeanList.remove(picSelectListBeanList.size() - 1);
        }
        return picSelectListBeanList;
    }

    /**
     * Entries without a path are skipped. With the tile last, a tapped picture's adapter position
     * also indexes this list, which onItemClick relies on.
     */
    public List<String> getPicStringList() {
        List<String> picList = new ArrayList<>();

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (!TextUtils.isEmpty(mAdapter.getData().get(i).picPath)) {
                picList.add(mAdapter.getData().get(i).picPath);
            }
        }
        return picList;
    }

    /**
     * Returns only entries with a Uri, such as those added through the picker; entries given with
     * just a path are left out.
     */
    public List<Uri> getPicUriList() {
        List<Uri> picList = new ArrayList<>();

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if ((mAdapter.getData().get(i).uri != null)) {
                picList.add(mAdapter.getData().get(i).uri);
            }
        }
        return picList;
    }

    public List<PicSelectListBean> getHttpPicList() {
        List<PicSelectListBean> picList = new ArrayList<>();
        List<PicSelectListBean> picSelectListBeanList = getPicList();
        for (PicSelectListBean picSelectListBean : picSelectListBeanList) {
            // Entries whose path contains http go here, and all others go to getPathPicList, so
            // together the two lists cover getPicList.
            if (picSelectListBean.picPath.contains("http")) {
                picList.add(picSelectListBean);
            }
        }
        return picList;
    }

    public List<PicSelectListBean> getPathPicList() {
        List<PicSelectListBean> picList = new ArrayList<>();
        List<PicSelectListBean> picSelectListBeanList = getPicList();
        for (PicSelectListBean picSelectListBean : picSelectListBeanList) {
            if (!picSelectListBean.picPath.contains("http")) {
                picList.add(picSelectListBean);
            }
        }
        return picList;
    }

}
