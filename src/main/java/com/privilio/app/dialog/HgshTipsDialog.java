/*
 * Shows a centered notice built on an AlertDialog inside a BaseDialog fragment, with a time line,
 * a content line and a confirm view. onCreateDialog reads the texts from the arguments bundle and
 * fills each view only when its value is non-empty; otherwise the view keeps its layout text.
 * onStart then makes the window background transparent and sizes the window to full width with its
 * height wrapping the content. The confirm view calls the OkCallback registered through
 * OkCallback(...), if any, and dismisses.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privilio.R;
import com.privilio.jiujian.base.BaseActivity;

/**
 * 酒局申请审核结果通知
 */

public class HgshTipsDialog extends BaseDialog {


    private String content;
    private TextView tv_time;
    private TextView tv_content;
    /**
     * Read from the "time" and "content" arguments as CharSequence, so any spans carried in the
     * bundle reach the views.
     */
    private CharSequence charSequenceTitle,charSequence;
    private boolean isShow;
    private boolean isCheck;
    private TextView tv_sure;
    private String okText;
    private String cancelText;

    public interface OkCallback {
        void OkClicked();
    }


    private OkCallback OkCallback;


    public interface CancleCallback {
        void CancleClicked();
    }

   public void setCancleGone(){
   }


    private CancleCallback CancleCallback;


    private BaseActivity parent;

    public void setParent(BaseActivity parent) {
        this.parent = parent;
    }

    public void OkCallback(OkCallback callback) {
        OkCallback = callback;
    }
    public void CancleCallback(CancleCallback callback) {
        CancleCallback = callback;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // viewGroup is not declared in this class, so it comes from BaseDialog. It has to be
        // assigned here before the findViewById calls below.
        viewGroup = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hgsh_tips, null);
        builder.setView(viewGroup);
        final AlertDialog dialog = builder.create();
        // Without arguments, all texts stay null and every view keeps its layout text.
        if (getArguments() != null){
            content = getArguments().getString("content");
            charSequenceTitle = getArguments().getCharSequence("time");
            // The "content" key is read twice, once as a String and once as a CharSequence.
            charSequence = getArguments().getCharSequence("content");
            cancelText = getArguments().getString("cancelText");
            okText = getArguments().getString("okText");
            isShow = getArguments().getBoolean("isShow");
        }

        tv_time = (TextView) viewGroup.findViewById(R.id.tv_time);
        tv_content = (TextView) viewGroup.findViewById(R.id.tv_content);
        tv_sure = (TextView) viewGroup.findViewById(R.id.tv_sure);

        if (!TextUtils.isEmpty(charSequenceTitle)){
            tv_time.setText(charSequenceTitle);
        }

        if (!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
        // This runs after the String case, so a non-empty CharSequence for "content" is what
        // tv_content ends up showing, with any styling kept.
        if (!TextUtils.isEmpty(charSequence)){
            tv_content.setText(charSequence);
        }

        if (!TextUtils.isEmpty(okText)){
            tv_sure.setText(okText);
        }


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OkCallback != null){
                    OkCallback.OkClicked();
                }
                // The AlertDialog is closed after the callback has run.
                dialog.dismiss();
            }
        });

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(0));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // These attributes are applied in onStart, where getDialog() returns the AlertDialog
        // created in onCreateDialog.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }
}
