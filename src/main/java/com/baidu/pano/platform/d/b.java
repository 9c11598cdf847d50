/*
 * Forwards banner clicks to the helper view's a(Context), passing the Context captured at
 * construction.
 */
package com.baidu.pano.platform.d;

import android.content.Context;
import android.view.View;

class b implements View.OnClickListener {

    final Context a_4;
    final a b;

    b(a helperView, Context context) {
        b = helperView;
        this.a_4 = context;
    }

    @Override
    public void onClick(View view) {
        b.a(a_4);
    }
}
