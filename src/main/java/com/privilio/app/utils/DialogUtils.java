package com.privilio.app.utils;

import android.app.Activity;

import me.leefeng.promptlibrary.PromptDialog;

public class DialogUtils {

    private static PromptDialog promptDialog;

    public static PromptDialog getDialog(Activity activity,boolean touch){
        // Each call builds a new dialog for the given activity.
        PromptDialog promptDialog = new PromptDialog(activity);
//设置自定义属性
        promptDialog.getDefaultBuilder().touchAble(touch).round(3).loadingDuration(1000);
        return promptDialog;
    }
}
