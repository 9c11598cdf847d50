// Stand-in for Android-PickerView / WheelView (not served by any registry): only the members this
// app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The picker was confirmed with this date; v is the confirm button. */
    void onTimeSelect(Date date, View v);
}
