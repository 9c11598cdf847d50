/*
 * A bottom-anchored dialog holding a single non-cyclic wheel from which the user picks one string
 * out of a list. setCusData must be called after construction to fill the wheel. Pressing the
 * confirm button reports the chosen index to the OnWheelClick listener given to the constructor,
 * while cancel only closes. The constructor inflates the layout and wires both buttons,
 * onAttachedToWindow sizes and positions the window, and transparencyBar adjusts the status bar
 * for that window.
 */
package com.privilio.app.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.privilio.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class OneWheelDialog extends Dialog implements View.OnClickListener {
    private WheelView cus_data;
    private Context mContext;
    private OnWheelClick listener;
    /**
     * Holds the last list passed to setCusData; the wheel itself reads from its adapter.
     */
    private List<String> cusData = new ArrayList<>();
    /**
     * Rebuilt on each setCusData call.
     */
    ArrayWheelAdapter arrayWheelAdapter;

    public OneWheelDialog(Context context, final OnWheelClick listener) {
        super(context, R.style.CommonBottomDialogStyle);
        this.mContext = context;
        this.listener = listener;
        // Runs during construction, so the wheel view exists before any setCusData call.
        init();
    }

    private void init() {
        View mView = View.inflate(mContext, R.layout.one_wheel_popupwindow, null);
        setContentView(mView);
        initView(mView);
    }

    /**
     * Styling preset for a wheel: center and outer items get different text colors, the line
     * spacing is widened, and the divider spans the full width.
     */
    private void initWheel(WheelView wheelView) {
        wheelView.setDividerColor(mContext.getResources().getColor(R.color.color_f6f6f6));
        wheelView.setLineSpacingMultiplier(2.3f);
        wheelView.setTextSize(16);
        wheelView.setTextColorCenter(mContext.getResources().getColor(R.color.color_0e050b));
        wheelView.setTextColorOut(mContext.getResources().getColor(R.color.color_cccccc));
        wheelView.setCyclic(false);
        wheelView.setDividerType(WheelView.DividerType.FILL);
    }

    private void initView(View mView) {

        mView.findViewById(R.id.custime_enter).setOnClickListener(this);
        mView.findViewById(R.id.custime_cancel).setOnClickListener(this);
        // Looked up on the dialog rather than on mView; this works because setContentView has
        // already installed mView.
        cus_data = findViewById(R.id.cus_data);
        cus_data.setCyclic(false);

    }

    /**
     * 滚轮图标选中的数据
     */
    public interface OnWheelClick {
        void onItem(int position);
    }

    /**
     * Replaces the wheel's contents and resets the selection to index 0, so confirming without
     * scrolling reports 0. For example, with ["A","B","C"] and the wheel scrolled to "C", confirm
     * reports 2.
     */
    public void setCusData(List<String> cusData) {
        this.cusData = cusData;
        arrayWheelAdapter = new ArrayWheelAdapter(cusData);
        cus_data.setAdapter(arrayWheelAdapter);
        cus_data.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custime_enter:
                // Reports the index, not the string; the caller maps it back into the list it
                // passed to setCusData.
                listener.onItem(cus_data.getCurrentItem());
                dismiss();
                break;
            case R.id.custime_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Window layout is applied once the window is attached. It pins the dialog to the bottom at
     * full width with no decor padding, so it spans edge to edge, and pan mode keeps focused input
     * visible above the keyboard.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        transparencyBar(getWindow());
    }

    @TargetApi(19)
    public static void transparencyBar(Window window) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (QMUIStatusBarHelper.MIUISetStatusBarLightMode(window, true)) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    // Needed for setStatusBarColor to take effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
    }
}
