/*
 * Renders car search results in a RecyclerView and opens a car's detail page in the hybrid web
 * activity when its row is tapped. onBind fills each row from a NewDataBean: the main image
 * through Glide, the name, the original price, an optional earn amount and a payment figure
 * derived from lowPrice. Every branch either sets or clears its view, so recycled holders never
 * show stale values. The shared DecimalFormat and the global CheryConfig.orgJson feed the number
 * formatting. Holders built for view type 3 skip view binding.
 */
package com.quatenor.chery.chery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.bean.SearchCarBean;
import com.quatenor.chery.chery.util.MoneyUtil;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.util.TrialMathUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SearchCarAdapter extends BaseRecyclerAdapter<SearchCarBean.DataBean.NewDataBean, SearchCarAdapter.MyViewHolder> {

    /**
     * Used for string resources and as the launch context for the detail activity, while Glide
     * uses the base class's context.
     */
    private Activity activity;
    private DecimalFormat df;

    public SearchCarAdapter(Activity activity) {
        super(activity);
        // Locale.US fixes the decimal separator to a dot, which the payment formatting relies on
        // when it splits on "\\.". The pattern always yields two decimals, rounding half-even by
        // default.
        df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        this.activity = activity;
    }


    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is passed on so the holder constructor can decide whether to bind views.
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_hot_car_new, parent, false), viewType);
    }

    @Override
    public void onBind(MyViewHolder holder, int RealPosition, SearchCarBean.DataBean.NewDataBean bean) {
        // When there is no image, the pending Glide request is cleared and the drawable removed,
        // so a recycled row shows neither the previous car nor a late-arriving image.
        if (!StringUtils.isNull(bean.getMainImage())) {
            Glide.with(context).load(bean.getMainImage()).into(holder.cheryItemIvCar);
        } else {
            Glide.with(context).clear(holder.cheryItemIvCar);
            holder.cheryItemIvCar.setImageDrawable(null);
        }
        if (!StringUtils.isNull(bean.getName())) {
            holder.cheryItemTvInfo.setText(bean.getName());
        } else {
            holder.cheryItemTvInfo.setText("");
        }
        // Without extra data, the price is blanked and the earn row hidden.
        if (bean.getExtra() != null) {
            if (!StringUtils.isNull(bean.getExtra().getOriginPrice())) {
                holder.cheryItemTvPrice.setText(String.format(activity.getString(R.string.chery_home_list_money), bean.getExtra().getOriginPrice()));
            } else {
                holder.cheryItemTvPrice.setText(String.format(""));
            }
            // Only the literal strings "0" and "0.0" count as zero here, so a value such as "0.00"
            // would still show the earn row.
            if (!StringUtils.isNull(bean.getExtra().getMaxEarnPrice()) && !"0".equals(bean.getExtra().getMaxEarnPrice())
                    && !"0.0".equals(bean.getExtra().getMaxEarnPrice())) {
                holder.cheryItemLlGet.setVisibility(View.VISIBLE);
                // With org configuration present, the format takes two arguments: the "name" of
                // its "rmb_icon" object and the amount. Otherwise a single-argument money format
                // is used.
                if (CheryConfig.orgJson != null) {
                    holder.cheryItemTvGet.setText(String.format(activity.getString(R.string.chery_home_list_money_org),
                            CheryConfig.orgJson.optJSONObject("rmb_icon").optString("name"),
                            MoneyUtil.dealMoneyNoThousandth(bean.getExtra().getMaxEarnPrice())));
                } else {
                    holder.cheryItemTvGet.setText(String.format(activity.getString(R.string.chery_home_list_money), MoneyUtil.dealMoneyNoThousandth(bean.getExtra().getMaxEarnPrice())));
                }
            } else {
                holder.cheryItemLlGet.setVisibility(View.GONE);
            }
        } else {
            holder.cheryItemTvPrice.setText(String.format(""));
            holder.cheryItemLlGet.setVisibility(View.GONE);
        }
        if (!StringUtils.isNull(bean.getLowPrice())) {
            // Example: lowPrice "500000" becomes 5000 after division by 100, which formats to
            // "5000.00". The ".00" is dropped, and "5000" has more than three digits, so it goes
            // to Tools.addComma. For "1234567" the result is "12345.67": only the integer part
            // "12345" is passed to addComma, and ".67" is appended back. A non-numeric lowPrice
            // makes Double.valueOf throw.
            String receive = df.format(TrialMathUtils.div(Double.valueOf(bean.getLowPrice()), 100));
            if (receive.endsWith(".00")) {
                receive = receive.split("\\.")[0];
            }
            if (receive.contains(".")) {
                if (receive.split("\\.")[0].length() > 3) {
                    receive = Tools.addComma(receive.split("\\.")[0]) + "." + receive.split("\\.")[1];
                }
            } else {
                if (receive.length() > 3) {
                    receive = Tools.addComma(receive);
                }
            }
            holder.cheryItemTvPayment.setText(String.format(activity.getString(R.string.chery_home_list_money), receive));
        } else {
            holder.cheryItemTvPayment.setText("");
        }
        // The detail URL is the H5 base plus "/detail/" and the bean's id, captured per bind.
        holder.itemView.setOnClickListener(view -> X5HybridActivity.startActivity(activity, AppHttpUrl.CHERY_H5 + "/detail/" + bean.getId()));

    }


    /**
     * The fields stay null for holders created with view type 3, so onBind, which uses them
     * directly, must only receive holders of other types.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chery_item_iv_car)
        ImageView cheryItemIvCar;
        @BindView(R.id.chery_item_tv_info)
        TextView cheryItemTvInfo;
        @BindView(R.id.chery_item_tv_price)
        TextView cheryItemTvPrice;
        @BindView(R.id.chery_item_tv_payment)
        TextView cheryItemTvPayment;
        @BindView(R.id.chery_item_tv_get)
        TextView cheryItemTvGet;
        @BindView(R.id.chery_item_ll_get)
        LinearLayout cheryItemLlGet;

        public MyViewHolder(View view, int viewType) {
            super(view);
            // view type 3 has no views to bind
            if (viewType == 3) {
                return;
            }
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Builds the holder around a view supplied by the base class. With view type 3, the
     * constructor leaves the fields unbound.
     */
    @Override
    public MyViewHolder onCreateEmpty(View view, int viewType) {
        return new MyViewHolder(view, viewType);
    }

}
