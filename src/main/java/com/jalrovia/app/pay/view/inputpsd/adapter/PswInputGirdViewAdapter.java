/*
 * Adapts the list of KeyboardModel objects to a GridView, one cell per key in list order. getView
 * reuses recycled cells through a ViewHolder kept in the view tag, and styles each cell by its
 * key. "delete" becomes a gray delete key and an empty key a gray blank. Any other key shows its
 * digit, plus its letters when it has some, on a selectable background.
 */
package com.jalrovia.app.pay.view.inputpsd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovia.app.pay.R;
import com.jalrovia.app.pay.view.inputpsd.model.KeyboardModel;

import java.util.List;

/**
 * 密码键盘，按 models 的顺序排成 4x3 的格子；key 为 "delete" 的显示为删除键
 */
public class PswInputGirdViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<KeyboardModel> mModels;

    public PswInputGirdViewAdapter(Context context, List<KeyboardModel> models) {
        mContext = context;
        mModels = models;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
        return mModels == null ? 0 : mModels.size();
    }

    @Override
    public KeyboardModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its two text views cached only when no recycled view is
        // offered. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pay_item_keyboard, parent, false);
            holder = new ViewHolder();
            holder.mTvKey = convertView.findViewById(R.id.tv_key);
            holder.mTvKeyEng = convertView.findViewById(R.id.tv_key_eng);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KeyboardModel model = mModels.get(position);
        // Every branch sets text, letter visibility and background, because a recycled cell may
        // still carry another key's state.
        if (TextUtils.equals(model.getKey(), "delete")) {
            holder.mTvKey.setText("删除");
            holder.mTvKeyEng.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.color.pay_keyboard_gray);
        } else if (TextUtils.isEmpty(model.getKey())) {
            // 空白键
            holder.mTvKey.setText("");
            holder.mTvKeyEng.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.color.pay_keyboard_gray);
        } else {
            holder.mTvKey.setText(model.getKey());
            holder.mTvKeyEng.setText(model.getKeyEng());
            // Hides the letter line for keys with no letters, such as "1" and "0".
            holder.mTvKeyEng.setVisibility(TextUtils.isEmpty(model.getKeyEng()) ? View.GONE : View.VISIBLE);
            convertView.setBackgroundResource(R.drawable.pay_sel_keyboard_key);
        }
        return convertView;
    }

    /**
     * Caches a cell's two text views so findViewById runs once per inflated cell.
     */
    private static class ViewHolder {
        TextView mTvKey;
        TextView mTvKeyEng;
    }
}
