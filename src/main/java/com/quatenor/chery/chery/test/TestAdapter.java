/*
 * Turns TestBean entries into a grid of cells, each with an icon and a name. onCreateHolder()
 * inflates item_test and sizes each cell to a quarter of the screen width. MyViewHolder binds its
 * two views through ButterKnife, and onBind() copies a bean's name and icon into them.
 */
package com.quatenor.chery.chery.test;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.bean.TestBean;
import com.quatenor.chery.util.StringUtils;

import java.util.ArrayList;

public class TestAdapter extends BaseRecyclerAdapter<TestBean,TestAdapter.MyViewHolder> {

    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(ArrayList<String> list);
    }

    public TestAdapter(Context context) {
        super(context);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.item_test, parent, false);
        // A quarter of the full screen width, matching the four columns TestFragment uses: a
        // screen 1080 pixels wide gives cells of 270 pixels. Inflating against parent supplies the
        // layout params that are changed here.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        //指定宽度
        view.getLayoutParams().width = screenWidth/4;
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(MyViewHolder holder, int position, TestBean data) {
        // A missing name or a zero icon is skipped, so a recycled holder keeps the text or image
        // of an earlier item when the new bean lacks them.
        if(!StringUtils.isNull(data.getName())) {
            holder.testName.setText(data.getName());
        }
        if(data.getIcon()!=0){
            holder.testIcon.setImageResource(data.getIcon());
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.test_icon)
        ImageView testIcon;
        @BindView(R.id.test_name)
        TextView testName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills testIcon and testName through TestAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
