/*
 * Inflates the panorama helper layout and keeps references to its shader, banner, toast and error
 * views. Each show or hide method posts a runnable to its view, so the change runs on that view's
 * UI thread, and does nothing when the view was not found in the layout. A banner click comes back
 * through a(Context), which builds a link and starts an activity for it.
 */
package com.baidu.pano.platform.d;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.R;

public class a {

    final View a;
    final TextView c;
    View f;
    ImageView g_2;
    TextView e;

    final TextView b_3;
    private final View d;

    /**
     * findViewById can return null for any id, so click listeners are attached only to views that
     * were found.
     */
    public a(Context context) {

        d = View.inflate(context, R.layout.pano_sdk_helper_view, null);
        a = d.findViewById(R.id.shader_view);
        c = (TextView) d.findViewById(R.id.banner_view);
        f = d.findViewById(R.id.toast_layout);
        g_2 = (ImageView) d.findViewById(R.id.toast_image);
        e = (TextView) d.findViewById(R.id.error);
        if (c != null) {
            c.setOnClickListener(new b(this, context));
        }
        if (e != null) {
            e.setOnClickListener(new c(this));
        }

        b_3 = (TextView) d.findViewById(R.id.toast_view);
    }

    public View a() {
        return d;
    }


    public void a(boolean show, boolean current) {
        if (f == null) {
            return;
        }
        f.post(new d(this, show, current));
    }

    public void a(boolean showError, int errorCode) {
        if (a == null) {
            return;
        }
        a.post(new e(this, showError, errorCode));
    }



    public void a(boolean showError) {
        if (e == null) {
            return;
        }
        e.post(new f(this, showError));
    }



    public void b(boolean show) {
        if (c == null) {
            return;
        }
        c.post(new g(this, show));
    }

    /**
     * Returns without starting anything when the link info or either of its two links is null.
     */
    void a(Context context)
    {
        final com.baidu.lbsapi.model.a info = com.baidu.pano.platform.c.g.d();

        if(info == null
                || info.b() == null
                || info.a() == null)
            return;

        String uri = "";
        String url = "";
        // When info.c() is true, every occurrence of info.d() in both links is replaced with
        // g.e().
        if(info.c())
        {
            uri = info.b().replace(info.d(), com.baidu.pano.platform.c.g.e());
            url = info.a().replace(info.d(), com.baidu.pano.platform.c.g.e());
        }
        else
        {
            uri = info.b();
            url = info.a();
        }


        Intent intent;
        // c.b.a is checked for the map app package; true uses the first link as plain intent data,
        // false opens the second link with ACTION_VIEW.
        if(com.baidu.pano.platform.c.b.a(context,
                "com.baidu.BaiduMap")){
            //用本地地图应用查看
            intent = new Intent();
            Uri data = Uri.parse(uri);
            intent.setData(data);
        }else{
            //用户未安装地图应用，跳转至网页版
            Uri data = Uri.parse(url);
            intent = new Intent(Intent.ACTION_VIEW, data);
        }

        context.startActivity(intent);
    }
}
