/*
 * Shows bank-name strings in a RecyclerView, one TextView per row, and passes the tapped row's
 * string to a listener set from outside. It overrides the base adapter's create and bind hooks.
 * onBind writes the name, installs the click handler and then, when a keyword has been set through
 * setRedText, recolours a leading run of the name in red. The keyword is a single field shared by
 * every row, so changing it refreshes the whole list.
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

public class OpeningBankAdapter extends BaseRecyclerAdapter<String, OpeningBankAdapter.MyViewHolder> {

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public OpeningBankAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_opening_bank, parent, false));
    }

    @Override
    public void onBind(MyViewHolder holder, int RealPosition, String data) {
        // Writing an empty string in the else branch clears any text left over from the row this
        // recycled holder showed before.
        if (!StringUtils.isNull(data)) {
            holder.itemOpeningName.setText(data);
        } else {
            holder.itemOpeningName.setText("");
        }
        // The listener is replaced on each bind so the lambda captures this row's string.
        // onItemClick is read at click time, so a listener set after binding still takes effect.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(data);
            }
        });
        // This runs after the plain text is set, so with a keyword present and a non-empty name the
        // spanned string replaces it. The red span covers the first text.length() characters of the
        // name, or the whole name if it is shorter.
        if (!StringUtils.isNull(text) && data != null && data.length() > 0) {
            SpannableString spannableString = new SpannableString(data);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#DA0606"));
            // Example: with keyword length 3 and name "AB", the min gives 2, so the span covers
            // the whole name. Without the min, setSpan would throw for an end index past the
            // string.
            spannableString.setSpan(foregroundColorSpan, 0, Math.min(text.length(), data.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemOpeningName.setText(spannableString);
        }
    }

    /**
     * Null until setRedText is first called, and then no row gets a span.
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
     * Binding goes through the generated MyViewHolder_ViewBinding, which fails fast if
     * item_opening_bank lacks item_opening_name.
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
