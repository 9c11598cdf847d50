package com.privilio.app.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * One cell of a TransformersLayout: finds its views once (initView), then shows an item
 * (onBind) each time its page is bound.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    /**
     * @param data     the whole list loaded
     * @param item     the item of this cell
     * @param position its index in data
     */
    public abstract void onBind(Context context, List<T> data, T item, int position);
}
