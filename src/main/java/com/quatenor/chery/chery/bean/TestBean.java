/*
 * Immutable pair of a display name and an int icon, Serializable so it can travel in an Intent
 * extra.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;

public class TestBean implements Serializable {

    private String name;
    private int icon; // 图标资源 id

    public TestBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
