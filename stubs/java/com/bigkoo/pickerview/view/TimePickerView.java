// Stand-in for Android-PickerView / WheelView (not served by any registry): only the members this
// app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A bottom dialog with "取消"/"确定" and year, month and day wheels kept inside the builder's
 * range. "确定" hands the picked day (at 00:00) to the OnTimeSelectListener and closes.
 */
public class TimePickerView {

    private final TimePickerBuilder builder;
    private final Calendar start;
    private final Calendar end;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[3];
    /** Lowest value each wheel offers (year, month 1-12, day). */
    private final int[] min = new int[3];
    /** Picked year, month (1-12), day. */
    private final int[] sel = new int[3];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        start = builder.startDate != null ? builder.startDate : ymd(1900, 1, 1);
        end = builder.endDate != null ? builder.endDate : ymd(2100, 12, 31);
        // The picker runs in its own Dialog pinned to the window's bottom, whereas the library by
        // default adds its view over the activity's decor view rather than opening a dialog.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildViews());
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setDate(Calendar.getInstance());
    }

    private static Calendar ymd(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return c;
    }

    private View buildViews() {
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(builder.context);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        TextView cancel = button("取消", builder.cancelColor, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = button("确定", builder.submitColor, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(ymd(sel[0], sel[1], sel[2]).getTime(), v);
                }
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(builder.context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < 3; i++) {
            final int which = i;
            wheels[i] = new WheelView(builder.context);
            wheels[i].setCyclic(false);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    sel[which] = min[which] + index;
                    refresh();
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        return root;
    }

    private TextView button(String text, int color, int pad) {
        TextView b = new TextView(builder.context);
        b.setText(text);
        b.setTextColor(color);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }

    /** Shows this date, moved into the range if it lies outside. */
    public void setDate(Calendar date) {
        Calendar c = date.before(start) ? start : date.after(end) ? end : date;
        sel[0] = c.get(Calendar.YEAR);
        sel[1] = c.get(Calendar.MONTH) + 1;
        sel[2] = c.get(Calendar.DAY_OF_MONTH);
        refresh();
    }

    public void show() {
        dialog.show();
    }

    /** Rebuilds the month and day wheels for the picked year/month and keeps the pick in range. */
    private void refresh() {
        int sy = start.get(Calendar.YEAR), ey = end.get(Calendar.YEAR);
        sel[0] = Math.max(sy, Math.min(ey, sel[0]));
        int monthMin = sel[0] == sy ? start.get(Calendar.MONTH) + 1 : 1;
        int monthMax = sel[0] == ey ? end.get(Calendar.MONTH) + 1 : 12;
        sel[1] = Math.max(monthMin, Math.min(monthMax, sel[1]));
        boolean firstMonth = sel[0] == sy && sel[1] == monthMin;
        boolean lastMonth = sel[0] == ey && sel[1] == monthMax;
        int dayMin = firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int dayMax = lastMonth ? end.get(Calendar.DAY_OF_MONTH)
                : ymd(sel[0], sel[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        sel[2] = Math.max(dayMin, Math.min(dayMax, sel[2]));
        fill(0, sy, ey, "年");
        fill(1, monthMin, monthMax, "月");
        fill(2, dayMin, dayMax, "日");
    }

    private void fill(int which, int from, int to, String unit) {
        List<String> items = new ArrayList<String>();
        for (int v = from; v <= to; v++) {
            items.add(v + unit);
        }
        min[which] = from;
        wheels[which].setAdapter(new ArrayWheelAdapter<String>(items));
        wheels[which].setCurrentItem(sel[which] - from);
    }
}
