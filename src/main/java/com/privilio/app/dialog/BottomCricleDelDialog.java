/*
 * A bottom-anchored dialog with delete and cancel views that forwards each tap to an optional
 * CallBack and then dismisses. initView looks up and wires the views, and onCreate runs it after
 * setContentView. So the tv_ fields stay null until the dialog has been created, and onClick
 * matches taps against them by reference.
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

import com.privilio.R;

public class BottomCricleDelDialog extends Dialog implements View.OnClickListener {

    private CallBack callBack;

    TextView tv_del;
    TextView tv_cancel;


    public BottomCricleDelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog布局文件
        setContentView(R.layout.dialog_cricle_del);
        // Tapping outside closes the dialog without calling CallBack, unlike the cancel view,
        // which calls cancel() first.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);    //底部靠下弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        initView();
    }

    private void initView() {
        tv_del = (TextView) findViewById(R.id.tv_del);
        tv_del.setOnClickListener(this);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // In both branches the callback runs before dismiss. A null callback still lets the dialog
        // close.
        if (v == tv_del) {
            if (callBack != null) {
                callBack.del();
            }
            dismiss();
        } else if (v == tv_cancel) {
            if (callBack != null) {
                callBack.cancel();
            }
            dismiss();
        }
    }

    //自定义回调
    public interface CallBack {
        void del();
        void cancel();
    }
}
