/*
 * Holds the generated ids of the main screen's views as plain constants, which the tests use to
 * find those views.
 */
package com.lanvabex.cartoonist;

public final class ViewIds {
    public static final int qib_tab1 = R.id.qib_tab1;
    public static final int qib_tab2 = R.id.qib_tab2;
    public static final int qib_center = R.id.qib_center;
    public static final int pager = R.id.pager;
    public static final int fl_ad = R.id.fl_ad;
}
