/*
 * Shows a centered notice whose second line states a wait in hours taken from the "doneTime"
 * string argument, with the number tinted by a color span. initData builds that text into
 * tvTitle2. btnConfirm calls the OkCallback, if one is set, and then closes. Outside taps do not
 * close the dialog.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.privilio.databinding.DialogFinishPartyBinding;

/**
 * 完成酒局
 */
public class FinishPartyDialog extends DialogFragment implements View.OnClickListener {
    private DialogFinishPartyBinding binding;
    private Dialog dialog;
    private FinishPartyDialog.OkCallback OkCallback;

    public void OkCallback(FinishPartyDialog.OkCallback callback) {
        OkCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin20);
        // The arguments bundle may be absent, and that case is handled below.
        Bundle bundle = getArguments();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_finish_party, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // With no arguments bundle, the time shown defaults to "0".
        if (bundle != null) {
            String hours = bundle.getString("doneTime");
            initData(hours);
        } else {
            initData("0");
        }
        return dialog;
    }

    private void initData(String time) {
        // The fixed text before the time is two characters long, which is why the span starts at
        // index 2.
        String title = "开始" + time + "小时后可完成酒局";
        SpannableString spannableString = new SpannableString(title);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#dda537"));
        // The span covers exactly the inserted time. For example, with time "12" the digits sit at
        // indices 2 and 3, so the span runs from 2 to 4 with the end excluded.
        spannableString.setSpan(colorSpan, 2, time.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvTitle2.setText(spannableString);
    }


    @Override
    public void onClick(View v) {
        // The callback runs first, then the dialog closes.
        if (v.getId() == R.id.btnConfirm) {
            if (OkCallback != null) {
                OkCallback.OkClicked();
            }
            dialog.dismiss();
        }

    }


    public interface OkCallback {
        void OkClicked();
    }
}
