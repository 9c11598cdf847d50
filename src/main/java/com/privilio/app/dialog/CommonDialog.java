/*
 * Shows a centered, full-width confirm dialog whose message comes from the "title" argument, with
 * sure and cancel views bound through data binding. Sure notifies the OkCallback, if one is set,
 * and closes the dialog. Cancel only closes it.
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
import com.privilio.databinding.DialogCommonBinding;

/**
 * 通用提示
 */
public class CommonDialog extends DialogFragment implements View.OnClickListener {
    private  DialogCommonBinding binding;
    private Dialog dialog;
    /**
     * Set through OkCallback(...) and may stay null, in which case sure only dismisses.
     */
    private CommonDialog.OkCallback OkCallback;

    public void OkCallback(CommonDialog.OkCallback callback) {
        OkCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin20);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        // Outside taps are ignored, which leaves the two views as the way to answer.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // The window is centered, its width matches the parent and its height wraps the content.
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A missing "title" gives null, which leaves tvTitle empty.
        String title = getArguments().getString("title");
        binding.tvTitle.setText(title);
        return dialog;
    }


    @Override
    public void onClick(View v) {
        // OkClicked fires before dismiss, so the callback runs while the dialog is still showing.
        if (v.getId() == R.id.tv_sure) {
            if (OkCallback != null) {
                OkCallback.OkClicked();
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        }

    }


    public interface OkCallback {
        void OkClicked();
    }
}
