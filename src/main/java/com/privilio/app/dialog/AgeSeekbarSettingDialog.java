/*
 * Shows a bottom-anchored dialog where a seek bar picks an age, seeded from the "age" argument,
 * and reports either the chosen age or a cancel through OkCallback. onCreateDialog builds the
 * window, seeds the label and the bar, and then attaches the seek listener. The progress field
 * carries the value from the argument or the last finished drag to onClick, which passes it to the
 * callback and then dismisses.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.privilio.R;
import com.privilio.databinding.DialogSeekAgeBinding;

public class AgeSeekbarSettingDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Optional. onClick checks it for null, so the dialog still closes when no callback was set.
     */
    private OkCallback OkCallback;
    public void OkCallback(AgeSeekbarSettingDialog.OkCallback OkCallback) {
        this.OkCallback = OkCallback;
    }
    private Dialog dialog;
    private DialogSeekAgeBinding binding;
    /**
     * Value handed to OkClicked. It starts at 0, is replaced by the argument when one is present,
     * and is then replaced by the bar position each time a drag ends.
     */
    private int progress;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        //设置无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_seek_age, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());

        Bundle args = getArguments();
        // The "age" string must parse as an int, or parseInt throws NumberFormatException. With
        // "25", the label shows 25 plus the suffix and the bar starts at 25. The label is set
        // directly here because the change listener is attached only after this setProgress call.
        if (args != null) {
            String age = args.getString("age");
            binding.tvAge.setText(age + "岁");
            progress = Integer.parseInt(age);
            binding.sbAge.setProgress(progress);
        }

        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;  //靠底部显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        binding.sbAge.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvAge.setText(progress + "岁");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                progress = seekBar.getProgress();
            }
        });
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvConfirm) {
            if (OkCallback != null) {
                // For example, starting at 25 and releasing the thumb at 30 sends 30 here. Without
                // arguments and without a drag, it sends 0.
                OkCallback.OkClicked(progress);
            }
            dialog.dismiss();
        } else if (i == R.id.tvCancel) {
            if (OkCallback != null) {
                OkCallback.CancelClicked();
            }
            dialog.dismiss();
        }
    }

    public interface OkCallback {
        void OkClicked(int age);
        void CancelClicked();
    }
}
