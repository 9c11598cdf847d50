/*
 * Wraps an Android Dialog that shows a spinning ring and a text message, built once in the
 * constructor from the loading_dialog_view layout. show() starts the ring animation only when the
 * dialog becomes visible, and close() stops it before dismissing, so the two calls pair up; the
 * isShowing checks make repeated show() or close() calls do nothing.
 */
package com.privilio.jiujian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilio.R;

public class LoadingDialog {
    Dialog mLoadingDialog;
    LVCircularRing mLoadingView;
TextView loadingText;
    public LoadingDialog(Context context,String txt) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        mLoadingView = (LVCircularRing) view.findViewById(R.id.lv_circularring);
loadingText=view.findViewById(R.id.loading_text);
loadingText.setText(txt);
        // The dialog ignores the back key and outside touches, so it only goes away through
        // close().
        mLoadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        mLoadingDialog.setCancelable(false);// 不可以用“返回键”取消
        mLoadingDialog.setCanceledOnTouchOutside(false);//点击Dialog以外的地方，Dialog不消失
        mLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void show() {
        // The isShowing check keeps a second show() from calling startAnim() again on a ring that
        // is already animating.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            mLoadingView.startAnim();
        }

    }
    public void setLoadingMsg(String msg){
    if (loadingText!=null){
        // Null or empty text hides the view entirely rather than leaving an empty line under the
        // ring.
        if (TextUtils.isEmpty(msg)){
            loadingText.setVisibility(View.GONE);
        }else {
            loadingText.setVisibility(View.VISIBLE);
        }
            loadingText.setText(msg);
        }
    }

    public void  close(){
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingView.stopAnim();
            mLoadingDialog.dismiss();
        }

    }
}
