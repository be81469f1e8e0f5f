/*
 * Holds one string named luyin and a list of strings named tonghuajietu. The setter keeps the
 * caller's ArrayList itself, so later changes to it show through the getter.
 */
package com.quatenor.chery.bean;

import java.util.ArrayList;

public class GenJinBean {
    String luyin;
    ArrayList<String> tonghuajietu;
    public String getLuyin() {
        return luyin;
    }

    public void setLuyin(String luyin) {
        this.luyin = luyin;
    }

    public ArrayList<String> getTonghuajietu() {
        return tonghuajietu;
    }

    public void setTonghuajietu(ArrayList<String> tonghuajietu) {
        this.tonghuajietu = tonghuajietu;
    }
}
