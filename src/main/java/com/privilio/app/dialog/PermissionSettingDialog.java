/*
 * Shows a centred, untitled dialog built from dialog_permission_setting that a touch outside does
 * not close. Every click the binding sends to onClick dismisses it. A tap on tv_sure first calls
 * the callback set through OkCallback, when one is set. The dialog field set in onCreateDialog is
 * the one onClick dismisses.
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
import com.privilio.databinding.DialogPermissionSettingBinding;

/**
 * 权限设置: location is off for the app. tv_sure calls the callback (the opener then opens
 * the system settings); tv_cancel just closes.
 */
public class PermissionSettingDialog extends DialogFragment implements View.OnClickListener {
    private DialogPermissionSettingBinding binding;
    private Dialog dialog;
    private PermissionSettingDialog.OkCallback OkCallback;

    public void OkCallback(PermissionSettingDialog.OkCallback callback) {
        OkCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin20);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_permission_setting, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        // Centred both ways, with the full width and its content's height.
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Both tests must pass; a tap on tv_cancel, or one with no callback set, falls through to
        // dismiss alone.
        if (v.getId() == R.id.tv_sure && OkCallback != null) {
            OkCallback.OkClicked();
        }
        // Outside the if, so each button routed here closes the dialog.
        dialog.dismiss();
    }

    public interface OkCallback {
        void OkClicked();
    }
}
