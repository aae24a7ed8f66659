/*
 * Holds the outcome of a pick for one request code. isPicker starts false and becomes true only
 * once addData has been called, even with an empty list, which separates a completed pick from no
 * pick.
 */
package com.lanvabex.cartoonist.entity;

import java.util.ArrayList;

public class PickerMediaResutl {
    private final ArrayList<MediaModel> resultData = new ArrayList<>();
    private boolean isPicker = false;
    private final int requestCode;

    public PickerMediaResutl(int requestCode) {
        this.requestCode = requestCode;
    }

    public void addData(ArrayList<MediaModel> models) {
        isPicker = true;
        this.resultData.clear();
        this.resultData.addAll(models);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }

    public boolean isPicker() {
        return isPicker;
    }
}
