/*
 * Lists bank names as plain strings, using the same item_opening_bank row as OpeningBankAdapter,
 * and reports a tap by giving the row's string to an optional listener. onBind fills the name,
 * sets a per-row click handler, and finally may replace the text with a version whose opening
 * characters are red. That red run depends on a keyword that setRedText stores for all rows before
 * it asks for a full redraw.
 */
package com.quatenor.chery.chery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.util.StringUtils;

public class OpeningBankNameAdapter extends BaseRecyclerAdapter<String, OpeningBankNameAdapter.MyViewHolder> {

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public OpeningBankNameAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, leaving that to RecyclerView.
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_opening_bank, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, int RealPosition, String data) {
        // The else branch resets the text, so a recycled holder never keeps the previous name.
        if (!StringUtils.isNull(data)) {
            holder.itemOpeningName.setText(data);
        } else {
            holder.itemOpeningName.setText("");
        }
        // A fresh lambda on each bind captures this row's data. The listener field is checked when
        // the click happens, not when the row is bound.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(data);
            }
        });
        // Applied last so it overrides the plain text of a non-empty name. The span always starts
        // at index 0 and is text.length() characters long, or the whole name if it is shorter.
        if (!StringUtils.isNull(text) && data != null && data.length() > 0) {
            SpannableString spannableString = new SpannableString(data);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#DA0606"));
            // Example: keyword "abcd" and name "XY" give an end of min(4, 2) = 2. That end stays
            // within the string, which setSpan requires.
            spannableString.setSpan(foregroundColorSpan, 0, Math.min(text.length(), data.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemOpeningName.setText(spannableString);
        }
    }

    /**
     * Keyword shared by all rows. While it is null, no highlighting happens.
     */
    private String text;

    /**
     * 搜索关键字后刷新并标红
     */
    public void setRedText(String text) {
        this.text = text;
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onItemClick(String data);
    }

    /**
     * ButterKnife.bind uses the generated binding class, which throws if the row layout lacks the
     * name view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_opening_name)
        TextView itemOpeningName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
