/*
 * Serves city data from a prebuilt SQLite file shipped in the app's assets. The constructor
 * resolves the app's databases directory and copies the asset there if it is missing. Each query
 * method opens that copy by path, reads the cursor rows into City objects and closes both before
 * returning. The two list queries sort their results by the first pinyin letter through
 * CityComparator.
 */
package com.quatenor.chery.chery.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaaach.citypicker.model.City;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 数据库管理类
 */

public class DBManager {
    private final static int BUFFER_SIZE = 1024;
    private String DB_PATH;//保存的数据库路径
    private Context mContext;

    public DBManager(Context context) {
        this.mContext = context;
        // The app's own databases directory, e.g. "/data/data/<package>/databases/".
        DB_PATH = context.getDatabasePath(DBConfig.DB_NAME).getParent() + File.separator;
        copyDBFile();
    }

    /**
     * 复制数据库到指定地址
     */
    private void copyDBFile() {
        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dbFile = new File(DB_PATH + DBConfig.DB_NAME);
        // The copy runs only when the file is missing, so a changed asset never replaces an
        // existing copy. After a failed copy the partial file is deleted, so the next DBManager
        // tries again.
        if (!dbFile.exists()) {
            InputStream is = null;
            OutputStream os = null;
            try {
                is = mContext.getResources().getAssets().open(DBConfig.DB_NAME);
                os = new FileOutputStream(dbFile);
                byte[] buffer = new byte[BUFFER_SIZE];
                int length;
                // read returns -1 at end of stream, and the > 0 test stops on that too. Each write
                // uses the chunk's actual length.
                while ((length = is.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                os.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                closeQuietly(os);
                closeQuietly(is);
                dbFile.delete();
            }
        }
    }

    /**
     * Null means the stream was never opened; close errors are swallowed so cleanup cannot throw
     * again.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 查询所有的城市列表
     *
     * @return 所有的城市列表信息
     */
    public List<City> getAllCities() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.DB_NAME, null);
        Cursor cursor = db.rawQuery("select * from " + DBConfig.TABLE_NAME, null);
        List<City> result = new ArrayList<>();
        City city;
        // Columns are looked up by name for each row, so the table's column order does not matter.
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(DBConfig.NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(DBConfig.PINYIN));
            String code = cursor.getString(cursor.getColumnIndex(DBConfig.CITY_CODE));
            String provinceCode = cursor.getString(cursor.getColumnIndex(DBConfig.PROVINCE_CODE));
            String province = cursor.getString(cursor.getColumnIndex(DBConfig.PROVINCE));
            city = new City(name, province, pinyin, code, provinceCode);
            result.add(city);
        }
        cursor.close();
        db.close();
        //按拼音首字母排列顺序
        Collections.sort(result, new CityComparator());
        return result;
    }

    public List<City> searchCity(String cityName) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.DB_NAME, null);
        // Both patterns are bound as parameters. With cityName "bei", a row matches if its name
        // contains "bei" anywhere or its pinyin starts with "bei", so pinyin "beijing" matches and
        // pinyin "nanbei" does not. An empty cityName matches every row.
        Cursor cursor = db.rawQuery("select * from " + DBConfig.TABLE_NAME + " where " + DBConfig.NAME + " like ? or " + DBConfig.PINYIN + " like ? ",
                new String[]{"%" + cityName + "%", cityName + "%"});
        List<City> result = new ArrayList<>();
        City city;
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(DBConfig.NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(DBConfig.PINYIN));
            String code = cursor.getString(cursor.getColumnIndex(DBConfig.CITY_CODE));
            String provinceCode = cursor.getString(cursor.getColumnIndex(DBConfig.PROVINCE_CODE));
            String province = cursor.getString(cursor.getColumnIndex(DBConfig.PROVINCE));
            city = new City(name, province, pinyin, code, provinceCode);
            result.add(city);
        }
        cursor.close();
        db.close();
        //按拼音首字母排列顺序
        Collections.sort(result, new CityComparator());
        return result;
    }

    /**
     * Returns the first row whose city name contains name, or null if none does. An empty name
     * matches every row, so the first row is returned.
     */
    public City getCode(String name) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "city.db", null);
        // The table and column names here are literals equal to the DBConfig constants.
        Cursor cursor = db.query("city_full",new String[]{"city, pinyin, city_code, province, province_code"},"city like ? ",new String[]{"%"+name+"%"},null,null,null);
        City code = null ;
        if (cursor.moveToFirst()){
            String name_ = cursor.getString(cursor.getColumnIndex("city"));
            String index = cursor.getString(cursor.getColumnIndex("pinyin"));
            String str = cursor.getString(cursor.getColumnIndex("city_code"));
            String province = cursor.getString(cursor.getColumnIndex("province"));
            String provinceCode = cursor.getString(cursor.getColumnIndex("province_code"));
            code = new City(name_,province,index,str,provinceCode);
        }
        cursor.close();
        db.close();
        return code;
    }

    /**
     * 按拼音首字母顺序排列
     */
    private class CityComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            // Only the first pinyin character is compared, so "baoding" and "beijing" are equal.
            // Collections.sort is stable, so such cities keep their query order. Uppercase letters
            // sort before lowercase ones.
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }
    }

}
