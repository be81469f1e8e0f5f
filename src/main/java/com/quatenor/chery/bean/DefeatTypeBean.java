package com.quatenor.chery.bean;

public class DefeatTypeBean {

    private String key; // 战败类型编号
    private String value; // 战败类型名称

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
