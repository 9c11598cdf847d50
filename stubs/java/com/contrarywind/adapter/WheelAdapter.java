// Stand-in for Android-PickerView / WheelView (not served by any registry): only the members this
// app calls.
package com.contrarywind.adapter;

/** The entries a WheelView shows (each as its toString()). */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
