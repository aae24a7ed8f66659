/*
 * Holds a fixed array of five raw attribute resource ids.
 */
package com.lanvabex.cartoonist;

/**
 * 属性ID数组
 */
public final class AttrIds {
    public static final int[] IDS = new int[]{
            2130903563,
            2130903564, 2130904109, 2130904120,
            2130904121};
}
