/*
 * Shows a centered limit notice as a DialogFragment whose two lines depend on an int "type"
 * argument. initData fills tvTitle and tvTitle2 from one of two fixed text pairs and tints part of
 * tvTitle2 with a color span. btnConfirm notifies the OkCallback, if one is set, and closes the
 * dialog. A tap outside also closes it, but without the callback.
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
import com.privilio.databinding.DialogDashanTipBinding;

public class DaShanTipDialog extends DialogFragment implements View.OnClickListener {
    private  DialogDashanTipBinding binding;
    private Dialog dialog;
    private DaShanTipDialog.OkCallback OkCallback;

    public void OkCallback(DaShanTipDialog.OkCallback callback) {
        OkCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin20);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_dashan_tip, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        // Outside taps close the dialog here, and that path skips OkCallback.
        dialog.setCanceledOnTouchOutside(true);
        Window mWindow = dialog.getWindow();
        mWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        // A missing "type" reads as 0, which takes the else branch in initData.
        int type = getArguments().getInt("type", 0);
        initData(type);
        return dialog;
    }

    /**
     * A type of 1 selects the first text pair. Every other value, including the default 0, selects
     * the second.
     */
    private void initData(int type) {
        if(type == 1){
            binding.tvTitle.setText("您本周发布的酒局次数已用完");
            String title = "充值VIP可无限发布酒局哦";
            SpannableString spannableString = new SpannableString(title);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#C87E38"));
            // Span indices 2 to 5 cover characters 2, 3 and 4, which are the letters VIP in both
            // strings because each starts with the same two characters followed by VIP.
            // INCLUSIVE_EXCLUSIVE lets text inserted at index 2 take the color, while text
            // inserted at index 5 does not.
            spannableString.setSpan(colorSpan, 2, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvTitle2.setText(spannableString);
        }else {
            String title = "充值VIP会员后可以无限搭讪哦";
            SpannableString spannableString = new SpannableString(title);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#C87E38"));
            spannableString.setSpan(colorSpan, 2, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvTitle.setText("今日的搭讪次数已经用完了");
            binding.tvTitle2.setText(spannableString);
        }
    }

    @Override
    public void onClick(View v) {
        // Only btnConfirm is handled: the callback runs first, then the dialog is dismissed.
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
