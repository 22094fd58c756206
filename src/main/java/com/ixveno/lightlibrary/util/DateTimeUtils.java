/*
 * Formats, parses and compares dates and times for display, mostly in the default time zone. It
 * offers shared SimpleDateFormat constants, relative labels such as minutes ago, duration strings,
 * and calendar checks for same day, today, yesterday and age. Several helpers feed into one
 * another: getIntervalDays round-trips through toString and toDate, formateLikeDate and
 * formateReplyDate call isSameDay and isSameYear, and isNotTodayOrYesterday combines isToday and
 * isYesterday. Methods that read System.currentTimeMillis or a fresh Calendar give results that
 * depend on when they are called.
 */
package com.ixveno.lightlibrary.util;

import android.text.TextUtils;
import android.text.format.Time;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /**
     * Shared formatter instances used by the methods below and by callers. Patterns built without
     * an explicit Locale take the device default locale, while the ENGLISH ones print English
     * weekday, month and AM/PM names whatever the device settings.
     */
    public static final SimpleDateFormat DATE_FORMAT_Y = new SimpleDateFormat("yyyy");
    public static final SimpleDateFormat DATE_FORMAT_DD = new SimpleDateFormat("dd");
    public static final SimpleDateFormat DATE_FORMAT_DD_EN = new SimpleDateFormat("EEEE", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_FORMAT_D = new SimpleDateFormat("d");
    public static final SimpleDateFormat DATE_FORMAT_YMDHMS_EN = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_HMS_EN = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_YMDHMSS_EN = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    public static final SimpleDateFormat DATE_FORMAT_YMDHMS_CH = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
    public static final SimpleDateFormat DATE_FORMAT_YMDHM_EN = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_YMDHM_EN2 = new SimpleDateFormat("yy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_YMDHM_EN3 = new SimpleDateFormat("yy-M-d HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_YMDHM_CH = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
    public static final SimpleDateFormat DATE_FORMAT_YMDHM_CH2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_YMDH_CH = new SimpleDateFormat("yyyy年MM月dd日 HH时");
    public static final SimpleDateFormat DATE_FORMAT_YMD_EN = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_FORMAT_YMD_EN2 = new SimpleDateFormat("yyyy.MM.dd");
    public static final SimpleDateFormat DATE_FORMAT_YMD_EN3 = new SimpleDateFormat("yyyy.M.d");
    public static final SimpleDateFormat DATE_FORMAT_YMD_EN4 = new SimpleDateFormat("yyyy-M-d");
    public static final SimpleDateFormat DATE_FORMAT_YMD_EN5 = new SimpleDateFormat("yyyy/MM/dd");
    public static final SimpleDateFormat DATE_FORMAT_YMD_EN6 = new SimpleDateFormat("yyyy MMMM dd", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_FORMAT_YMD_CH = new SimpleDateFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat DATE_FORMAT_YMD_CH2 = new SimpleDateFormat("yyyy年M月d日");
    public static final SimpleDateFormat DATE_FORMAT_YM_CH = new SimpleDateFormat("yyyy年MM月");
    public static final SimpleDateFormat DATE_FORMAT_Y_CH = new SimpleDateFormat("yyyy");
    public static final SimpleDateFormat DATE_FORMAT_M_EN = new SimpleDateFormat("MMM", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_FORMAT_MD_CH = new SimpleDateFormat("MM月dd日");
    public static final SimpleDateFormat DATE_FORMAT_MD_CH2 = new SimpleDateFormat("M月d日");
    public static final SimpleDateFormat DATE_FORMAT_MD_POINT = new SimpleDateFormat("MM.dd");
    public static final SimpleDateFormat DATE_FORMAT_MD_POINT2 = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat DATE_FORMAT_MD_POINT3 = new SimpleDateFormat("M-d");
    public static final SimpleDateFormat DATE_FORMAT_YM_POINT = new SimpleDateFormat("yyyy.MM");
    public static final SimpleDateFormat DATE_FORMAT_MDHM_CH = new SimpleDateFormat("MM月dd日 HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_MDHM_CH_WITHOUT_BLANK = new SimpleDateFormat("MM月dd日HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_MDHM_EN = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_MDHM_EN2 = new SimpleDateFormat("M-d HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_HM_EN = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_HM_EN2 = new SimpleDateFormat("H:mm");
    public static final SimpleDateFormat DATE_FORMAT_HM_EN3 = new SimpleDateFormat("H : mm");
    public static final SimpleDateFormat DATE_FORMAT_HM = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_HM_12 = new SimpleDateFormat("a h:mm");
    public static final SimpleDateFormat DATE_FORMAT_HM_12_2 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_FORMAT_HM_12_3 = new SimpleDateFormat("a hh:mm", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_FORMAT_YMD_HM_12 = new SimpleDateFormat("yyyy年MM月dd日 a h:mm");
    public static final SimpleDateFormat DATE_FORMAT_YMD_HM_EN = new SimpleDateFormat("yyyy.MM.dd. HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_YMD_HM_EN_2 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_YMD = new SimpleDateFormat("yyyy.MM.dd");


    /**
     * 格式化将日期转成时间戳
     * yyyy-MM-dd HH:mm:ss
     *
     * @param strDate
     * @return
     */
    public static long DateTime2timstamp(String strDate) {
        try {
            // Parses only the yyyy-MM-dd HH:mm:ss layout in the default time zone. A string that
            // does not match falls through to return 0, so a caller cannot tell a failure from the
            // epoch.
            return DATE_FORMAT_YMDHMS_EN.parse(strDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 描述：比较两个日期的大小.
     *
     * @param date  the date
     * @param date1 the date1
     * @return date.compareTo(date1) 的结果
     */
    public static int compareDate(Date date, Date date1) {
        // Negative when date is earlier than date1, zero when they are equal, and positive when it
        // is later.
        return date.compareTo(date1);
    }

    /**
     * 格式化时间为HH:mm:ss
     *
     * @param diffTime
     * @return
     */
    public static String formatDiffTime(long diffTime) {
        // diffTime is in milliseconds. Integer division drops the sub-second part before
        // formatTime splits the seconds, so 3,725,999 ms becomes 3725 s and then "01:02:05".
        return formatTime(diffTime / 1000);
    }

    public static String formatMicrosecond(long time) {
        // Converts microseconds to float seconds, so 2,500,000 becomes 2.5 and then "2.5".
        return formatSecond(time / 1000000f);
    }

    public static String formatMillisecond(long time) {
        return formatSecond(time / 1000f);
    }

    public static String formatSecond(float time) {
        // Fixing Locale.US guarantees a '.' decimal separator, which the indexOf and substring
        // calls below rely on.
        DecimalFormat decimalFormat = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
        String decimalRes = decimalFormat.format(time);
        // Keeps one truncated decimal, or none when that decimal is zero. 1.234 formats to
        // "1.234", has no ".0" and is cut to "1.2"; 1.050 formats to "1.050", matches ".0" at
        // index 1 and is cut to "1".
        int index = decimalRes.indexOf(".0");
        if (index == -1) {
            decimalRes = decimalRes.substring(0, decimalRes.indexOf(".") + 2);
        } else {
            decimalRes = decimalRes.substring(0, index);
        }
        return decimalRes;
    }

    /**
     * 二位时第二位补0
     *
     * @param time
     * @return
     */
    public static String formatTime(long time) {
        // time is in seconds and hours are not wrapped at 24. 3725 gives 1, 2 and 5, returning
        // "01:02:05", while 90000 returns "25:00:00".
        long hour = time / 3600;
        long min = time % 3600 / 60;
        long second = time % 60;
        return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", second);
    }

    public static String formateLikeDate(long start) {
        // The minute labels come from the millisecond distance to the current clock, while the
        // same-day and same-year checks compare calendar fields in the default time zone.
        long current = System.currentTimeMillis();
        long diff = current - start;
        Date today = new Date();
        Date startDate = new Date(start);
        if (isSameDay(today, startDate)) {//同一天
            // Within the same day, up to 5 minutes returns the fixed just-now label. Up to an hour
            // returns whole minutes with a suffix, so 20.5 minutes shows 20. Anything older that
            // day shows HH:mm.
            if (diff <= 5 * 60 * 1000) {
                return "刚刚";
            } else if (diff <= 60 * 60 * 1000) {
                return diff / (60 * 1000) + "分钟前";
            } else if (diff <= 24 * 60 * 60 * 1000) {
                //当天
                return toString(startDate, DATE_FORMAT_HM);
            } else {
                return "";
            }

        } else {//不同天
            // Earlier days show unpadded month and day when the year is the same, and a full
            // year-month-day otherwise.
            if (isSameYear(today, startDate)) {//同年
                return toString(startDate, DATE_FORMAT_MD_CH2);
            } else {
                return toString(startDate, DATE_FORMAT_YMD_CH2);
            }
        }
    }

    public static String formateReplyDate(long start) {
        // Same flow as formateLikeDate, but with a 15-minute just-now window and dash-separated
        // M-d or yyyy-M-d dates for earlier days.
        long current = System.currentTimeMillis();
        long diff = current - start;
        Date today = new Date();
        Date startDate = new Date(start);
        if (isSameDay(today, startDate)) {//同一天
            if (diff <= 15 * 60 * 1000) {
                return "刚刚";
            } else if (diff <= 60 * 60 * 1000) {
                return diff / (60 * 1000) + "分钟前";
            } else if (diff <= 24 * 60 * 60 * 1000) {
                //当天
                return toString(startDate, DATE_FORMAT_HM);
            } else {
                return "";
            }

        } else {//不同天
            if (isSameYear(today, startDate)) {//同年
                return toString(startDate, DATE_FORMAT_MD_POINT3);
            } else {
                return toString(startDate, DATE_FORMAT_YMD_EN4);
            }
        }
    }

    /**
     * 计算年龄
     *
     * @param birthday
     * @return
     */
    public static int getAge(Date birthday) {
        int age = 0;
        Calendar now = Calendar.getInstance();
        // A birthday in the future yields 0 rather than a negative age.
        if (now.getTime().before(birthday)) {
            return age;
        }
        int yearNow = now.get(Calendar.YEAR);
        int mouthNow = now.get(Calendar.MONTH);
        int dayNow = now.get(Calendar.DAY_OF_MONTH);
        // The same Calendar is reused for the birthday only after today's fields have been copied
        // out, so this order matters.
        now.setTime(birthday);
        int yearBirth = now.get(Calendar.YEAR);
        int mouthBirth = now.get(Calendar.MONTH);
        int dayBirth = now.get(Calendar.DAY_OF_MONTH);

        // Example: born 2000-06-15 with today 2024-06-14 gives 24 years. The month is the same and
        // day 14 < 15, so one is subtracted, giving 23. Both months are 0-based, so the comparison
        // is consistent.
        age = yearNow - yearBirth;
        // 如果当前月日在生日之前，则减1岁，反之岁数不变
        if (mouthNow < mouthBirth || mouthNow == mouthBirth && dayNow < dayBirth) {
            age--;
        }
        return age;
    }

    /**
     * 时间转成小时
     *
     * @param second
     * @return
     */
    public static String getClockFormat(String second) {
        try {
            // The parsed value goes to getHours, which treats it as milliseconds, so "5400000"
            // becomes "1.5小时". A non-numeric string is returned unchanged.
            long value = Long.parseLong(second);
            return DateTimeUtils.getHours(value) + "小时";
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return second;
        }
    }

    /**
     * 根据毫秒数展示时间
     *
     * @param strDate 毫秒数
     * @return H:mm
     */
    public static String getDateFormat(long strDate) {

        Date date = new Date(strDate);

        // Uses the unpadded H:mm pattern, so 9:05 prints as "9:05", where getDateFormat2 prints
        // "09:05".
        return DateTimeUtils.DATE_FORMAT_HM_EN2.format(date);
    }

    public static String getDateFormat2(long strDate) {

        Date date = new Date(strDate);

        return DateTimeUtils.DATE_FORMAT_HM_EN.format(date);
    }

    /**
     * 获取当前时间距离目标时间的天数
     *
     * @param end
     * @return
     */
    public static int getDay(long end) {
        long start = System.currentTimeMillis();
        long diff = end - start;
        // Integer division truncates toward zero, so 36 hours ahead gives 1 and 36 hours in the
        // past gives -1.
        int day = (int) (diff / (1000 * 60 * 60 * 24));
        return day;
    }

    /**
     * 获取年月的第一天
     *
     * @param year
     * @param month
     * @return
     */
    public static Long getFirstDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // month is 1-based here while Calendar months are 0-based. So (2024, 3) yields 1 March
        // 2024 at 00:00:00.000 in the default time zone.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String getHours(long timestHours) {
        String hours = "0";
        // Zero or negative input keeps "0".
        if (timestHours > 0) {
            // Converts milliseconds to hours, then truncates to one decimal through the double's
            // decimal string. 5,580,000 ms is 1.55 h and becomes 1.5. 7,200,000 ms is 2.0 and,
            // having no fraction, prints as "2".
            Double h = Double.valueOf(timestHours / (60 * 60 * 1000.0));
            String str1 = h.toString();
            BigDecimal bigDecimal = new BigDecimal(str1);
            h = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN)
                    .doubleValue();
            if ((h * 10) % 10 == 0) {
                hours = String.valueOf(h.longValue());
            } else {
                hours = String.valueOf(h);
            }
        }

        return hours;
    }

    public static String getIMChannelMsgTimeFotmat(long timestamp) {
        // A negative diff, meaning a timestamp in the future, lands in the first branch. Each
        // later branch divides by the unit of its range with truncation, so 10 days passes the
        // 7-day check and returns 10/7 = 1 week, and 45 days returns 1 month.
        long diff = System.currentTimeMillis() - timestamp;
        if (diff <= 60 * 1000) {
            return "刚刚";
        } else if (diff <= 60 * 60 * 1000) {
            return (int) (diff / (60 * 1000)) + "分钟前";
        } else if (diff <= 24 * 60 * 60 * 1000) {
            return (int) (diff / (60 * 60 * 1000)) + "小时前";
        } else if (diff <= 7 * 24 * 60 * 60 * 1000) {
            return (int) (diff / (24 * 60 * 60 * 1000)) + "天前";
        } else if (diff <= 30L * 24 * 60 * 60 * 1000) {
            return (int) (diff / (7 * 24 * 60 * 60 * 1000)) + "周前";
        } else if (diff <= 365L * 24 * 60 * 60 * 1000) {
            // The L suffixes keep these products in long arithmetic, because 30 days in
            // milliseconds (2,592,000,000) exceeds the int range.
            return (int) (diff / (30L * 24 * 60 * 60 * 1000)) + "月前";
        } else {
            return (int) (diff / (365L * 24 * 60 * 60 * 1000)) + "年前";
        }

    }

    public static long getIntervalDays(long earlier, long later) {

        SimpleDateFormat format = DATE_FORMAT_YMD_EN;

        // Round-trips each instant through yyyy-MM-dd text to get local midnight of its day, so
        // only calendar dates count. 23:00 on one day to 01:00 the next counts as 1 day.
        Date afterDate = toDate(toString(new Date(later), format), format);
        Date startedDate = toDate(toString(new Date(earlier), format), format);
        long intervalDays;

        Calendar tCalendar = Calendar.getInstance();
        tCalendar.setTime(startedDate);

        long time1 = tCalendar.getTimeInMillis();
        tCalendar.setTime(afterDate);
        long time2 = tCalendar.getTimeInMillis();
        // Rounding instead of truncating keeps a 23- or 25-hour day across a daylight-saving
        // change counting as one day.
        intervalDays = Math.round((time2 - time1) / (1000.0 * 3600 * 24));

        return intervalDays;
    }


    /**
     * 毫秒数转成分钟，保留一位小数
     *
     * @param timestHours
     * @return
     */
    public static String getMinutes(long timestHours) {

        String minutes = "0";

        if (timestHours > 0) {
            // Same truncation as getHours but in minutes: 90,000 ms prints "1.5" and 120,000 ms
            // prints "2".
            Double h = Double.valueOf(timestHours / (60 * 1000.0));
            String str1 = h.toString();
            BigDecimal bigDecimal = new BigDecimal(str1);
            h = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN)
                    .doubleValue();
            if ((h * 10) % 10 == 0) {
                minutes = String.valueOf(h.longValue());
            } else {
                minutes = String.valueOf(h);
            }
        }

        return minutes;
    }

    /**
     * 获取时间戳所在的月份
     *
     * @param end
     * @return
     */
    public static int getMonth(long end) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(end);
        // Calendar months are 0-based, so the + 1 returns a value from 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        return month;
    }

    public static int getYear(long timestamp) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestamp);
        return instance.get(Calendar.YEAR);
    }

    public static boolean isNotTodayOrYesterday(long date) {
        // Both checks use the default time zone. The result is true when the instant lies on
        // neither today's nor yesterday's calendar date.
        if (!DateTimeUtils.isToday(date)
                && !DateTimeUtils.isYesterday(new Date(date))) {
            return true;
        }
        return false;
    }

    /**
     * 是否是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Builds a new formatter on each call. Two instants count as the same day when their
        // yyyy-MM-dd strings in the default time zone match, whatever the hour.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = sdf.format(date1);
        String endDate = sdf.format(date2);
        if (startDate.equals(endDate)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSameDay(long time1, long time2) {
        // Same comparison for raw milliseconds; format accepts the long through autoboxing as a
        // Number.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = sdf.format(time1);
        String endDate = sdf.format(time2);
        if (startDate.equals(endDate)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSameYear(Date date1, Date date2) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.setTime(date1);
        endCalendar.setTime(date2);
        // Only the year field is compared. 31 December and 1 January of the next year differ,
        // while any two dates in the same year match.
        int diff = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
        if (diff == 0) {
            return true;
        }
        return false;
    }

    public static boolean isSameYear(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        calendar2.setTimeInMillis(time2);
        int diff = calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR);
        if (diff == 0) {
            return true;
        }
        return false;
    }

    /**
     * time属于今天返回true，否则返回false
     */
    public static boolean isToday(long time) {
        // Captures the year, 0-based month and day of the input before the same Time object is
        // reset to now. Both sides use the same numbering, so the comparison holds.
        Time t = new Time();
        t.set(time);
        int year = t.year;
        int month = t.month;
        int day = t.monthDay;
        t.set(System.currentTimeMillis());
        if (year == t.year && month == t.month && day == t.monthDay) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isYesterday(Date date) {
        // The long from getTime is boxed to call the Long overload at the end of this class.
        return isYesterday(date.getTime());
    }


    /**
     * 将字符串00:00:00 分解成　时 分 秒
     *
     * @return 返回时分秒对应的毫秒
     */
    public static long parseRemainderTime(String remainderTime) {

        // Null or empty input yields 0.
        if (TextUtils.isEmpty(remainderTime)) {
            return 0;
        }
        // Missing trailing parts default to 0, so "01:30" gives 1 h and 30 min, or 5,400,000 ms.
        // Each variable holds plain hours, minutes or seconds until the final multiplication. A
        // non-numeric part throws NumberFormatException.
        String[] times = remainderTime.split(":");
        long hourMilliSeconds = 0;
        if (times.length > 0) {
            hourMilliSeconds = Integer.parseInt(times[0]);
        }
        long minuteMilliSeconds = 0;
        if (times.length > 1) {
            minuteMilliSeconds = Integer.parseInt(times[1]);
        }

        long secondMilliSeconds = 0;
        if (times.length > 2) {
            secondMilliSeconds = Integer.parseInt(times[2]);
        }
        return hourMilliSeconds * 60 * 60 * 1000 + minuteMilliSeconds * 60 * 1000 + secondMilliSeconds * 1000;
    }

    public static String showIntervalDateDay(long startDate, long endDate) {
        // Formats both ends as year-month-day dates with Chinese unit characters, joined by " ~ ".
        String date1YMD = toString(new Date(startDate), DATE_FORMAT_YMD_CH);
        String date2YMD = toString(new Date(endDate), DATE_FORMAT_YMD_CH);
        return date1YMD + " ~ " + date2YMD;
    }

    /**
     * 将字符串转成时间
     *
     * @param s
     * @param sdf
     * @return
     */
    public static Date toDate(String s, SimpleDateFormat sdf) {
        // Either argument being null returns null. A parse failure also returns null after
        // printing the stack trace, so callers must check the result.
        if (s == null || sdf == null) {
            return null;
        } else {
            try {
                return sdf.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 将时间转成字符串
     *
     * @param d
     * @param sdf
     * @return
     */
    public static String toString(Date d, SimpleDateFormat sdf) {
        // Returns null when either argument is null.
        if (d == null || sdf == null) {
            return null;
        } else {
            return sdf.format(d);
        }
    }

    public static boolean within24Hours(long timestamp) {
        // Non-positive timestamps give false. Any positive timestamp earlier than now also gives
        // true, because only the distance ahead of the current clock is bounded.
        if (timestamp > 0) {
            long current = System.currentTimeMillis();
            if (timestamp - current < 24 * 60 * 60 * 1000) {
                return true;
            }
        }
        return false;
    }

    public static boolean within30Minutes(long timestamp) {
        // Same rule as within24Hours, with a 30-minute window.
        if (timestamp > 0) {
            long current = System.currentTimeMillis();
            if (timestamp - current < 30 * 60 * 1000) {
                return true;
            }
        }
        return false;
    }

    public static boolean isYesterday(Long timstamp) {
        // Builds the start of today and, one DATE earlier, the start of yesterday. Setting DATE to
        // 0 on the first of a month rolls back to the previous month's last day under the default
        // lenient calendar.
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.YEAR, now.get(Calendar.YEAR));
        today.set(Calendar.MONTH, now.get(Calendar.MONTH));
        today.set(Calendar.DATE, now.get(Calendar.DATE));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);

        Calendar yeaterday = Calendar.getInstance();
        yeaterday.set(Calendar.YEAR, now.get(Calendar.YEAR));
        yeaterday.set(Calendar.MONTH, now.get(Calendar.MONTH));
        yeaterday.set(Calendar.DATE, now.get(Calendar.DATE) - 1);
        yeaterday.set(Calendar.HOUR_OF_DAY, 0);
        yeaterday.set(Calendar.MINUTE, 0);
        yeaterday.set(Calendar.SECOND, 0);

        now.setTimeInMillis(timstamp);
        // The now calendar is reused for the input instant, and both comparisons are strict.
        return now.after(yeaterday) && now.before(today);
    }
}
