/*
 * Shows a centred, untitled dialog built from dialog_finish_party2 that a touch outside does not
 * close. The binding sends clicks to onClick, where only btnConfirm acts: it calls the callback
 * registered through OkCallback, if one is set, and then dismisses. A callback registered after
 * the tap is not heard.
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
import com.privilio.databinding.DialogFinishParty2Binding;

/**
 * 完成酒局过早的提示
 */
public class FinishPartyDialog2 extends DialogFragment implements View.OnClickListener {
    private DialogFinishParty2Binding binding;
    private Dialog dialog;
    private FinishPartyDialog2.OkCallback OkCallback;

    public void OkCallback(FinishPartyDialog2.OkCallback callback) {
        OkCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin20);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The parent is null, so attachToRoot has no effect; the root becomes the dialog's content
        // on the next lines.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_finish_party2, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The gravity and size changes to params reach the window only through this call.
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnConfirm) {
            if (OkCallback != null) {
                // Runs before dismiss, so the callback sees the dialog still showing.
                OkCallback.OkClicked();
            }
            // Uses the dialog built in onCreateDialog, so a click can only arrive after that has
            // run.
            dialog.dismiss();
        }
    }

    public interface OkCallback {
        void OkClicked();
    }
}
