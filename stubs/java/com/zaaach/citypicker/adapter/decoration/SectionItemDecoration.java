// Stand-in for the city-picker library's classes that the app uses (com.zaaach.citypicker): puts a title
// bar with the section (City.getSection) above the first city of each section of a city list, and keeps
// the current section's bar pinned at the top while scrolling. Adapter positions index the list given.
package com.zaaach.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.model.City;

import java.util.List;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private final List<City> data;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int sectionHeight;
    private final int textPadding;

    /**
     * Colours, text size, bar height and padding are set here from fixed numbers and the passed
     * background colour, whereas the library's decoration reads them from the picker theme's
     * attributes.
     */
    public SectionItemDecoration(Context context, List<City> data, int bgColor) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(bgColor);
        textPaint.setColor(0xff333333);
        textPaint.setTextSize(14 * density);
        sectionHeight = (int) (32 * density);
        textPadding = (int) (16 * density);
    }

    private String section(int position) {
        return data == null || position < 0 || position >= data.size() ? null : data.get(position).getSection();
    }

    private boolean startsSection(int position) {
        String s = section(position);
        return s != null && (position == 0 || !TextUtils.equals(s, section(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? sectionHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawBar(c, parent, bottom - sectionHeight, section(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String current = section(position);
        if (current == null) {
            return;
        }
        int top = 0;
        // the next section's bar pushes the pinned one up
        if (!TextUtils.equals(current, section(position + 1)) && first.getBottom() < sectionHeight) {
            top = first.getBottom() - sectionHeight;
        }
        drawBar(c, parent, top, current);
    }

    private void drawBar(Canvas c, RecyclerView parent, int top, String text) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + sectionHeight, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        c.drawText(text, parent.getPaddingLeft() + textPadding, top + sectionHeight / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
