// Stand-in for Android-PickerView / WheelView (not served by any registry): only the members this
// app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    /** The user moved the wheel to this entry. */
    void onItemSelected(int index);
}
