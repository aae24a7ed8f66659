/*
 * Checks the media picker's option and result types: chained setters, type switches where the last
 * call wins, a round trip of the options through a Parcel, and how a result replaces its data.
 */
package com.lanvabex.cartoonist.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PickerMediaTest {

    @Test
    public void optionsBuildAndCrossAParcel() {
        MediaModel model = new MediaModel();
        // Each setter returns the options object, so calls chain; video() sets the type that the
        // parcel must carry.
        PickerMediaParameter options = new PickerMediaParameter().video().min(2).max(5).requestCode(7)
                .pickerData(Collections.singletonList(model));
        assertEquals(7, options.getRequestCode());
        assertSame(model, options.getPickerData().get(0));
        assertEquals(PickerMediaParameter.TYPE_AUDIO, new PickerMediaParameter().audio().getType());
        // The last type call wins: video then picture gives picture.
        assertEquals(PickerMediaParameter.TYPE_PICTURE, new PickerMediaParameter().video().picture().getType());

        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Rewinds to the start, otherwise reading would begin where writing ended.
        parcel.setDataPosition(0);
        PickerMediaParameter back = PickerMediaParameter.CREATOR.createFromParcel(parcel);
        assertEquals(PickerMediaParameter.TYPE_VIDEO, back.getType());
        assertEquals(2, back.getMin());
        assertEquals(5, back.getMax());
        assertEquals(7, back.getRequestCode());
        // The one model crosses the parcel; only the count is checked, not identity.
        assertEquals(1, back.getPickerData().size());
    }

    @Test
    public void resultDataIsReplacedAndMarkedPicked() {
        PickerMediaResutl result = new PickerMediaResutl(PickerMediaParameter.DEFAULT_REQUEST_CODE);
        // A new result is not marked picked until data is added.
        assertFalse(result.isPicker());
        result.addData(new ArrayList<>(Collections.singletonList(new MediaModel())));
        MediaModel second = new MediaModel();
        result.addData(new ArrayList<>(Collections.singletonList(second)));
        assertTrue(result.isPicker());
        // addData replaces rather than appends: after two calls only the second list remains.
        assertEquals(Collections.singletonList(second), result.getResultData());
    }
}
