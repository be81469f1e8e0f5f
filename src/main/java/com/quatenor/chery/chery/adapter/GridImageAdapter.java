/*
 * Builds a grid of square picture tiles in code and loads each LocalMedia's compressed or plain
 * path with Glide. In edit mode it adds one "+" tile at the end while fewer than three pictures
 * are held. showAdd() alone decides whether that tile exists, and getItemCount, getItemViewType
 * and onBindViewHolder all consult it. Taps on the "+" tile go to the listener given at
 * construction.
 */
package com.quatenor.chery.chery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格：显示已选/已上传的图片（本地路径或网址），可编辑时末尾加一个"添加"格，点它回调 onAddPicClick
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * type 为 1 时可添加图片，其他（如 2）只展示
     */
    private static final int TYPE_EDIT = 1;
    /**
     * 最多张数，与各页面图片选择器的 maxSelectNum 一致
     */
    private static final int SELECT_MAX = 3;

    /**
     * VIEW_ADD shares the value 1 with TYPE_EDIT, but the two are compared with different inputs
     * and are unrelated.
     */
    private static final int VIEW_ADD = 1;
    private static final int VIEW_PICTURE = 2;

    private final Context context;
    private final int type;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();

    public GridImageAdapter(Context context, int type, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.type = type;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Null becomes an empty list. Otherwise the caller's list itself is kept, not a copy, so later
     * changes to it show up on the next count or bind.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * Type 1 with 2 pictures gives true and with 3 gives false; any other type gives false
     * whatever the size.
     */
    private boolean showAdd() {
        return type == TYPE_EDIT && list.size() < SELECT_MAX;
    }

    @Override
    public int getItemCount() {
        // Edit mode with 2 pictures returns 3, the last being "+"; with 3 pictures it returns 3,
        // all pictures.
        return showAdd() ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The "+" tile is the last slot, at index list.size(); no position reaches that index when
        // showAdd() is false.
        return showAdd() && position == list.size() ? VIEW_ADD : VIEW_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the width spec as the height spec overrides the WRAP_CONTENT height, so each
        // tile's height follows its column width.
        FrameLayout tile = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // 正方形格子
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int gap = dp(4);
        tile.setPadding(gap, gap, gap, gap);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content;
        if (viewType == VIEW_ADD) {
            TextView add = new TextView(context);
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.parseColor("#BBBBBB"));
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.parseColor("#F7F7F7"));
            border.setStroke(dp(1), Color.parseColor("#DDDDDD"));
            add.setBackground(border);
            content = add;
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            content = imageView;
        }
        // The holder keeps this inner view, so taps on the tile's padding don't reach the "+"
        // listener.
        tile.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(tile, content);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Returns before list.get, since the "+" slot's position equals list.size() and would be
        // out of range.
        if (getItemViewType(position) == VIEW_ADD) {
            holder.content.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // 压缩过的用压缩图，否则用原路径（已上传的图片这里是网址）
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getPath();
        // The cast holds because onCreateViewHolder gives VIEW_PICTURE holders an ImageView as
        // content.
        Glide.with(context).load(path).into((ImageView) holder.content);
    }

    /**
     * Scales by screen density and truncates toward zero: at density 2.75, dp(4) is 11 and dp(1)
     * is 2.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View content;

        ViewHolder(View itemView, View content) {
            super(itemView);
            this.content = content;
        }
    }

    /**
     * 点击"添加"格
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
