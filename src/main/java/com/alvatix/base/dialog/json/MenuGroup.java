package com.alvatix.base.dialog.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a BottomListMenuDialog, in the order added.
 */
public class MenuGroup {

    private final List<MenuItem> menus = new ArrayList<>();

    public void addMenu(MenuItem item) {
        menus.add(item);
    }

    public List<MenuItem> getMenus() {
        return menus;
    }
}
