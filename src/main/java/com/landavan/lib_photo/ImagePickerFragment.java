/*
 * Picker screen hosted by ImagePickerActivity. It reads the config from the ImagePicker singleton
 * and asks for the matching read permission. It then lists either all images or all videos from
 * the media store, newest first, in a grid. mMediaList feeds both the grid and the full-screen
 * preview pager. mSelectList keeps the chosen items in the order they were chosen, and that order
 * is the number shown on each corner mark. Confirming with 完成, or taking a shot with the camera
 * tile, passes a copy of the selection to ImagePicker.onPickResult and finishes the activity. Back
 * finishes without a result.
 */
package com.landavan.lib_photo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.base.util.GlideUtils;
import com.landavan.lib_photo.adapter.PreviewImageAdapter;
import com.landavan.lib_photo.bean.MediaBean;
import com.landavan.lib_photo.utils.CameraUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * The picker grid: the device's images (or only its videos) from the media store, newest first,
 * an optional camera tile, preview on tapping a picture, choose with the corner mark, "完成" hands
 * the chosen ones to ImagePicker.
 */
public class ImagePickerFragment extends Fragment implements View.OnClickListener {
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_PERMISSION = 1002;
    /**
     * Grid view types: the camera tile and a media cell.
     */
    private static final int ITEM_CAMERA = 1;
    private static final int ITEM_MEDIA = 2;

    private PickerConfig mConfig;
    /**
     * The same list object is passed to PreviewImageAdapter, so it is cleared and refilled in
     * place, and both adapters are notified after a load.
     */
    private final ArrayList<MediaBean> mMediaList = new ArrayList<>();
    /**
     * Lookups use contains, remove and indexOf, so matching follows MediaBean.equals.
     */
    private final ArrayList<MediaBean> mSelectList = new ArrayList<>();
    private GridAdapter mAdapter;
    private PreviewImageAdapter mPreviewAdapter;
    private TextView mTvDone;
    private ViewPager2 mVpPreview;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ivp_fragment_image_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once when the view is created; a config set on ImagePicker after this is not seen
        // by this screen.
        mConfig = ImagePicker.getInstance().getPickerConfig();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(mConfig.isOnlyVideo() ? "选择视频" : "选择图片");
        view.findViewById(R.id.tv_back).setOnClickListener(this);
        mTvDone = view.findViewById(R.id.tv_done);
        mTvDone.setOnClickListener(this);

        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), PickerConstant.DEFAULT_SPAN_COUNT));
        mAdapter = new GridAdapter();
        recycler.setAdapter(mAdapter);

        mVpPreview = view.findViewById(R.id.vp_preview);
        mPreviewAdapter = new PreviewImageAdapter(mMediaList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the pager is how the preview closes back to the grid.
                mVpPreview.setVisibility(View.GONE);
            }
        });
        mVpPreview.setAdapter(mPreviewAdapter);
        // Shows 完成(0/max) before anything is loaded.
        updateDone();

        String permission = getReadPermission();
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    private String getReadPermission() {
        // From TIRAMISU on, media access is split by type, so only the type this pick shows is
        // requested. Older versions use the single storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return mConfig.isOnlyVideo() ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // An empty result array, as from an interrupted request, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            // The grid stays empty, and nothing here asks again.
            Toast.makeText(requireContext(), "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 查询媒体库
     */
    private void loadMedia() {
        Uri contentUri = mConfig.isOnlyVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Columns are read by position below: 0 is the id, 1 the file path, 2 the MIME type.
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        // Cleared before the query, so a repeat load does not duplicate items.
        mMediaList.clear();
        Cursor cursor = requireContext().getContentResolver().query(contentUri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor leaves an empty list, and the adapters are still notified.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    MediaBean media = new MediaBean();
                    // The content URI is built from the row id, and it is what GlideUtils loads
                    // for the cell.
                    media.uri = ContentUris.withAppendedId(contentUri, cursor.getLong(0));
                    media.path = cursor.getString(1);
                    media.mimeType = cursor.getString(2);
                    mMediaList.add(media);
                }
            } finally {
                // Closed in finally, so a read that throws still releases the cursor.
                cursor.close();
            }
        }
        mAdapter.notifyDataSetChanged();
        mPreviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            requireActivity().finish();
        } else if (id == R.id.tv_done) {
            // 完成 does nothing until at least one item is chosen.
            if (!mSelectList.isEmpty()) {
                finishWithResult();
            }
        }
    }

    private void toggleSelect(MediaBean media) {
        int maxCount = mConfig.getMaxPickCount();
        // Tapping a chosen item always unchooses it, even when the selection is full.
        if (mSelectList.contains(media)) {
            mSelectList.remove(media);
        } else if (maxCount == 1) {
            // single pick: a new choice replaces the old one
            mSelectList.clear();
            mSelectList.add(media);
        } else if (mSelectList.size() >= maxCount) {
            Toast.makeText(requireContext(), "最多只能选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelectList.add(media);
        }
        // The whole grid refreshes because removing one item renumbers every later choice;
        // dropping #1 of three turns #2 and #3 into #1 and #2.
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mTvDone.setText("完成(" + mSelectList.size() + "/" + mConfig.getMaxPickCount() + ")");
    }

    private void finishWithResult() {
        // A copy is handed over, so later changes to mSelectList don't reach the caller;
        // ImagePicker then drops its listener.
        ImagePicker.getInstance().onPickResult(new ArrayList<>(mSelectList));
        requireActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled shot or a missing intent leave the grid as it is.
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // the camera hands back a file path: "image_path" for a photo, "video_path" for a video
        String path = data.getStringExtra("image_path");
        String mimeType = "image/jpeg";
        if (TextUtils.isEmpty(path)) {
            path = data.getStringExtra("video_path");
            mimeType = "video/mp4";
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaBean media = new MediaBean();
        media.path = path;
        media.uri = Uri.fromFile(new File(path));
        media.mimeType = mimeType;
        // the shot is taken as the last choice and ends the pick
        while (mSelectList.size() >= mConfig.getMaxPickCount()) {
            mSelectList.remove(mSelectList.size() - 1);
        }
        mSelectList.add(media);
        finishWithResult();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPreviewAdapter.destroy();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Number of cells before the media: 1 when the camera tile is shown, else 0. A grid
         * position minus this offset is the index into mMediaList.
         */
        private int getOffset() {
            return mConfig.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position < getOffset() ? ITEM_CAMERA : ITEM_MEDIA;
        }

        @Override
        public int getItemCount() {
            return mMediaList.size() + getOffset();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == ITEM_CAMERA ? R.layout.ivp_item_picker_camera : R.layout.ivp_item_picker_media;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the cell's
            // views are looked up on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == ITEM_CAMERA) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1 photo, 2 video
                        CameraUtil.startCameraFragment(ImagePickerFragment.this, mConfig.isOnlyVideo() ? 2 : 1, REQUEST_CAMERA);
                    }
                });
                return;
            }
            // With the camera tile shown, grid position 5 is media index 4.
            final int index = position - getOffset();
            final MediaBean media = mMediaList.get(index);
            ImageView ivImg = holder.itemView.findViewById(R.id.iv_img);
            GlideUtils.loadImage(media.uri, ivImg);
            holder.itemView.findViewById(R.id.tv_video).setVisibility(media.isVideo() ? View.VISIBLE : View.GONE);
            TextView tvSelect = holder.itemView.findViewById(R.id.tv_select);
            // The corner mark shows the 1-based order of choice, so the second chosen item shows
            // 2; it is blank when the item is not chosen.
            int selectIndex = mSelectList.indexOf(media);
            tvSelect.setSelected(selectIndex >= 0);
            tvSelect.setText(selectIndex >= 0 ? String.valueOf(selectIndex + 1) : "");
            // Listeners are set on every bind because holders are reused for other items.
            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelect(media);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager shares mMediaList, so the media index, not the grid position,
                    // points at the same item; false skips the scroll animation.
                    mVpPreview.setCurrentItem(index, false);
                    mVpPreview.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
