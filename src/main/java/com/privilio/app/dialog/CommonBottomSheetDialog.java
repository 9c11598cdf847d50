/*
 * Presents a bottom-anchored, full-width action sheet as a DialogFragment, inflated with data
 * binding so that the layout's click handlers call onClick. An int "status" argument picks the
 * label of tvGz: 0 shows str_gzyh and anything else shows str_qxgz. Each of the three actions
 * reports a fixed type code to the registered OkCallback and then closes the dialog. Cancel closes
 * it without reporting anything.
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
import com.privilio.databinding.DialogCommonBottomSheetBinding;

/**
 * 更多
 */
public class CommonBottomSheetDialog extends DialogFragment implements View.OnClickListener {
    private DialogCommonBottomSheetBinding binding;
    /**
     * Holds the Dialog built in onCreateDialog, so that onClick can dismiss it.
     */
    private Dialog dialog;
    private CommonBottomSheetDialog.OkCallback OkCallback;

    public void OkCallback(CommonBottomSheetDialog.OkCallback callback) {
        OkCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_common_bottom_sheet, null, true);
        // Passing this fragment to the binding routes the clicks wired in the layout to onClick.
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        // A tap outside does nothing, so the sheet is closed through its own views.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // A missing "status" reads as 0, which gives the str_gzyh label.
        int status = getArguments().getInt("status", 0);
        if (status == 0) {
            binding.tvGz.setText(R.string.str_gzyh);
        } else {
            binding.tvGz.setText(R.string.str_qxgz);
        }
        return dialog;
    }


    @Override
    public void onClick(View v) {
        // The codes sent are tvGz 0, tvJb 1 and linPb 2. The callback is invoked before the dialog
        // is dismissed.
        if (v.getId() == R.id.tvGz) {
            if (OkCallback != null) {
                OkCallback.OkClicked(0);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.tvJb) {
            if (OkCallback != null) {
                OkCallback.OkClicked(1);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.linPb) {
            if (OkCallback != null) {
                OkCallback.OkClicked(2);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.cancel) {
            dialog.dismiss();
        }

    }


    /**
     * Receives the type code 0, 1 or 2 chosen in onClick.
     */
    public interface OkCallback {
        void OkClicked(int type);
    }
}
