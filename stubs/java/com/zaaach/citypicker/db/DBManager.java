// Stand-in for the city-picker library's classes that the app uses (com.zaaach.citypicker): the city list
// of the picker. The library reads it from a database; this stand-in ships a small list (each province's
// capital, the municipalities and a few large cities, with their administrative codes) as code; the
// app's assets/city.db holds the same rows.
package com.zaaach.citypicker.db;

import android.content.Context;

import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DBManager {

    /** name, province, pinyin, city code, province code */
    private static final String[][] CITIES = {
            {"北京市", "北京市", "beijing", "110100", "110000"},
            {"天津市", "天津市", "tianjin", "120100", "120000"},
            {"石家庄市", "河北省", "shijiazhuang", "130100", "130000"},
            {"太原市", "山西省", "taiyuan", "140100", "140000"},
            {"呼和浩特市", "内蒙古自治区", "huhehaote", "150100", "150000"},
            {"沈阳市", "辽宁省", "shenyang", "210100", "210000"},
            {"大连市", "辽宁省", "dalian", "210200", "210000"},
            {"长春市", "吉林省", "changchun", "220100", "220000"},
            {"哈尔滨市", "黑龙江省", "haerbin", "230100", "230000"},
            {"上海市", "上海市", "shanghai", "310100", "310000"},
            {"南京市", "江苏省", "nanjing", "320100", "320000"},
            {"无锡市", "江苏省", "wuxi", "320200", "320000"},
            {"苏州市", "江苏省", "suzhou", "320500", "320000"},
            {"杭州市", "浙江省", "hangzhou", "330100", "330000"},
            {"宁波市", "浙江省", "ningbo", "330200", "330000"},
            {"温州市", "浙江省", "wenzhou", "330300", "330000"},
            {"合肥市", "安徽省", "hefei", "340100", "340000"},
            {"芜湖市", "安徽省", "wuhu", "340200", "340000"},
            {"蚌埠市", "安徽省", "bengbu", "340300", "340000"},
            {"淮南市", "安徽省", "huainan", "340400", "340000"},
            {"马鞍山市", "安徽省", "maanshan", "340500", "340000"},
            {"安庆市", "安徽省", "anqing", "340800", "340000"},
            {"滁州市", "安徽省", "chuzhou", "341100", "340000"},
            {"阜阳市", "安徽省", "fuyang", "341200", "340000"},
            {"福州市", "福建省", "fuzhou", "350100", "350000"},
            {"厦门市", "福建省", "xiamen", "350200", "350000"},
            {"南昌市", "江西省", "nanchang", "360100", "360000"},
            {"济南市", "山东省", "jinan", "370100", "370000"},
            {"青岛市", "山东省", "qingdao", "370200", "370000"},
            {"郑州市", "河南省", "zhengzhou", "410100", "410000"},
            {"洛阳市", "河南省", "luoyang", "410300", "410000"},
            {"武汉市", "湖北省", "wuhan", "420100", "420000"},
            {"长沙市", "湖南省", "changsha", "430100", "430000"},
            {"广州市", "广东省", "guangzhou", "440100", "440000"},
            {"深圳市", "广东省", "shenzhen", "440300", "440000"},
            {"珠海市", "广东省", "zhuhai", "440400", "440000"},
            {"佛山市", "广东省", "foshan", "440600", "440000"},
            {"东莞市", "广东省", "dongguan", "441900", "440000"},
            {"南宁市", "广西壮族自治区", "nanning", "450100", "450000"},
            {"海口市", "海南省", "haikou", "460100", "460000"},
            {"重庆市", "重庆市", "chongqing", "500100", "500000"},
            {"成都市", "四川省", "chengdu", "510100", "510000"},
            {"贵阳市", "贵州省", "guiyang", "520100", "520000"},
            {"昆明市", "云南省", "kunming", "530100", "530000"},
            {"拉萨市", "西藏自治区", "lasa", "540100", "540000"},
            {"西安市", "陕西省", "xian", "610100", "610000"},
            {"兰州市", "甘肃省", "lanzhou", "620100", "620000"},
            {"西宁市", "青海省", "xining", "630100", "630000"},
            {"银川市", "宁夏回族自治区", "yinchuan", "640100", "640000"},
            {"乌鲁木齐市", "新疆维吾尔自治区", "wulumuqi", "650100", "650000"},
    };

    /**
     * The context is ignored and nothing is opened or copied, whereas the library's constructor
     * uses it to copy its city database out of the app's assets before any query.
     */
    public DBManager(Context context) {
    }

    /** Every city, in pinyin order. */
    public List<City> getAllCities() {
        List<City> result = new ArrayList<>();
        for (String[] row : CITIES) {
            result.add(new City(row[0], row[1], row[2], row[3], row[4]));
        }
        Collections.sort(result, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        return result;
    }
}
