/*
 * Looks up one bank's logo and background entry by name and never returns null.
 */
package com.quatenor.chery.chery.util;

import android.text.TextUtils;

import com.quatenor.chery.chery.bean.BankLogoAndBgBean;

import java.util.List;

/**
 * 银行相关处理
 */
public class BankUtil {

    /**
     * 按银行名称找银行 logo 和背景：名称相同优先，其次是互相包含（如"中国工商银行"与"工商银行"）；
     * 都找不到时返回空 bean，调用方据此不加载图片
     */
    public static BankLogoAndBgBean.DataBean searchBankLogoByName(String name, List<BankLogoAndBgBean.DataBean> list) {
        if (!TextUtils.isEmpty(name) && list != null) {
            for (BankLogoAndBgBean.DataBean bean : list) {
                if (name.equals(bean.getName())) {
                    return bean;
                }
            }
            // Runs only when no exact match exists, so an exact entry wins even over an earlier
            // entry that contains the name. Among substring matches, the first in list order is
            // returned.
            for (BankLogoAndBgBean.DataBean bean : list) {
                String bankName = bean.getName();
                // Entries with an empty name are skipped, because every string contains the empty
                // string and would match anything.
                if (!TextUtils.isEmpty(bankName) && (name.contains(bankName) || bankName.contains(name))) {
                    return bean;
                }
            }
        }
        return new BankLogoAndBgBean.DataBean();
    }
}
