/*
 * Shows a centered, full-width confirmation dialog built from a data-bound layout. A press of its
 * OK button notifies an optional callback and then closes the dialog. The callback has to be
 * registered through OkCallback before the press, and with none registered the button only
 * dismisses.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.privilio.R;
import com.privilio.databinding.DialogRegSkipBinding;

public class RegSkipDialog extends DialogFragment implements View.OnClickListener {
    private DialogRegSkipBinding binding;
    private Dialog dialog;

    private OkCallback OkCallback;

    /**
     * Stores the listener that onClick notifies; passing null turns the notification off again.
     */
    public void OkCallback(OkCallback callback) {
        OkCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin20);
        Bundle bundle = getArguments();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a null parent the attach flag has no effect, so the root is installed afterwards
        // through setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_reg_skip, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        // Only outside touches are blocked; setCancelable keeps its default, so the back key can
        // still close the dialog without invoking the callback.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//手机屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                if (OkCallback != null) {
                    // The callback runs before dismiss, so it is called while the dialog is still
                    // showing.
                    OkCallback.OkClicked();
                }
                dialog.dismiss();
                break;
        }
    }

    public interface OkCallback {
        void OkClicked();
    }

}
