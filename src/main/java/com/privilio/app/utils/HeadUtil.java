/*
 * Opens FullImageActivity to show one image URL full screen. The URL is passed as a one-element
 * list starting at position 0, along with the caller's openType, and the transition animation is
 * suppressed.
 */
package com.privilio.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.privilio.app.chat.FullImageActivity;

import java.util.ArrayList;

public class HeadUtil {

    public  static void  showHead(Activity activity, String othrUrl, int openType){
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add(othrUrl);
        Intent intent1 = new Intent(activity, FullImageActivity.class);
        //用Intent传递集合数据过去
        intent1.putExtra("data", urlList);
        intent1.putExtra("curentPosion", 0);
        intent1.putExtra("openType", openType);

        activity.startActivity(intent1);
        //不使用切换动画
        activity.overridePendingTransition(0, 0);
    }
}
