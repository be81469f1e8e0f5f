/*
 * Static fields hold data shared across screens for the whole process. The three region lists
 * start empty, and accountData and orgJson stay null until assigned. Nothing here guards
 * concurrent writes, so readers see whatever was last stored.
 */
package com.quatenor.chery.chery.Config;

import com.quatenor.chery.chery.bean.ProvinceInfoBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页加载的共享数据
 */
public class CheryConfig {
    /**
     * 省份列表；options2Items.get(i) 为第 i 个省的城市，options3Items.get(i).get(c) 为该省第 c 个城市的区县。
     * 三个列表由 StartActivity.dealAddressData 从地区树一起填入，下标一一对应。
     */
    public static List<ProvinceInfoBean.ResultBean.DataBeanXX> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<ProvinceInfoBean.ResultBean.DataBeanXX.DataBeanX.NodeBeanXX>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<ProvinceInfoBean.ResultBean.DataBeanXX.DataBeanX.DataBean.NodeBeanXXX>>> options3Items = new ArrayList<>();

    /**
     * 组织架构文档（原始 JSON 文本，按组织 id 分组）
     */
    public static String accountData;

    /**
     * 当前账号所属组织在文档中的那一项
     */
    public static JSONObject orgJson;
}
