/*
 * A bottom dialog showing PartyRewardData items in a two-column vertical grid. The adapter reports
 * taps, the dialog remembers the last tapped position, and the confirm button forwards that
 * position to the OnItemClick listener. The constructor inflates the layout and wires the confirm
 * and cancel buttons. setCusData must be called to fill the grid. onAttachedToWindow pins the
 * window to the bottom at full width, and transparencyBar adjusts the status bar.
 */
package com.privilio.app.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.privilio.R;
import com.privilio.app.adapter.PartyRewardAdapter;
import com.privilio.app.bean.PartyRewardData;
import com.privilio.app.view.VerticalRecyclerView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class PartyRewardDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnItemClick listener;
    private List<PartyRewardData> cusData = new ArrayList<PartyRewardData>();

    VerticalRecyclerView verticalRecyclerView;

    /**
     * context is cast to Activity in setCusData, so it must be an Activity.
     */
    public PartyRewardDialog(Context context, final OnItemClick listener) {
        super(context, R.style.CommonBottomDialogStyle);
        this.mContext = context;
        this.listener = listener;
        init();
    }

    private void init() {
        View mView = View.inflate(mContext, R.layout.party_reward_popupwindow, null);
        setContentView(mView);
        initView(mView);
    }

    private void initView(View mView) {
        mView.findViewById(R.id.custime_enter).setOnClickListener(this);
        mView.findViewById(R.id.custime_cancel).setOnClickListener(this);
        verticalRecyclerView = mView.findViewById(R.id.verticalRecyclerView);
    }

    public interface OnItemClick {
        void onItem(int position);
    }

    /**
     * Builds a fresh adapter and a two-column grid on each call and hands the list to the adapter
     * through setNewData. The adapter's tap callback only stores the position here; nothing
     * reaches the listener until confirm.
     */
    public void setCusData(List<PartyRewardData> cusData) {
        this.cusData = cusData;
        PartyRewardAdapter partyRewardAdapter = new PartyRewardAdapter((Activity) mContext, new PartyRewardAdapter.OnItemClick() {
            @Override
            public void onItem(int postion) {
                PartyRewardDialog.this.postion = postion;
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        verticalRecyclerView.setLayoutManager(gridLayoutManager);
        verticalRecyclerView.setAdapter(partyRewardAdapter);
        partyRewardAdapter.setNewData(cusData);
    }

    /**
     * -1 means nothing has been chosen, and confirm then closes without calling the listener. For
     * example, tapping the third item stores 2, and confirm reports 2.
     */
    int postion = -1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custime_enter:
                // The listener is only called when an item was tapped; the dialog is dismissed in
                // either case.
                if (postion != -1) {
                    listener.onItem(postion);
                }
                dismiss();
                break;
            case R.id.custime_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Applied once the window is attached. It sets bottom gravity, full width, wrapped height
        // and zero decor padding, so the sheet spans edge to edge, and pan mode keeps focused
        // input visible above the keyboard.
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
