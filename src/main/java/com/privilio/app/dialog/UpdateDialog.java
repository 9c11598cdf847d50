/*
 * Shows an update prompt built with data binding. The serialized update info from the arguments is
 * bound as the layout item, and this fragment is bound as the click handler. The window is
 * centered, 240 dp wide, uses the AnimBottom animation and cannot be dismissed by touching
 * outside. Only the agree button reports back, by calling the listener's agreed() after the dialog
 * is dismissed.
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
import com.privilio.app.bean.UpdateInfoData;
import com.privilio.app.chat.utils.Utils;
import com.privilio.databinding.DialogUpdateBinding;

public class UpdateDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private OnAction listener;
    private UpdateInfoData.DataDTO updateInfo;
    private DialogUpdateBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // The arguments must hold an "updateInfo" Serializable; the cast expects
        // UpdateInfoData.DataDTO.
        updateInfo = (UpdateInfoData.DataDTO) getArguments().getSerializable("updateInfo");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_update, null, true);
        binding.setOnClick(this);
        binding.setItem(updateInfo);
        dialog.setContentView(binding.getRoot());
        //下面统一设置对话框样式
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.AnimBottom);//设置对话框进入动画
        params.gravity = Gravity.CENTER;
        params.width = Utils.dp2px(getActivity(), 240);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close button only dismisses and does not tell the listener.
        if (id == R.id.btnCloseDialog) {
            dismiss();
        } else if (id == R.id.btnAgreed) {
            // Dismisses first and then notifies; the listener is null unless setListener was
            // called.
            dismiss();
            if (listener != null) listener.agreed();
        }
    }


    public interface OnAction {
        void agreed();

        void noAgredd();
    }

    public void setListener(OnAction listener) {
        this.listener = listener;
    }

}
