/*
 * Shows car items as list rows, each with an image, a name, an original price, an estimated deal
 * price and an optional commission line. Tapping a row opens a detail page in X5HybridActivity.
 * onCreateHolder inflates each row, and MyViewHolder binds its views through ButterKnife. onBind
 * then fills those views from one item. The estimated price arrives in hundredths: it is divided
 * by 100, formatted to two decimals, stripped of ".00" and given thousands commas. The commission
 * line reads the shared CheryConfig.orgJson, when it is set, to choose its format string.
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
import com.quatenor.chery.chery.bean.HomeBannerCarBean;
import com.quatenor.chery.chery.util.MoneyUtil;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.util.TrialMathUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HotCarAdapter extends BaseRecyclerAdapter<HomeBannerCarBean.DataBean.ShowItemsBean.ItemListBean, HotCarAdapter.MyViewHolder> {
    /**
     * Locale.US symbols make the decimal separator '.', which the splits on "\\." in onBind depend
     * on; a locale with a comma separator would leave no '.' to split on.
     */
    private DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private Activity activity;

    public HotCarAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HotCarAdapter.MyViewHolder(layoutInflater.inflate(R.layout.item_hot_car_new,
                parent, false));
    }


    @Override
    public void onBind(final MyViewHolder holder, int position, final HomeBannerCarBean.DataBean.ShowItemsBean.ItemListBean bean) {
        if (bean != null) {
            //车图
            if (!StringUtils.isNull(bean.getMainImage())) {
                Glide.with(context).load(bean.getMainImage()).into(holder.cheryItemIvCar);
            }
            //车名
            if (!StringUtils.isNull(bean.getName())) {
                holder.cheryItemTvInfo.setText(bean.getName());
            } else {
                holder.cheryItemTvInfo.setText("");
            }
            //原价格
            if (!StringUtils.isNull(bean.getOriginPrice())) {
                // The original price goes into the chery_home_list_money format string as it
                // stands, without dividing by 100 or adding commas.
                holder.cheryItemTvPrice.setText(String.format(activity.getString(R.string.chery_home_list_money), bean.getOriginPrice()));
            } else {
                holder.cheryItemTvPrice.setText("");
            }
            //预估成交价
            if (!StringUtils.isNull(bean.getPrice())) {
                // The price string is parsed with Double.valueOf, which throws
                // NumberFormatException on non-numeric text, and divided by 100 through
                // TrialMathUtils.div; for example "12345678" becomes 123456.78 and is formatted as
                // "123456.78".
                String resPri = df.format(TrialMathUtils.div(Double.valueOf(bean.getPrice()), 100.0));
                // Whole amounts lose their decimals: "1500000" gives "15000.00", which becomes
                // "15000".
                if (resPri.endsWith(".00")) {
                    resPri = resPri.split("\\.")[0];
                }
                // Only the integer part gets commas, and only when it has more than three digits:
                // for "123456.78", Tools.addComma receives "123456", and ".78" is appended again
                // afterwards.
                if (resPri.contains(".")) {
                    if (resPri.split("\\.")[0].length() > 3) {
                        resPri = Tools.addComma(resPri.split("\\.")[0]) + "." + resPri.split("\\.")[1];
                    }
                } else {
                    // For "15000" the whole string goes to Tools.addComma, while a value such as
                    // "999" is left unchanged.
                    if (resPri.length() > 3) {
                        resPri = Tools.addComma(resPri);
                    }
                }
                holder.cheryItemTvPayment.setText(String.format(activity.getString(R.string.chery_home_list_money), resPri));
            } else {
                holder.cheryItemTvPayment.setText("");
            }
            //最高可得佣金
            if (!StringUtils.isNull(bean.getMaxEarnPrice()) && !"0".equals(bean.getMaxEarnPrice()) && !"0.0".equals(bean.getMaxEarnPrice())) {
                holder.cheryItemLlGet.setVisibility(View.VISIBLE);
                // When CheryConfig.orgJson is set, the chery_home_list_money_org format takes the
                // name inside its "rmb_icon" object plus the amount; otherwise the plain money
                // format is used. MoneyUtil.dealMoneyNoThousandth formats the amount in both
                // cases.
                String data1 = CheryConfig.orgJson != null ? String.format(activity.getString(R.string.chery_home_list_money_org),
                        CheryConfig.orgJson.optJSONObject("rmb_icon").optString("name"),
                        MoneyUtil.dealMoneyNoThousandth(bean.getMaxEarnPrice())) : String.format(activity.getString(R.string.chery_home_list_money), MoneyUtil.dealMoneyNoThousandth(bean.getMaxEarnPrice()));
                holder.cheryItemTvGet.setText(data1);
            } else {
                holder.cheryItemLlGet.setVisibility(View.GONE);
            }
            //车详情
            holder.itemView.setOnClickListener(view -> {
                X5HybridActivity.startActivity(activity, AppHttpUrl.CHERY_H5 + "/detail" + "/" + bean.getId());
            });
        }
    }


    /**
     * The constructor calls ButterKnife.bind, which fills the six view fields by resource id
     * before onBind ever uses them.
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
