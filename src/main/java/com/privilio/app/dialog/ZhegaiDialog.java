/*
 * Shows a full-screen dialog from the dialog_zhegai layout and fills its two text views from the
 * "dw" and "jiuyu" arguments. Touching outside cancels it. The tv_sure button stores the guide
 * status as true through EBShareData before dismissing, so only that button saves the flag.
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
import com.privilio.app.baseData.EBShareData;
import com.privilio.databinding.DialogZhegaiBinding;

public class ZhegaiDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private DialogZhegaiBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_zhegai, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        //下面统一设置对话框样式
        dialog.setCanceledOnTouchOutside(true);
        Bundle arg = getArguments();
        // Without arguments both text views keep their layout text; a missing key gives null,
        // which setText shows as empty.
        if (arg != null) {
            String dw = arg.getString("dw");
            String jiuyu = arg.getString("jiuyu");
            binding.tvDingwei.setText(dw);
            binding.tvJiuyu.setText(jiuyu);
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Width and height are both MATCH_PARENT, so the dialog covers the whole window.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            EBShareData.saveGuideStatus(true);
            dismiss();
        }
    }
}
