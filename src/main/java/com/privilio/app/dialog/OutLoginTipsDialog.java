/*
 * A centered confirmation dialog whose title, message and button labels come from fragment
 * arguments. Tapping OK notifies the optional OkCallback and tapping cancel notifies the optional
 * CancleCallback, and either tap then dismisses. onCreateDialog reads the arguments, fills the
 * views and wires the buttons. onStart makes the window background transparent and sets full width
 * with wrapped height. Both callbacks are plain fields set through their same-named methods, so
 * they take effect only if set before a button is tapped.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privilio.R;
import com.privilio.jiujian.base.BaseActivity;

/**
 * 退出登陆适用
 */
public class OutLoginTipsDialog extends BaseDialog {

    private BaseActivity parent;
    private OkCallback OkCallback;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_sure;

    private String title;
    private CharSequence charSequenceTitle;
    private String content;
    private CharSequence charSequence;
    private String cancelText;
    private String okText;
    private boolean isShow;
    private boolean isCheck;

    public void setParent(BaseActivity parent) {
        this.parent = parent;
    }

    public OutLoginTipsDialog() {

    }

    public interface OkCallback {
        void OkClicked();
    }

    public void OkCallback(OkCallback okCallback) {
        OkCallback = okCallback;
    }

    public void setCancleGone(){
    }

    public interface CancleCallback {
        void CancleClicked();
    }

    private CancleCallback CancleCallback;

    public void CancleCallback(CancleCallback okCallback) {
        CancleCallback = okCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        viewGroup = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_out_login_tips, null);
        builder.setView(viewGroup);
        final Dialog dialog = builder.create();

        // Without arguments, every text stays as the layout defines it and the cancel button is
        // hidden.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("content");
            // title and content are each read both as String and as CharSequence. A plain String
            // comes back from both reads, while styled text comes back only from getCharSequence,
            // so its spans survive through the later branches.
            charSequenceTitle = getArguments().getCharSequence("title");
            charSequence = getArguments().getCharSequence("content");
            cancelText = getArguments().getString("cancelText");
            okText = getArguments().getString("okText");
            isShow = getArguments().getBoolean("isShow");
        }


        tv_title = viewGroup.findViewById(R.id.tv_title);
        tv_content = viewGroup.findViewById(R.id.tv_content);
        tv_cancel = viewGroup.findViewById(R.id.tv_cancel);
        tv_sure = viewGroup.findViewById(R.id.tv_sure);


        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        // Runs after the String branch, so whenever a title was found this setText wins and keeps
        // any spans.
        if (!TextUtils.isEmpty(charSequenceTitle)) {
            tv_title.setText(charSequenceTitle);
        }

        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }

        if (!TextUtils.isEmpty(charSequence)) {
            tv_content.setText(charSequence);
        }

        // The cancel button only appears when cancelText is non-empty; otherwise the dialog shows
        // a single button.
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        // An empty okText keeps the layout's default label.
        if (!TextUtils.isEmpty(okText)) {
            tv_sure.setText(okText);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal; with no callback set, the tap only closes
                // the dialog.
                if (CancleCallback != null) {
                    CancleCallback.CancleClicked();
                }
                dialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (OkCallback != null) {
                    OkCallback.OkClicked();
                }
                dialog.dismiss();

            }
        });

        return dialog;
    }


    @Override
    public void onStart() {
        // Applied once the dialog exists: a transparent window background lets the layout's own
        // shape show, the width fills the screen, and the height wraps the content.
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
