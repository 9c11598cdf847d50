/*
 * Callback interface that reports which item position was clicked.
 */
package com.privilio.app.transformerslayout.listener;

public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
