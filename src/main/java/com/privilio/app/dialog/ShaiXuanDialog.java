/*
 * Bottom filter sheet for gender, age range and, in one mode, distance. It restores the last saved
 * filter, stored as JSON through EBShareData, and on save writes the edited filter back and
 * notifies a callback. The type argument picks the mode: 1 shows the distance row and restores the
 * main filter, while any other value restores the near filter. Slider listeners keep the text
 * labels current, and saving reads ages from those labels and distance from the distance field.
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
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.widget.DoubleSlideSeekBar;
import com.privilio.databinding.DialogShaixuanBinding;
import com.privilio.jiujian.bean.ShaiXuanEntity;

public class ShaiXuanDialog extends DialogFragment implements View.OnClickListener {
    private DialogShaixuanBinding binding;
    private Dialog dialog;
    private int progress;
    private int type;

    /**
     * Starts at 100, which the labels show as 不限. It changes only when a drag on the distance bar
     * ends, and this value is saved even in the mode that hides the distance row.
     */
    private int distance = 100;


    private OkCallback OkCallback;

    /**
     * Without a registered callback, the save button writes nothing and only dismisses.
     */
    public void OkCallback(OkCallback callback) {
        OkCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_shaixuan, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        Bundle bundle = getArguments();
        // With no arguments, type stays 0 and nothing is restored, so the controls keep their
        // layout defaults.
        if (bundle != null) {
            type = bundle.getInt("type", 0);

            if (type == 1) {
                binding.conJuLi.setVisibility(View.VISIBLE);
                ShaiXuanEntity entity = GsonUtils.parseJson(EBShareData.getShaiXuan(), ShaiXuanEntity.class);
                if (entity != null) {
                    String gender = entity.getGender();
                    // Stored gender codes are "0" unlimited, "1" man and "2" woman; any other
                    // value leaves the radio group as it is.
                    if (gender.equals("0")) {
                        binding.rgGender.check(R.id.rbUnlimited);
                    } else if (gender.equals("1")) {
                        binding.rgGender.check(R.id.rbMan);
                    } else if (gender.equals("2")) {
                        binding.rgGender.check(R.id.rbWoman);
                    }
                    String minAge = entity.getMinAge();
                    String maxAge = entity.getMaxAge();
                    binding.tvAgeSmall.setText(minAge);
                    binding.tvAgeBig.setText(maxAge);
                    distance = entity.getDistance();
                    // Uses the same label rule as the progress listener: 1 gives "<1km", 100 gives
                    // 不限, and for example 25 gives "<25km".
                    if (distance == 1) {
                        binding.tvJl.setText("<1km");
                    } else if (distance == 100) {
                        binding.tvJl.setText("不限");
                    } else {
                        binding.tvJl.setText("<" + distance + "km");
                    }
                    // The bar listener is attached only further down, so this call does not
                    // relabel anything; that is why the text is set explicitly above.
                    binding.sbJuli.setProgress(distance);
                }
            } else {
                ShaiXuanEntity entity = GsonUtils.parseJson(EBShareData.getNearShaiXuan(), ShaiXuanEntity.class);
                if (entity != null) {
                    String gender = entity.getGender();
                    if (gender.equals("0")) {
                        binding.rgGender.check(R.id.rbUnlimited);
                    } else if (gender.equals("1")) {
                        binding.rgGender.check(R.id.rbMan);
                    } else if (gender.equals("2")) {
                        binding.rgGender.check(R.id.rbWoman);
                    }
                    // Only the age labels are restored; the age range bar itself is not moved in
                    // either mode.
                    binding.tvAgeSmall.setText(entity.getMinAge());
                    binding.tvAgeBig.setText(entity.getMaxAge());
                }
            }
        }
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes the sheet, so only the save and close buttons
        // can dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//手机屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        binding.sbAge.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                // The range bar reports floats, so values are rounded for the labels; for example,
                // 24.6 shows as "25".
                binding.tvAgeSmall.setText(String.valueOf(Math.round(min)));
                binding.tvAgeBig.setText(String.valueOf(Math.round(max)));
            }
        });

        binding.sbJuli.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 100) {
                    binding.tvJl.setText("不限");
                } else if (progress == 1) {
                    binding.tvJl.setText("<1km");
                } else {
                    binding.tvJl.setText("<" + progress + "km");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Distance is captured only on release, not on every intermediate progress step.
                int progress = seekBar.getProgress();
                distance = progress;
            }
        });
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                if (OkCallback != null) {
                    ShaiXuanEntity entity = new ShaiXuanEntity();
                    // If no radio button is checked, no branch matches and the gender stays unset
                    // on the new entity.
                    int rbId = binding.rgGender.getCheckedRadioButtonId();
                    if (rbId == R.id.rbUnlimited) {
                        entity.setGender("0");
                    } else if (rbId == R.id.rbMan) {
                        entity.setGender("1");
                    } else if (rbId == R.id.rbWoman) {
                        entity.setGender("2");
                    }
                    entity.setDistance(distance);
                    // Ages are taken from the label text, which holds either the restored strings
                    // or the rounded range-bar values.
                    String miniAge = binding.tvAgeSmall.getText().toString().trim();
                    String maxAge = binding.tvAgeBig.getText().toString().trim();
                    entity.setMinAge(miniAge);
                    entity.setMaxAge(maxAge);
                    // Type 0, which is also the default when no arguments were given, saves to the
                    // near-filter store; every other type saves to the main filter.
                    if (type == 0) {
                        EBShareData.saveNearShaiXuan(GsonUtils.getJson(entity));
                    } else {
                        EBShareData.saveShaiXuan(GsonUtils.getJson(entity));
                    }

                    // The callback is called after the write, so it runs with the new filter
                    // already stored.
                    OkCallback.OkClicked();
                }
                dialog.dismiss();
                break;
            case R.id.btnClose:
                // Closing discards any edits, and nothing is written.
                dialog.dismiss();
                break;
        }
    }

    public interface OkCallback {
        void OkClicked();
    }

}
