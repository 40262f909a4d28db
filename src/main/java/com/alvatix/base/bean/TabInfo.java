package com.alvatix.base.bean;

/**
 * One tab: its position, its name, whether it starts selected and a value of the caller's.
 */
public class TabInfo {

    public int position;
    public String name;
    public boolean isSelected;
    public Object tag;

    public TabInfo(int position, String name, boolean isSelected, Object tag) {
        this.position = position;
        this.name = name;
        this.isSelected = isSelected;
        this.tag = tag;
    }
}
