/*
 * Serializable wrapper around one ordered string-to-string map, which is exposed only through a
 * getter.
 */
package com.quatenor.chery.adapter;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class AttributeMapBean implements Serializable {

    private LinkedHashMap<String, String> attributeMap; // 购车配置：属性名 -> 属性值，保持服务端顺序

    public LinkedHashMap<String, String> getAttributeMap() {
        return attributeMap;
    }
}
