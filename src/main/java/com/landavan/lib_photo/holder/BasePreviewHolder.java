/*
 * Builds and binds the pages of a media preview pager. The static factory inflates the given
 * layout and attaches the shared click listener to the page root. It returns a video holder only
 * for the video layout, and a plain image holder for any other layout. bindData loads the item's
 * Uri into the image view through GlideUtils. The attach and detach hooks are empty here, so
 * callers can invoke them on any holder, and the video subclass overrides them.
 */
package com.landavan.lib_photo.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.util.GlideUtils;
import com.landavan.lib_photo.R;
import com.landavan.lib_photo.bean.MediaBean;

/**
 * One page of the preview pager; shows an image. A tap on the page goes to the given listener.
 */
public class BasePreviewHolder extends RecyclerView.ViewHolder {
    protected ImageView mIvPreview;

    public static BasePreviewHolder generate(ViewGroup parent, int viewType, int layoutRes, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        view.setOnClickListener(onClickListener);
        if (layoutRes == R.layout.ivp_item_preview_video) {
            return new VideoPreviewHolder(view);
        }
        return new BasePreviewHolder(view);
    }

    public BasePreviewHolder(View itemView) {
        super(itemView);
        mIvPreview = itemView.findViewById(R.id.iv_preview);
    }

    public void bindData(MediaBean media, int position) {
        GlideUtils.loadImage(media.uri, mIvPreview);
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }
}
