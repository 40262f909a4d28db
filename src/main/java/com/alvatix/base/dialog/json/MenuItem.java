package com.alvatix.base.dialog.json;

/**
 * One entry of a BottomListMenuDialog: the text shown and a value of the caller's.
 */
public class MenuItem {

    private final String name;
    private final Object tag;

    public MenuItem(String name, Object tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public Object getTag() {
        return tag;
    }
}
