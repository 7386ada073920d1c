/*
 * Manages the RecyclerView with id recycler in the given activity as an editable three-column
 * picture grid. It shows a trailing add tile in edit mode and supports drag reordering, viewing,
 * picking, deleting and marking a main picture. The constructor builds the adapter, drag helper
 * and initial list, then registers an observer that forwards data changes to an optional listener.
 * Taps either open a viewer over the pictures or start the picker for the remaining slots. Child
 * taps delete or mark an entry. The getters derive filtered lists from the adapter's data.
 */
package com.landavan.lib_photo.utils.picture;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.base.util.PicPathUtil;
import com.base.util.photoview.PhotoViewPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landavan.lib_photo.ImagePicker;
import com.landavan.lib_photo.PickerConfig;
import com.landavan.lib_photo.R;
import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.callback.OnPickResultListener;

import java.util.ArrayList;
import java.util.List;

public class PictureUtils implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public static final int REQUEST_CODE = 101;
    private Activity mActivity;
    private PicSelectAdapter mAdapter;
    private RecyclerView mRecycler;
    /**
     * Default limit for constructors that take no limit; each instance keeps its own.
     */
    public static int MAX_COUNT = 9;
    /**
     * Limit for this instance, used by the adapter's row cap and the picker's remaining count.
     */
    private int mMaxCount;
    /**
     * Optional; while null, changes go unreported.
     */
    private OnAdapterDataChangeListener mOnAdapterDataChangeListener;

    public PictureUtils(Activity activity) {
        this(activity, null, MAX_COUNT, true, true);
    }

    public PictureUtils(Activity activity, int maxCount) {
        // This constructor turns the main-picture control off.
        this(activity, null, maxCount, true, false);
    }

    public PictureUtils(Activity activity, boolean isNeedMain) {
        this(activity, null, MAX_COUNT, true, isNeedMain);
    }

    public PictureUtils(Activity activity, List<PicSelectListBean> list, boolean isEdit) {
        this(activity, list, MAX_COUNT, isEdit, true);
    }

    public PictureUtils(Activity activity, List<PicSelectListBean> list, int maxCount, boolean isEdit, boolean isNeedMain) {
        this.mActivity = activity;
        mMaxCount = maxCount;

        mRecycler = activity.findViewById(R.id.recycler);
        mRecycler.setLayoutManager(getLayoutManager());

        mAdapter = new PicSelectAdapter(list, mMaxCount, R.layout.ivp_item_store_pic_select);

        // Rejects moves that involve the add tile, so it stays at the end.
        PicSelectDragAndSwipeCallback callback = new PicSelectDragAndSwipeCallback(mAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecycler);
        mAdapter.enableDragItem(helper);

        mRecycler.setAdapter(mAdapter);

        // The caller's list is copied, so adding the tile leaves it unchanged.
        List<PicSelectListBean> newList = (list == null) ? new ArrayList<>() : list;
        List<PicSelectListBean> mData = new ArrayList<>();
        mData.addAll(newList);

        if (isEdit) {
            PicSelectListBean tmp = new PicSelectListBean();
            mData.add(tmp);
        }
        mAdapter.setNewData(mData);
        mAdapter.setIsEdit(isEdit, isNeedMain);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Registered after the initial setNewData and setIsEdit, so building the grid does not
        // call the listener. Later notifyDataSetChanged calls do, including the one made by
        // setNewData after a pick.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mOnAdapterDataChangeListener != null) {
                    mOnAdapterDataChangeListener.onChangeListener();
                }
            }
        });

    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Three columns; getItemCount's cap still bounds the total.
        return new GridLayoutManager(mActivity, 3);
    }

    public void setOnAdapterDataChangeListener(OnAdapterDataChangeListener onAdapterDataChangeListener) {
        mOnAdapterDataChangeListener = onAdapterDataChangeListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PicSelectListBean picSelectListBean = (PicSelectListBean) adapter.getItem(position);
        if (!TextUtils.isEmpty(picSelectListBean.picPath)) {
            // Shows local paths resolved from Uris, and the stored path for items without a Uri,
            // so indices match the adapter positions.
            List<String> paths = new ArrayList<>();
            for (PicSelectListBean bean : getPicList()) {
                paths.add(bean.uri != null ? PicPathUtil.getRealPathFromUriAboveApi19(mActivity, bean.uri) : bean.picPath);
            }
            PhotoViewPop.showPhotoView(mActivity, paths, position);
        } else {
            // The tile takes one counted slot. A limit of 9 with four pictures plus the tile gives
            // 9 - 5 + 1 = 5 more picks.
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
                            // The tile is put back even at the limit; getItemCount then hides it.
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
            // The tile has no delete icon, so position names a picture. A delete at the limit lets
            // the hidden tile show again.
            mAdapter.remove(position);
        } else if (id == R.id.tv_main) {
            // Clears the flag on every entry and sets it only at the tapped position, so at most
            // one entry is main.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).isMainPic = (position == i) ? 1 : 0;
            }
            adapter.notifyDataSetChanged();
        }
        // Runs after either branch, so the owner hears about deletes as well as main-picture
        // changes.
        if (mOnAdapterDataChangeListener != null) {
            mOnAdapterDataChangeListener.onChangeListener();
        }
    }

    /**
     * Copies the data and drops the last entry only if it has no path, which in edit mode is the
     * tile.
     */
    private List<PicSelectListBean> getPicList() {
        List<PicSelectListBean> picSelectListBeanList = new ArrayList<>();
        picSelectListBeanList.addAll(mAdapter.getData());
        if (!picSelectListBeanList.isEmpty() && TextUtils.isEmpty(picSelectListBeanList.get(picSelectListBeanList.size() - 1).picPath)) {
            picSelectListBeanList.remove(picSelectListBeanList.size() - 1);
        }
        return picSelectListBeanList;
    }

    /**
     * Only entries with a Uri appear, each resolved to a file path through PicPathUtil; entries
     * holding only a path are left out.
     */
    public List<String> getPicStringList() {
        List<String> picList = new ArrayList<>();

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            Uri tmpUri = (mAdapter.getData().get(i).uri);
            if (tmpUri != null) {
                String tmpPath = PicPathUtil.getRealPathFromUriAboveApi19(mActivity, tmpUri);
                picList.add(tmpPath);
            }
        }
        return picList;
    }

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

    /**
     * Called on any change to the picture data, with no details about what changed.
     */
    public interface OnAdapterDataChangeListener {
        void onChangeListener();
    }


}
