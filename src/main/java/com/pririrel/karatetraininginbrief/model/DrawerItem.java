/*
 * Pairs a drawer row's label with its icon drawable resource id; the constructor sets both and the
 * getters only read them.
 */
package com.pririrel.karatetraininginbrief.model;

/**
 * One row of the navigation drawer.
 */
public class DrawerItem {
    String name;
    int iconRes;

    public DrawerItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
