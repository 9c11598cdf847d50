/*
 * Shows a titleless dialog built from a data-binding layout and reports which of its two buttons
 * was pressed through an optional OkCallback, which is set with the OkCallback method before
 * showing. onCreateDialog builds and styles the dialog and registers this fragment as the
 * binding's click handler, so both buttons route to onClick, which notifies the callback and then
 * dismisses.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.privilio.R;
import com.privilio.databinding.DialogLogoutStatusBinding;

/**
 * 用户注销适用的弹窗
 */
public class LogoutStatusDialog extends DialogFragment implements View.OnClickListener {

    private Dialog dialog;
    private DialogLogoutStatusBinding binding;
    /**
     * Optional; when null, either button only dismisses the dialog.
     */
    private LogoutStatusDialog.OkCallback OkCallback;

    public interface OkCallback {
        void OkClicked();
        void CancelClicked();
    }

    public void OkCallback(LogoutStatusDialog.OkCallback okCallback) {
        OkCallback = okCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Kept in a field because onClick dismisses through it.
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin20);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_logout_status, null, true);
        // Hands this fragment to the binding so taps on tv_sure and tv_cancel reach onClick.
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        // Touches outside the window do not close it; a back press still can, and that path calls
        // neither callback method.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        // The attributes are copied out, edited and written back with setAttributes so the
        // centered, full-width, content-height layout takes effect.
        WindowManager.LayoutParams attr = dialogWindow.getAttributes();
        attr.gravity = Gravity.CENTER;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attr);

        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (OkCallback != null) {
                    // The callback runs before dismissal, so it still sees the dialog showing.
                    OkCallback.OkClicked();
                }
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                if (OkCallback != null) {
                    OkCallback.CancelClicked();
                }
                dialog.dismiss();
                break;
        }
    }
}
