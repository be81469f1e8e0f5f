/*
 * Holds the SQLite file name, table name and column names that DBManager uses to open and query
 * the bundled city database.
 */
package com.quatenor.chery.chery.db;

/**
 * 保存数据库的各种信息的常量字段
 */

class DBConfig {
    static final String DB_NAME = "city.db";//数据库名字
    static final String TABLE_NAME = "city_full";//表的名字
    static final String NAME = "city";//City的名字
    static final String PINYIN = "pinyin";//City拼音
    static final String CITY_CODE = "city_code";//城市码
    static final String PROVINCE = "province";//省名
    static final String PROVINCE_CODE = "province_code";//省份码
}
