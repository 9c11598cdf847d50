/*
 * Converts between epoch timestamps, strings and Date values for display, mostly with Chinese date
 * wording, and derives an age, a zodiac sign and relative "time ago" labels. Each formatting
 * method builds a new SimpleDateFormat in the default locale and time zone, stores it in the
 * shared static field sf (or sdf when parsing) and uses it at once, so no call relies on a pattern
 * left by another. The getStandardDate family takes a timestamp in seconds, splits the gap to now
 * into 30-day months, days, hours and minutes, and reports the largest nonzero unit; variants 2 to
 * 4 switch to getDateToString2 for older times. The two SimpleDateFormat parsing methods print the
 * stack trace on failure instead of throwing.
 */
package com.privilio.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Shared slot that every formatting method overwrites with its own pattern right before
     * formatting; it holds whichever pattern was set last.
     */
    private static SimpleDateFormat sf = null;
    /**
     * Parser slot, written only by getStringToDate.
     */
    private static SimpleDateFormat sdf = null;

    /**
     * 获取系统当前日期
     *
     * @return String
     */
    public static String getCurrentDate() {
        Date d = new Date();
        sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }

    /**
     * 时间戳转换成字符窜2
     */
    public static String getDateToString2(long millseconds) {
        Date d = new Date(millseconds);
        sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }

    /**
     * 时间戳转换成字符窜3
     */
    public static String getDateToString3(long millseconds) {
        Date d = new Date(millseconds);
        sf = new SimpleDateFormat("MM/dd");
        return sf.format(d);
    }
    /**
     * 时间戳转换成字符窜4
     */
    public static String getDateToString4(long millseconds) {
        Date d = new Date(millseconds);
        sf = new SimpleDateFormat("HH:mm");
        return sf.format(d);
    }
    /**
     * 时间戳转换成字符窜5
     */
    public static String getDateToString5(long millseconds) {
        Date d = new Date(millseconds);
        sf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sf.format(d);
    }
    /**
     * 时间戳转换成字符窜6
     */
    public static String getDateToString6(long millseconds) {
        Date d = new Date(millseconds);
        // Date.getYear returns the year minus 1900 in the default zone, so this checks only that
        // both instants fall in the same calendar year; if they do, the year is left out.
        if (d.getYear()==new Date(System.currentTimeMillis()).getYear()){
            sf = new SimpleDateFormat("MM月dd日 HH:mm");
        }else {
            sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        }
        return sf.format(d);

    }

    public static String getDateToString7(long millseconds) {
        Date d = new Date(millseconds);
        sf = new SimpleDateFormat("dd");
        // Integer.valueOf drops the leading zero, so day "05" is returned as "5".
        return "" + Integer.valueOf(sf.format(d));
    }

    public static String getDateToString8(long millseconds) {
        Date d = new Date(millseconds);
        if (d.getYear()==new Date(System.currentTimeMillis()).getYear()){
            sf = new SimpleDateFormat("MM");
            // Same year gives only the unpadded month plus 月; another year appends the four-digit
            // year and 年 after the month.
            return Integer.valueOf(sf.format(d)) + "月";
        }else {
            sf = new SimpleDateFormat("MM");
            int month=Integer.valueOf(sf.format(d));
            sf = new SimpleDateFormat("yyyy");
            int year=Integer.valueOf(sf.format(d));
            return month+"月"+year+"年";
        }
    }

    public static String getDateToString(long time) {
        Date d = new Date(time);
        sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    public static String getDateToStringDes(long time) {
        Date d = new Date(time);
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(d);
    }
    public static String getDateToStringDesX(long time) {
        Date d = new Date(time);
        sf = new SimpleDateFormat("yyyy/MM/dd/HH:mm");
        return sf.format(d);
    }
    /**
     * 时间戳转换成字符窜(精确到秒)
     */
    public static String getDateToStringDesToS(long millseconds) {
        Date d = new Date(millseconds);
        sf = new SimpleDateFormat("yyyy/MM/dd/HH:mm:ss");
        return sf.format(d);
    }

    /**
     * 时间戳转换成字符窜(精确到秒)
     */
    public static String getDateToStringDesToS2(long millseconds) {
        Date d = new Date(millseconds);
        sf = new SimpleDateFormat("yyyy/MM/dd/ HH:mm:ss");
        return sf.format(d);
    }

    /**
     * 时间戳转换成分:秒
     */
    public static String getDateToStringMMToSS(long millseconds) {
        Date d = new Date(millseconds);
        sf = new SimpleDateFormat("mm:ss");
        return sf.format(d);
    }

    /**
     * 字符窜转换成长整型时间戳
     */
    public static long getStringToDate(String time) {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        try {
            d = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, d still holds the current time, so a bad string returns now in
        // milliseconds rather than an error.
        return d.getTime();
    }

    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        int i = Integer.parseInt(time);
        // The long literal promotes the product to long, so seconds up to the int limit turn into
        // milliseconds without int overflow; a non-numeric or out-of-range string makes parseInt
        // throw NumberFormatException.
        return sdr.format(new Date(i * 1000l));

    }

    public static Date getDate(String time) {

        Date date = null;
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.CHINA);


        try {
            date = sim.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Null when the string does not match "yyyy-MM-dd HH:mm".
        return date;

    }


    public static int getAgeByBirthday(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) {//出生日期晚于当前时间，无法计算
            // Thrown only when the birthday is strictly after the current instant; a birthday
            // equal to now gives age 0.
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR); //当前年份
        int monthNow = cal.get(Calendar.MONTH) + 1;//当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);//当前日期
        // The current year, month and day must be read before the same Calendar is moved to the
        // birthday, because setTime replaces them.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;   //计算整岁数
        // Subtracts one year when this year's birthday has not come yet: born on the 10th of a
        // month, checked on the 9th of that same month, the plain year difference is reduced by
        // one.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                //monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;//当前日期在生日之前，年龄减一
                }
            } else {
                //monthNow<monthBirth
                age--;//当前月份在生日之前，年龄减一
            }
        }
        return age;
    }


    private String getAstro(int month, int day) {
        String[] astro = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // Cutoff day for each month (index month - 1): days before it belong to the previous sign.
        int[] arr = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};// 两个星座分割日
        int index = month;
        // 所查询日期在分割日之前，索引-1，否则不变
        if (day < arr[month - 1]) {
            index = index - 1;
        }
        // 返回索引指向的星座string
        return astro[index];
    }


    /**
     * 毫秒转成天时分秒形式,大于1天显示24小时
     */
    public static String getSecondToDayHourMinutes(long second) {

        // The argument is in milliseconds despite its name; each unit is the remainder after
        // larger units, e.g. 3,720,000 ms gives hour 1, minute 2.
        long day = second / (24 * 60 * 60 * 1000);

        long hour = (second - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);

        long minute = (second - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);

        long second1 = (second - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * 60 * 1000) / 1000;


        // Only the largest nonzero unit is shown, and any full day is capped to "24小时"; 3,720,000
        // ms therefore returns "1小时" and the minutes are dropped.
        if (day > 0) {
            return "24小时";
        } else if (hour > 0) {
            return hour + "小时";
        } else if (minute > 0) {
            return minute + "分钟";
        } else if (second1 > 0) {
            return second1 + "秒";
        } else {

            // Reached only when every unit is zero, i.e. for 0 to 999 ms, so this padded form
            // always reads 00天00小时00分00秒.
            String strTime = "";
            String hourStr = "";
            String minuteStr = "";
            String secondStr = "";
            String dayStr = "";

            if (day < 10) {
                dayStr = "0" + day;
            } else {
                dayStr = "" + day;
            }
            if (hour < 10) {
                hourStr = "0" + hour;
            } else {
                hourStr = "" + hour;
            }
            if (minute < 10) {
                minuteStr = "0" + minute;
            } else {
                minuteStr = "" + minute;
            }
            if (second1 < 10) {
                secondStr = "0" + second1;
            } else {
                secondStr = "" + second1;
            }
            strTime = dayStr + "天" + hourStr + "小时" + minuteStr + "分" + secondStr + "秒";

            return strTime;
        }
    }


    public static String getSecondTo(long second) {

        // Milliseconds are reduced step by step: 90,061,000 ms gives day 1, leaving 3,661,000,
        // then hour 1, leaving 61,000, then minute 1, so the result is "1:01".
        long day = second / (24 * 60 * 60 * 1000);
        second = second - day * (24 * 60 * 60 * 1000);

        long hour = (second) / (60 * 60 * 1000);

        second = second - hour * (60 * 60 * 1000);

        long minute = (second) / (60 * 1000);

        second = second - minute * 60 * 1000;

        long second1 = second / 1000;

        String strTime = "";

        String minuteStr = "";
        String strhour = "";
        strhour = hour + "";
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        // Whole days are dropped and the hour is not padded, so the result is hours within the day
        // and two-digit minutes.
        strTime = strhour + ":" + minuteStr;
        return strTime;
    }




    public static Date timeToDate(String time) {
        // The string is parsed as a long number of milliseconds; non-numeric text throws
        // NumberFormatException.
        return new Date(new Long(time));


    }

    public static Long getatime(Date today) {
        // 时间转换为时间戳
        return today.getTime();


    }


    public static String stampToDateString(String seconds) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String res = "";
        // 时间戳转换成时间
        res = sdf.format(new Date(new Long(seconds)));
        return res;

    }

    public static String getStandardDate(long t1) {
        String strTime = "";
        //获取当前系统时间戳
        long second = System.currentTimeMillis() / 1000;
        // t1 is in seconds, so the gap t2 is in seconds as well.
        long t2 = second - t1;

        // A month is counted as 30 days; day is the total whole days, so it only matters below 30.
        long month = t2 / (60 * 60 * 24 * 30);//月
        long day = t2 / (24 * 60 * 60);//日
        //日
        t2 = t2 - day * (24 * 60 * 60);

        try {
            //时
            long hour = t2 / (60 * 60);

            //分
            second = t2 - hour * (60 * 60);
            long minute = second / (60);

            // Units are tested largest first: a gap of 90,000 s gives day 1 and returns "1天前在线",
            // while 5,400 s gives hour 1 and returns "1小时前在线".
            if (month > 0) {
                strTime = month + "月前在线";
                return strTime;
            }
            if (day > 0) {
                strTime = day + "天前在线";
                return strTime;
            }

            //小时
            if (hour > 0) {
                strTime = hour + "小时前在线";
                return strTime;
            }
            //分
            if (minute > 0) {
                strTime = minute + "分钟前在线";
                return strTime;
            }
            //秒
            if (minute == 0) {
                strTime = "刚刚";
            }
            return strTime;
        } catch (Exception e) {
            e.printStackTrace();
            return strTime;
        }

    }

    /*
     *
     *一天内 2小时前
     * 一周内 3天前
     * 大于一周 显示日期 年月日
     */

    public static String getStandardDate2(long t1) {
        String strTime = "";
        //获取当前系统时间戳
        long second = System.currentTimeMillis() / 1000;
        long t2 = second - t1;

        long month = t2 / (60 * 60 * 24 * 30);//月
        long day = t2 / (24 * 60 * 60);//日
        //日
        t2 = t2 - day * (24 * 60 * 60);

        try {
            //时
            long hour = t2 / (60 * 60);

            //分
            second = t2 - hour * (60 * 60);
            long minute = second / (60);

            if (month > 0) {
                strTime = month + "月前";
                // Gaps of 30 days or more show the date itself; t1 is converted to milliseconds
                // for getDateToString2.
                return getDateToString2(t1 * 1000);
            }
            if (day > 0) {
                strTime = day + "天前";
                // Days 1 to 7 show "N天前", days 8 to 29 show the date.
                if (day > 7) {
                    strTime = getDateToString2(t1 * 1000);
                }
                return strTime;
            }

            //小时
            if (hour > 0) {
                strTime = hour + "小时前";
                return strTime;
            }
            //分
            if (minute > 0) {
                strTime = minute + "分钟前";
                return strTime;
            }
            //秒
            if (minute == 0) {
                strTime = "刚刚";
            }
            return strTime;
        } catch (Exception e) {
            e.printStackTrace();
            return strTime;
        }

    }

    public static String getStandardDate3(long t1) {
        String strTime = "";
        //获取当前系统时间戳
        long second = System.currentTimeMillis() / 1000;
        long t2 = second - t1;

        long month = t2 / (60 * 60 * 24 * 30);//月
        long day = t2 / (24 * 60 * 60);//日
        //日
        t2 = t2 - day * (24 * 60 * 60);

        try {
            //时
            long hour = t2 / (60 * 60);

            //分
            second = t2 - hour * (60 * 60);
            long minute = second / (60);

            if (month > 0) {
                strTime = month + "月前";
                return getDateToString2(t1 * 1000);
            }
            if (day > 0) {
                strTime = day + "天前";
                // Only a one-day gap shows "1天前"; two days or more show the date.
                if (day > 1) {
                    strTime = getDateToString2(t1 * 1000);
                }
                return strTime;
            }

            //小时
            if (hour > 0) {
                strTime = hour + "小时前";
                return strTime;
            }
            //分
            if (minute > 0) {
                strTime = minute + "分钟前";
                return strTime;
            }
            //秒
            if (minute == 0) {
                strTime = "刚刚";
            }
            return strTime;
        } catch (Exception e) {
            e.printStackTrace();
            return strTime;
        }

    }

    public static String getStandardDate4(long t1) {
        String strTime = "";
        //获取当前系统时间戳
        long second = System.currentTimeMillis() / 1000;
        long t2 = second - t1;

        long month = t2 / (60 * 60 * 24 * 30);//月
        long day = t2 / (24 * 60 * 60);//日
        //日
        t2 = t2 - day * (24 * 60 * 60);

        try {
            //时
            long hour = t2 / (60 * 60);

            //分
            second = t2 - hour * (60 * 60);
            long minute = second / (60);

            if (month > 0) {
                strTime = month + "月前";
                return getDateToString2(t1 * 1000);
            }
            if (day > 0) {
                // Days 1 and 2 show "N天前"; days 3 to 29 show 最近活跃过.
                return day < 3 ? day + "天前" : "最近活跃过";
            }

            //小时
            if (hour > 0) {
                strTime = hour + "小时前";
                return strTime;
            }
            //分
            if (minute > 0) {
                // Gaps of 1 to 9 minutes read as online now; 10 to 59 minutes show the count.
                return minute < 10 ? "在线" : minute + "分钟前在线";
            }
            //秒
            if (minute == 0) {
                strTime = "刚刚";
            }
            return strTime;
        } catch (Exception e) {
            e.printStackTrace();
            return strTime;
        }
    }

    public static boolean getNewUserTag(long regTime) {
        long second = System.currentTimeMillis() / 1000;
        long elapsed = second - regTime;
        long day = elapsed / (24 * 60 * 60);//日
        // regTime is in seconds; whole elapsed days of 3 or fewer, i.e. under 4 × 86,400 s, count
        // as new, and a registration time in the future also gives true.
        return day <= 3;

    }

}
