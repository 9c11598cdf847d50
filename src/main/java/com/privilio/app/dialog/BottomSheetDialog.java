/*
 * A bottom-anchored action sheet. It shows an optional title, one row per configured item and a
 * cancel row. The title and items must be set through the setters before the dialog is created,
 * because onCreateDialog reads them once to build the rows. An item tap reports the item's
 * zero-based position to the listener and dismisses the dialog. Cancel dismisses the dialog and
 * then calls CancleCallback.
 */
package com.privilio.app.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilio.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetDialog extends BaseDialog {

    /**
     * Read only in onCreateDialog, so setDialogTitle has no effect once the dialog exists.
     */
    private String title;
    private List<String> items;
    private Dialog dialog;
    private View viewGroup;
    private LinearLayout linearLayout;
    private CancleCallback CancleCallback;

    public interface BottomSheetDialogListener {
        void onSheetItemClicked(int position);
    }

    private BottomSheetDialogListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A style of 0 keeps the default theme. Only the title feature is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    public void CancleCallback(CancleCallback CancleCallback) {
        this.CancleCallback = CancleCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        viewGroup = LayoutInflater.from(this.getActivity()).inflate(R.layout.bottom_sheet_layout, null);
        builder.setView(viewGroup);
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        // Makes the window background transparent, so only the inflated layout's own background
        // shows around the rows.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        TextView titleTv = (TextView) viewGroup.findViewById(R.id.title);
        titleTv.setText(title);
        // A null or empty title hides the title view entirely instead of leaving an empty line.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        }

        // With no items set, the sheet shows only the title and the cancel row.
        if (items != null) {
            linearLayout = viewGroup.findViewById(R.id.bottomSheetView);
            int index = 0;
            for (String title : items) {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(BottomSheetDialog.this.getActivity()).inflate(R.layout.bottom_sheet_item, null);
                ((TextView) view.findViewById(R.id.title)).setText(title);
                // The tag stores the row's position in items, which the click handler reads back.
                // Three items give tags 0, 1 and 2 in order.
                view.setTag(index++);
                linearLayout.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (Integer) v.getTag();
                        if (listener != null) {
                            listener.onSheetItemClicked(position);
                        }
                        // The listener runs before the dialog is dismissed, and the dialog is
                        // dismissed even when no listener was set.
                        dialog.dismiss();
                    }
                });
            }
        }
        viewGroup.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the order is reversed: the dialog is dismissed first, and then the optional
                // callback runs.
                dialog.dismiss();
                if (CancleCallback != null) {
                    CancleCallback.cancleClicked();
                }
            }
        });
        // Animates the content in from the bottom each time a dialog is built.
        Animation animLoadBottomToTop = AnimationUtils.loadAnimation(this.getActivity(), R.anim.animation_show_bottom_view);
        viewGroup.startAnimation(animLoadBottomToTop);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        return dialog;
    }

    public void setOnBottomSheetItemClickedListener(BottomSheetDialogListener listener) {
        this.listener = listener;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * Appends rather than replaces. setDialogItems("A","B") followed by setDialogItems("C") gives
     * three rows, with C at position 2.
     */
    public void setDialogItems(String... items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        for (String i : items) {
            this.items.add(i);
        }
    }

    public interface CancleCallback {
        void cancleClicked();
    }

}
