package com.by.yuquan.base;

import android.graphics.Color;

public class ColorUtil {

    /**
     * Parses a colour such as "#ff5000" or "ff5000"; an unreadable one is white.
     */
    public static int formtColor(String color) {
        try {
            String value = color.trim();
            return Color.parseColor(value.startsWith("#") ? value : "#" + value);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }
}
