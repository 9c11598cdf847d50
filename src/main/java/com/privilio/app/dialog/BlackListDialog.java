/*
 * Shows a centered confirmation dialog whose title depends on the fragment tag, and notifies
 * OkCallback only when the confirm view is tapped. The tag is read once in onCreateDialog. onClick
 * closes the dialog for both buttons, calling the callback first on confirm.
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
import com.privilio.databinding.DialogBlackListBinding;

public class BlackListDialog extends DialogFragment implements View.OnClickListener {
    private OkCallback OkCallback;
    public void OkCallback(BlackListDialog.OkCallback OkCallback) {
        this.OkCallback = OkCallback;
    }
    private Dialog dialog;
    private DialogBlackListBinding binding;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is centered with full width and content height, and outside taps do not close
        // it, so one of the two buttons must be used.
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin20);
        //设置无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_black_list, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        // getTag() must not be null here. A tag of "black" picks the confirm title and makes the
        // content text visible. Any other tag uses the other title and leaves the content at the
        // layout's own visibility.
        if (getTag().equals("black")) {
            binding.tvTitle.setText(R.string.confirm_lh);
            binding.tvContent.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setText(R.string.lh_yc);
        }

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sure) {
            if (OkCallback != null) {
                OkCallback.OkClicked();
            }
            dialog.dismiss();
        } else if (id == R.id.tv_cancel) {
            // Cancel closes without any callback, so a caller can detect a cancel only by
            // OkClicked never being called.
            dialog.dismiss();
        }
    }

    public interface OkCallback {
        void OkClicked();
    }
}
