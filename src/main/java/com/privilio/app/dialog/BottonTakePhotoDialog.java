/*
 * Shows a full-width dialog pinned to the bottom of the screen with three text options, built from
 * dialog_bottom_takephoto when the dialog is created. The two option views forward to the CallBack
 * set through setCallBack: tv_xiangj goes to onXiangj and tv_xiangc goes to onXiangc. Every tap,
 * including one on tv_qx, closes the dialog. A nonzero openType passed to the constructor also
 * reveals the linHeadRec section.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privilio.R;

/**
 *  相机底部弹框
 */

public class BottonTakePhotoDialog extends Dialog implements View.OnClickListener {

    /**
     * Fixed at construction. A value of 0 keeps linHeadRec at its layout visibility, and any other
     * value makes it visible.
     */
    private int openType;
    private CallBack callBack;
    private TextView tv_xiangj;
    private TextView tv_xiangc;
    private TextView tv_qx;

    public interface CallBack{
        void onXiangj();
        void onXiangc();
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public BottonTakePhotoDialog(@NonNull Context context, int themeResId,int openType) {
        super(context, themeResId);
        this.openType = openType;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_takephoto);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Pins the window to the bottom, stretches it to full width and lets its height wrap the
        // content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        initView();
    }

    private void initView() {
        tv_xiangj = (TextView) findViewById(R.id.tv_xiangj);
        tv_xiangc = (TextView) findViewById(R.id.tv_xiangc);
        tv_qx = (TextView) findViewById(R.id.tv_qx);

        tv_xiangj.setOnClickListener(this::onClick);
        tv_xiangc.setOnClickListener(this::onClick);
        tv_qx.setOnClickListener(this::onClick);
        if (openType != 0){
            findViewById(R.id.linHeadRec).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, and with no callback set the tap only closes the
        // dialog. Any other view, which here is tv_qx, falls to the last branch and just
        // dismisses.
        if (view == tv_xiangj){
            if (callBack != null){
                callBack.onXiangj();
            }
            dismiss();
        }else if (view == tv_xiangc){
            if (callBack != null){
                callBack.onXiangc();
            }
            dismiss();
        }else {
            dismiss();
        }
    }
}
