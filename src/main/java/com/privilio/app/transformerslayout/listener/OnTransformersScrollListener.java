/*
 * Callback interface that forwards RecyclerView scroll-state changes and scroll offsets to a
 * listener.
 */
package com.privilio.app.transformerslayout.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnTransformersScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
