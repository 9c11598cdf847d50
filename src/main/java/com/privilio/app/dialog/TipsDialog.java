/*
 * Builds a centered alert dialog from the dialog_tips layout and fills its title, content, button
 * texts, sure-button color and an optional checkbox from the fragment arguments. All arguments are
 * read once in onCreateDialog. Empty values hide the title, or hide the cancel button with its
 * divider, or keep the layout's own text. A click on either button runs the matching callback, if
 * one was set, and then dismisses the dialog, while toggling the checkbox stores its state through
 * EBShareData. onStart then makes the window background transparent and stretches the window to
 * full width with wrapped height.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.base.BaseActivity;

public class TipsDialog extends BaseDialog {
    private String title, content, cancelText, okText;
    private CharSequence charSequenceTitle, charSequence;
    private int okTextColor;
    private BaseActivity parent;
    /**
     * Set through OkCallback(...) before the dialog is shown; while it is null, the sure button
     * only dismisses the dialog.
     */
    private OkCallback OkCallback;
    private CancleCallback CancleCallback;
    private CheckBox cb_show_tips;
    private boolean isShow;

    public void setParent(BaseActivity parent) {
        this.parent = parent;
    }

    public void setCancleGone() {
    }

    public void OkCallback(OkCallback callback) {
        this.OkCallback = callback;
    }

    public void CancleCallback(CancleCallback callback) {
        this.CancleCallback = callback;
    }

    private TextView tv_title, tv_content, tv_cancel, tv_sure;
    private View midLine;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        viewGroup = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tips, null);
        builder.setView(viewGroup);
        Dialog dialog = builder.create();
        // Without arguments every field keeps its default (null texts, color 0, isShow false), so
        // the title, the cancel button, the divider and the checkbox are all hidden.
        if (getArguments() != null) {
            // title and content are each read twice from the same key, once as String and once as
            // CharSequence, so a caller may pass plain or styled text; for a plain String both
            // reads return it and the later branch just sets the same text again.
            title = getArguments().getString("title");
            content = getArguments().getString("content");
            charSequenceTitle = getArguments().getCharSequence("title");
            charSequence = getArguments().getCharSequence("content");
            cancelText = getArguments().getString("cancelText");
            okText = getArguments().getString("okText");
            // getInt returns 0 when the key is absent, and the check further down treats 0 as
            // "keep the layout's color".
            okTextColor = getArguments().getInt("okTextColor");
            isShow = getArguments().getBoolean("isShow");
        }

        tv_title = viewGroup.findViewById(R.id.tv_title);
        tv_content = viewGroup.findViewById(R.id.tv_content);
        tv_cancel = viewGroup.findViewById(R.id.tv_cancel);
        midLine = viewGroup.findViewById(R.id.midLine);
        tv_sure = viewGroup.findViewById(R.id.tv_sure);
        cb_show_tips = (CheckBox) findViewById(R.id.cb_show_tips);

        if (isShow) {
            cb_show_tips.setVisibility(View.VISIBLE);
        } else {
            cb_show_tips.setVisibility(View.GONE);
        }
        //手动设置弹窗必传，否则就空出来
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // Runs after the String check, so a non-empty CharSequence title wins and also makes the
        // title visible again if the String branch hid it.
        if (!TextUtils.isEmpty(charSequenceTitle)) {
            tv_title.setText(charSequenceTitle);
            tv_title.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        // Content follows the same order, with the CharSequence overriding the String; if both are
        // empty the layout's own content text stays.
        if (!TextUtils.isEmpty(charSequence)) {
            tv_content.setText(charSequence);
        }

        // 取消按钮
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            // With no cancel text the divider is hidden as well, which leaves the sure button on
            // its own.
            tv_cancel.setVisibility(View.GONE);
            midLine.setVisibility(View.GONE);
        }

        // 确定按钮
        if (!TextUtils.isEmpty(okText)) {
            tv_sure.setText(okText);
        }
        // Zero doubles as "not set", so passing the color value 0 leaves the layout's color
        // unchanged.
        if (okTextColor != 0) {
            tv_sure.setTextColor(okTextColor);
        }

        cb_show_tips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stores the new checked state through EBShareData.saveShowLike on every toggle,
                // so the stored value follows the box whichever button later closes the dialog.
                if (b) {
                    EBShareData.saveShowLike(true);
                } else {
                    EBShareData.saveShowLike(false);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and dismiss follows; when no callback is set the click
                // only closes the dialog.
                if (CancleCallback != null)
                    CancleCallback.CancleClicked();
                dialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OkCallback != null)
                    OkCallback.OkClicked();
                dialog.dismiss();
            }
        });

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.gravity = Gravity.CENTER;
        // Full screen width and wrapped height, with the window centered by the gravity set above.
        winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(winParams);
    }

    public interface OkCallback {
        void OkClicked();
    }

    public interface CancleCallback {
        void CancleClicked();
    }
}
