// Stand-in for the city-picker library's classes that the app uses (com.zaaach.citypicker): the picker
// CityPicker shows, built in code. One list: the located city (tap it to pick it, "重新定位" asks the
// listener to locate again), the hot cities, then every city of DBManager under its section title.
// Picking a city tells OnPickListener.onPick and closes; the cancel button and back tell onCancel.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.adapter.decoration.SectionItemDecoration;
import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the city-picker library's own dialog, which also has a search box and a side letter index
 * bar for jumping to a section, this dialog has only the scrolling list, so a city is found by
 * scrolling to it.
 */
public class CityPickerDialogFragment extends DialogFragment {

    static final int LOCATE_SUCCESS = 132;
    private static final int HOT_COLUMNS = 3;

    private LocatedCity locatedCity;
    private boolean locating;
    private List<HotCity> hotCities = new ArrayList<>();
    private boolean enableAnimation;
    private OnPickListener listener;
    private final List<City> rows = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private float dp;

    void setup(LocatedCity located, List<HotCity> hot, boolean animation, OnPickListener onPick) {
        locatedCity = located;
        locating = located == null;
        hotCities = hot == null ? new ArrayList<>() : hot;
        enableAnimation = animation;
        listener = onPick;
    }

    void locationChanged(LocatedCity city, int state) {
        locating = false;
        locatedCity = state == LOCATE_SUCCESS ? city : null;
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null && enableAnimation) {
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        return dialog;
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(requireContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", 16, 0xff333333);
        cancel.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        TextView title = text("选择城市", 17, 0xff333333);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        rows.clear();
        rows.add(new LocatedCity("", "", "", ""));
        rows.add(new HotCity("", "", "", ""));
        rows.addAll(new DBManager(requireContext()).getAllCities());

        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.addItemDecoration(new SectionItemDecoration(requireContext(), rows, 0xfff6f6f6));
        adapter = new RowsAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(requireContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    private void pick(int position, City city) {
        dismiss();
        if (listener != null) {
            listener.onPick(position, city);
        }
    }

    private class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return position < 2 ? position : 2;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(viewType == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            if (position == 0) {
                String shown = locating ? "正在定位..." : locatedCity == null ? "定位失败" : locatedCity.getName();
                TextView city = text(shown, 15, 0xff333333);
                city.setOnClickListener(v -> {
                    if (!locating && locatedCity != null) {
                        pick(0, locatedCity);
                    }
                });
                TextView relocate = text("重新定位", 14, 0xff1e90ff);
                relocate.setOnClickListener(v -> {
                    locating = true;
                    notifyItemChanged(0);
                    if (listener != null) {
                        listener.onLocate();
                    }
                });
                row.addView(city, new LinearLayout.LayoutParams(0, (int) (36 * dp), 1));
                row.addView(relocate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (36 * dp)));
            } else if (position == 1) {
                LinearLayout line = null;
                for (int i = 0; i < hotCities.size(); i++) {
                    if (i % HOT_COLUMNS == 0) {
                        line = new LinearLayout(row.getContext());
                        row.addView(line);
                    }
                    HotCity hot = hotCities.get(i);
                    TextView cell = text(hot.getName(), 14, 0xff333333);
                    cell.setGravity(Gravity.CENTER);
                    cell.setBackgroundColor(0xfff6f6f6);
                    cell.setOnClickListener(v -> pick(1, hot));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (36 * dp), 1);
                    lp.setMargins((int) (4 * dp), (int) (4 * dp), (int) (4 * dp), (int) (4 * dp));
                    line.addView(cell, lp);
                }
                for (int i = hotCities.size() % HOT_COLUMNS; line != null && i > 0 && i < HOT_COLUMNS; i++) {
                    line.addView(new View(row.getContext()), new LinearLayout.LayoutParams(0, (int) (36 * dp), 1));
                }
            } else {
                City city = rows.get(position);
                TextView name = text(city.getName(), 15, 0xff333333);
                int p = holder.getAdapterPosition();
                name.setOnClickListener(v -> pick(p, city));
                row.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (36 * dp)));
            }
        }
    }
}
