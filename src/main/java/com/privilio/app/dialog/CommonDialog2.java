/*
 * Shows a centered, full-width message dialog as a DialogFragment with a single confirm view,
 * tvConfirm, and fills tvTitle from the "title" argument. Outside taps do not close it, and
 * onClick reacts only to tvConfirm. That view therefore closes the dialog and reports to the
 * OkCallback, if one was registered.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.privilio.R;
import com.privilio.databinding.DialogCommon2Binding;

/**
 * 通用提示（没有取消只有确定）
 */
public class CommonDialog2 extends DialogFragment implements View.OnClickListener {
    private  DialogCommon2Binding binding;
    private Dialog dialog;
    /**
     * Set through OkCallback(...) and may stay null, in which case confirming only dismisses.
     */
    private CommonDialog2.OkCallback OkCallback;

    public void OkCallback(CommonDialog2.OkCallback callback) {
        OkCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin20);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common2, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        // With outside taps disabled, the layout's only way out is tvConfirm.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Reads "title" each time the dialog is built. A missing key gives null, which leaves the
        // text empty.
        String title = getArguments().getString("title");
        binding.tvTitle.setText(title);
        return dialog;
    }


    @Override
    public void onClick(View v) {
        // This closes the dialog and notifies the registered callback, if any.
        if (v.getId() == R.id.tvConfirm) {
            // The dismiss call comes before OkClicked, so the callback runs after the close has
            // been requested.
            dialog.dismiss();
            if (OkCallback != null) {
                OkCallback.OkClicked();
            }
        }

    }


    /**
     * Takes no arguments, so nothing beyond the confirm itself is carried back.
     */
    public interface OkCallback {
        void OkClicked();
    }
}
