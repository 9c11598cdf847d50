/*
 * Bottom-sheet picker for a month, day and half-hour slot, covering the current month and the next
 * four and starting no earlier than the moment the dialog was built. Three wheels read from string
 * lists holding labels such as "5月" and "12日" and time strings. Selection listeners rebuild the
 * lower wheels whenever a higher one changes, so the days and times offered stay valid for the
 * chosen month and day. The current* fields hold the build-time clock and the select* fields hold
 * the running choice. The enter button re-reads all three wheel positions and passes the result to
 * OnCusWheelListener.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.privilio.R;
import com.privilio.app.utils.DateUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class SetDatingTimeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    /**
     * Receives the final choice; when it is null the enter button neither reports nor dismisses.
     */
    private OnCusWheelListener listener;

    private WheelView cus_month, cus_day, cus_time;
    /**
     * These lists are the live data behind the adapters; each rebuild clears and refills them in
     * place and then wraps them in a fresh adapter.
     */
    private ArrayList<String> monthData = new ArrayList<>();
    private ArrayList<String> dayData = new ArrayList<>();
    private ArrayList<String> timeData = new ArrayList<>();

    private ArrayWheelAdapter arrayWheelDayAdapter;
    private ArrayWheelAdapter arrayWheelMonthAdapter;
    private ArrayWheelAdapter arrayWheelTimeAdapter;

    /**
     * Set true only when a chosen month label lacks the 月 suffix; onClick forces it back to false
     * before reporting.
     */
    private boolean isNow = true;

    //==================================================

    private int currentYear;
    /**
     * Clock snapshot taken once in initData and never refreshed while the dialog stays open; the
     * month is 1-based.
     */
    private int currentMonth;
    private int currentDay;

    private int currentHour;
    private int currentMinute;

    /**
     * selectYear is written only by the month listener, so it stays at the current year until
     * another month is picked. selectHour and selectMinute stay 0 until the time wheel or the
     * enter button parses a slot.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    private int selectHour;
    private int selectMinute;

    public SetDatingTimeDialog(Context context, OnCusWheelListener listener) {
        super(context, R.style.CommonBottomDialogStyle);
        mContext = context;
        this.listener = listener;
        init();
    }

    /**
     * The order matters: the content view must exist before initView looks up the wheels, and
     * initData fills wheels that initView has already found.
     */
    private void init() {
        View view = View.inflate(mContext, R.layout.cus_wheel_popupwindow, null);
        setContentView(view);
        initView(view);
        initData();
    }

    private void initWheel(WheelView wheelView) {
        wheelView.setDividerColor(mContext.getResources().getColor(R.color.color_f6f6f6));
        wheelView.setLineSpacingMultiplier(2.3f);
        wheelView.setTextSize(16);
        wheelView.setTextColorCenter(mContext.getResources().getColor(R.color.color_0e050b));
        wheelView.setTextColorOut(mContext.getResources().getColor(R.color.color_cccccc));
        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping around.
        wheelView.setCyclic(false);
        wheelView.setDividerType(WheelView.DividerType.FILL);
    }

    private void initView(View view) {
        view.findViewById(R.id.custime_enter).setOnClickListener(this);
        view.findViewById(R.id.custime_cancel).setOnClickListener(this);
        cus_month = (WheelView) view.findViewById(R.id.cus_month);
        cus_day = (WheelView) view.findViewById(R.id.cus_day);
        cus_time = (WheelView) view.findViewById(R.id.cus_time);
        initWheel(cus_month);
        initWheel(cus_day);
        initWheel(cus_time);
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        selectYear = currentYear;
        selectMonth = currentMonth;
        selectDay = currentDay;

        // The current month is always the first entry, and the loop below appends the next four.
        monthData.add((currentMonth) + "月");
        // 避免月末日期在短月份溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The raw 0-based MONTH value is used directly as a 1-based label, so setting index
        // currentMonth + i produces the label currentMonth + i. For example, in November (11)
        // index 12 rolls into January and reads back as 0, which becomes 12, and later indexes
        // give 1, 2 and 3, so the wheel shows 11月, 12月, 1月, 2月 and 3月.
        for (int i = 1; i <= 4; i++) {
            calendar.set(Calendar.MONTH, ((currentMonth + i)));
            int month = calendar.get(Calendar.MONTH);
            if (month == 0) {
                month = 12;
            }
            monthData.add(month + "月");
        }
        arrayWheelMonthAdapter = new ArrayWheelAdapter(monthData);
        cus_month.setCurrentItem(0);
        cus_month.setAdapter(arrayWheelMonthAdapter);

        // Only today and the days after it are listed; for example, the 28th of a 30-day month
        // gives 28日, 29日 and 30日.
        int dayOfCurrent = getMonthOfDay(currentYear, currentMonth);
        for (int i = 1; i <= dayOfCurrent; i++) {
            if (i >= currentDay) {
                dayData.add(i + "日");
            }
        }
        arrayWheelDayAdapter = new ArrayWheelAdapter(dayData);
        cus_day.setCurrentItem(0);
        cus_day.setAdapter(arrayWheelDayAdapter);

        // Slot i starts i*30 minutes after midnight. For example, at 14:10 the value is 850, so
        // the first slot kept is i = 29 (870 minutes, 14:30). After 23:30 no slot qualifies and
        // the list is empty.
        int minuteForNow = currentHour * 60 + currentMinute;
        timeData.clear();
        for (int i = 0; i < 48; i++) {
            if (i * 30 >= minuteForNow) {
                // The argument is milliseconds; the largest, 47 * 1,800,000 = 84,600,000, still
                // fits in an int.
                timeData.add(DateUtils.getSecondTo(30 * 60 * 1000 * i));
            }
        }
        arrayWheelTimeAdapter = new ArrayWheelAdapter(timeData);
        cus_time.setCurrentItem(0);
        cus_time.setAdapter(arrayWheelTimeAdapter);

        cus_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reparses the chosen month label and rebuilds the day wheel, then the time wheel,
                // so both start at their first valid entry.
                String dataSelect = monthData.get(index);
                if (!TextUtils.isEmpty(dataSelect) && dataSelect.contains("月")) {
                    String temp = dataSelect.replace("月", "");
                    isNow = false;
                    int monthSelectForInt = Integer.parseInt(temp);
                    // Months smaller than the current one can only be the wrapped entries that
                    // follow December, so they belong to next year; for example, 2月 picked in
                    // November gives currentYear + 1.
                    if (monthSelectForInt < currentMonth) {
                        selectYear = currentYear + 1;
                    } else {
                        selectYear = currentYear;
                    }
                    selectMonth = monthSelectForInt;
                    // The year is passed as well so that February in a leap year gets 29 days.
                    int dayOfMonth = getMonthOfDay(selectYear, selectMonth);

                    dayData.clear();
                    timeData.clear();

                    // Only the current month is trimmed to start at today; any other month lists
                    // every day from 1.
                    if (selectMonth == currentMonth) {
                        for (int i = 1; i <= dayOfMonth; i++) {
                            if (i >= currentDay) {
                                dayData.add(i + "日");
                            }
                        }
                        arrayWheelDayAdapter = new ArrayWheelAdapter(dayData);
                        cus_day.setCurrentItem(0);
                        cus_day.setAdapter(arrayWheelDayAdapter);
                    } else {
                        for (int i = 1; i <= dayOfMonth; i++) {
                            dayData.add(i + "日");
                        }
                        arrayWheelDayAdapter = new ArrayWheelAdapter(dayData);
                        cus_day.setCurrentItem(0);
                        cus_day.setAdapter(arrayWheelDayAdapter);
                    }

                    // Keeps selectDay equal to the day wheel's item 0, which the rebuild above
                    // just selected.
                    selectDay = (selectMonth == currentMonth) ? currentDay : 1;
                    // Past slots are hidden only when the first day offered is today; any later
                    // date gets all 48 slots.
                    if (selectMonth == currentMonth && selectDay == currentDay) {
                        int minuteForNow = currentHour * 60 + currentMinute;
                        for (int i = 0; i < 48; i++) {
                            if (i * 30 >= minuteForNow) {
                                timeData.add(DateUtils.getSecondTo(30 * 60 * 1000 * i));
                            }
                        }
                        arrayWheelTimeAdapter = new ArrayWheelAdapter(timeData);
                        cus_time.setCurrentItem(0);
                        cus_time.setAdapter(arrayWheelTimeAdapter);
                    } else {
                        for (int i = 0; i < 48; i++) {
                            timeData.add(DateUtils.getSecondTo(30 * 60 * 1000 * i));
                        }
                        arrayWheelTimeAdapter = new ArrayWheelAdapter(timeData);
                        cus_time.setCurrentItem(0);
                        cus_time.setAdapter(arrayWheelTimeAdapter);
                    }
                } else {
                    // Resets the day and time wheels to a single "-" placeholder.
                    isNow = true;
                    dayData.clear();
                    dayData.add("-");
                    arrayWheelDayAdapter = new ArrayWheelAdapter(dayData);
                    cus_day.setCurrentItem(0);
                    cus_day.setAdapter(arrayWheelDayAdapter);

                    timeData.clear();
                    timeData.add("-");
                    arrayWheelTimeAdapter = new ArrayWheelAdapter(timeData);
                    cus_time.setCurrentItem(0);
                    cus_time.setAdapter(arrayWheelTimeAdapter);
                }
            }
        });

        cus_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Labels without 日, such as the "-" placeholder, are ignored and the time wheel is
                // left unchanged.
                String dataSelect = dayData.get(index);
                if (!TextUtils.isEmpty(dataSelect) && dataSelect.contains("日")) {
                    String temp = dataSelect.replace("日", "");
                    int dayForInt = Integer.parseInt(temp);
                    selectDay = dayForInt;
                    timeData.clear();

                    // Uses the same filter as initData, so picking today again trims the slots
                    // that have already passed.
                    if (selectMonth == currentMonth && selectDay == currentDay) {
                        int minuteForNow = currentHour * 60 + currentMinute;
                        for (int i = 0; i < 48; i++) {
                            if (i * 30 >= minuteForNow) {
                                timeData.add(DateUtils.getSecondTo(30 * 60 * 1000 * i));
                            }
                        }
                        arrayWheelTimeAdapter = new ArrayWheelAdapter(timeData);
                        cus_time.setCurrentItem(0);
                        cus_time.setAdapter(arrayWheelTimeAdapter);
                    } else {
                        for (int i = 0; i < 48; i++) {
                            timeData.add(DateUtils.getSecondTo(30 * 60 * 1000 * i));
                        }
                        arrayWheelTimeAdapter = new ArrayWheelAdapter(timeData);
                        cus_time.setCurrentItem(0);
                        cus_time.setAdapter(arrayWheelTimeAdapter);
                    }
                }
            }
        });

        cus_time.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String dataSelect = timeData.get(index);
                // Only a label that splits into exactly two parts on ":" updates the hour and
                // minute; any other label leaves them unchanged.
                if (!TextUtils.isEmpty(dataSelect) && dataSelect.contains(":")) {
                    String[] temp = dataSelect.split(":");
                    if (temp.length == 2) {
                        String hourSelect = temp[0];
                        String minuteSelect = temp[1];
                        selectHour = Integer.parseInt(hourSelect);
                        selectMinute = Integer.parseInt(minuteSelect);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custime_enter:
                // An empty slot list (after 23:30 with today chosen) makes the press do nothing,
                // and the dialog stays open.
                if (timeData.isEmpty()) {
                    break;
                }
                // Because isNow is set false here, the branch below always runs and the listener
                // always receives false.
                isNow = false;
                if (listener != null) {
                    // Reading the wheel positions directly makes the reported month, day and time
                    // match what the wheels show, even if no listener has run since they were
                    // filled.
                    int itemIndexForMonth = cus_month.getCurrentItem();
                    int itemIndexForDay = cus_day.getCurrentItem();
                    int itemIndexForTime = cus_time.getCurrentItem();

                    if (!isNow) {
                        String dataSelectForMonth = monthData.get(itemIndexForMonth);
                        selectMonth = Integer.parseInt(dataSelectForMonth.replace("月", ""));
                        String dataSelectForDay = dayData.get(itemIndexForDay);
                        selectDay = Integer.parseInt(dataSelectForDay.replace("日", ""));
                        String dataSelectForTime = timeData.get(itemIndexForTime);
                        if (!TextUtils.isEmpty(dataSelectForTime) && dataSelectForTime.contains(":")) {
                            String[] temp = dataSelectForTime.split(":");
                            if (temp.length == 2) {
                                String hourSelect = temp[0];
                                String minuteSelect = temp[1];
                                selectHour = Integer.parseInt(hourSelect);
                                selectMinute = Integer.parseInt(minuteSelect);
                            }
                        }
                    }
                    // selectYear is not derived again here; it comes from the last month-listener
                    // run, or the current year if none ran.
                    listener.checkTime(isNow, selectYear, selectMonth, selectDay, selectHour, selectMinute);
                    dismiss();
                }
                break;
            case R.id.custime_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once the window exists. It docks the sheet to the bottom at full width and zeroes
        // the decor padding so the sheet reaches the screen edges.
        Window win = getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.getDecorView().setPadding(0, 0, 0, 0);
        transparencyBar(getWindow());
    }

    /**
     * On API 19 and above, tries MIUI light-mode status bar first, then Flyme, and only when
     * neither call reports success falls back to the stock API 23+ path.
     */
    public static void transparencyBar(Window window) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (QMUIStatusBarHelper.MIUISetStatusBarLightMode(window, true)) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                );
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //去掉系统的透明状态栏及透明导航栏的flag
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // Lets content lay out behind the status bar, which is then painted transparent so
                // the content shows through.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置透明的色值
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Returns the number of days in month m of year y under the Gregorian leap rule: 2024 gives 29
     * for February, 1900 gives 28 and 2000 gives 29. A month outside 1 to 12 returns 0, which
     * makes the callers' day loops add nothing.
     */
    public static int getMonthOfDay(int y, int m) {
        int monthDay = 0;
        int year = y;
        int month = m;
        int day = 0;
        boolean isLeap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                day = isLeap ? 29 : 28;
                break;
        }
        monthDay = day;
        return monthDay;
    }

    /**
     * month is 1-based, and hour and minute come from the chosen slot, so minute is 0 or 30 for
     * the slots this dialog builds.
     */
    public interface OnCusWheelListener {
        void checkTime(boolean isNow, int year, int month, int day, int hour, int minute);
    }

}
