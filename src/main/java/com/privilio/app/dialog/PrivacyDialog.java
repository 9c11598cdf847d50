/*
 * Centered, non-cancelable privacy consent prompt. Its body text gets two tappable, accent-colored
 * ranges that open the service agreement and privacy policy pages in RuleActivity, using URLs from
 * ConfigDataUtils. Its agree and decline buttons dismiss the prompt and then report the choice to
 * the optional OnAction listener.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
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
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.databinding.DialogPrivacyBinding;
import com.privilio.jiujian.ui.activity.other.RuleActivity;

public class PrivacyDialog extends DialogFragment implements View.OnClickListener {

    private DialogPrivacyBinding binding;
    private Dialog dialog;
    /**
     * Optional; when unset, the buttons still dismiss the prompt but report nothing.
     */
    private OnAction listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_privacy, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        // Outside taps and the back key are ignored, so the prompt closes only through one of its
        // two buttons.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        final Window dialogWindow = dialog.getWindow();
        // Uses the bottom enter and exit animation but is centered, at a fixed 260dp width and
        // content height.
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = Utils.dp2px(getActivity(), 260);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Opens the service agreement URL, with its title, in RuleActivity.
        ClickableSpan use = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getActivity(), RuleActivity.class);
                intent1.putExtra("url", ConfigDataUtils.getUseragreement());
                intent1.putExtra("title", getString(R.string.fwxy));
                startActivity(intent1);
            }
        };

        // Same as above, for the privacy policy URL.
        ClickableSpan privay = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getActivity(), RuleActivity.class);
                intent1.putExtra("url", ConfigDataUtils.getPrivacyagreement());
                intent1.putExtra("title", getString(R.string.ysxy));
                startActivity(intent1);
            }
        };
        String line1 = getResources().getString(R.string.privacy_content);
        SpannableString spannableString = new SpannableString(line1);
        ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#dda537"));
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#dda537"));
        // The ranges are fixed character offsets, 58–66 and 67–75, into the privacy_content
        // string, so editing that text in any locale means updating these numbers. setSpan throws
        // IndexOutOfBoundsException if the string is shorter than 75 characters.
        spannableString.setSpan(use, 58, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privay, 67, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps to the ClickableSpans; without it the ranges are
        // only colored.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Set before setText, since the auto-link mask is applied when text is set, so web URLs in
        // the content also become links.
        binding.tvContent.setAutoLinkMask(Linkify.WEB_URLS);
        // Colors the same two ranges.
        spannableString.setSpan(color1, 58, 66, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(color2, 67, 75, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvContent.setText(spannableString);
        return dialog;
    }


    public void setListener(OnAction listener) {
        this.listener = listener;
    }

    /**
     * Each button dismisses first and then calls the listener, so the prompt is gone before the
     * caller reacts to the choice.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnNoAgreed) {
            dismiss();
            if (listener != null) {
                listener.noAgredd();
            }
        } else if (i == R.id.btnAgreed) {
            dismiss();
            if (listener != null) {
                listener.agreed();
            }
        }
    }

    /**
     * Callbacks for the two buttons; noAgredd is the decline path.
     */
    public interface OnAction {
        void agreed();

        void noAgredd();
    }
}
