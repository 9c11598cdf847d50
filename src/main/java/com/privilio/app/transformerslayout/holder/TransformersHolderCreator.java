package com.privilio.app.transformerslayout.holder;

import android.view.View;

/**
 * Supplies the item layout and the Holder bound to each inflated item view of type T.
 */
public interface TransformersHolderCreator<T> {
    /**
     * create your own Holder for the given item view
     */
    Holder<T> createHolder(View itemView);

    /**
     * create your own layout resource
     */
    int getLayoutId();
}
