/*
 * A bottom-anchored dialog that lists three account numbers, each with a copy button. onClick
 * copies the text of the matching number view to the system clipboard and confirms with a toast.
 * Only the close icon dismisses the dialog. initView, run from onCreate after setContentView,
 * fills in the view fields, so they stay null until the dialog has been created.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilio.R;
import com.privilio.app.utils.ToastUtil;

public class BottomPayDialog extends Dialog implements View.OnClickListener {
    ClipboardManager cm;
    private ImageView iv_close;
    TextView tv_wx_num;
    TextView tv_ali_num;
    TextView tv_qq_num;

    TextView wxBtn;
    TextView aliBtn;
    TextView qqBtn;

    private CallBack callBack;



    public BottomPayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog布局文件
        setContentView(R.layout.dialog_bottom_pay);
        // Outside taps do not close the dialog, so several numbers can be copied in one visit.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);    //底部靠下弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        initView();
    }

    private void initView() {
        // The clipboard manager is fetched once here and reused for every copy.
        cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        tv_wx_num = (TextView) findViewById(R.id.tv_wx_num);

        tv_ali_num = (TextView)findViewById(R.id.tv_ali_num);
        tv_qq_num = (TextView)findViewById(R.id.tv_qq_num);

        wxBtn  = (TextView) findViewById(R.id.wxBtn);
        wxBtn.setOnClickListener(this);
        aliBtn  = (TextView) findViewById(R.id.aliBtn);
        aliBtn.setOnClickListener(this);
        qqBtn  = (TextView) findViewById(R.id.qqBtn);
        qqBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_close) {
                dismiss();
        } else if (v == wxBtn) {
            // Copies whatever text tv_wx_num holds at tap time and leaves the dialog open. The ali
            // and qq branches do the same with their own views.
            cm.setText(tv_wx_num.getText());
            ToastUtil.showToast("复制成功");
        } else if (v == aliBtn) {
            cm.setText(tv_ali_num.getText());
            ToastUtil.showToast("复制成功");
        } else if (v == qqBtn) {
            cm.setText(tv_qq_num.getText());
            ToastUtil.showToast("复制成功");
        }
    }

    //自定义回调
    public interface CallBack {
        void onXiangc();
        void onXiangj();
    }
}
