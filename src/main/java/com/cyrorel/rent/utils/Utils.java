/*
 * Formats money, checks phone numbers and WeChat pay support, and converts dates between Date
 * objects, "yyyy-MM-dd" text, Date.toString() text and epoch seconds. ConverToDate and
 * ConverToString carry the day format that the day-count, comparison and millisecond methods build
 * on. parseDateText serves the Date.toString() path. Each call creates its own SimpleDateFormat,
 * so no formatter is shared between threads.
 */
package com.cyrorel.rent.utils;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 金额、手机号、微信和日期的工具。
 * 日期在日历、各界面与服务端之间都用 "yyyy-MM-dd"(如 2018-06-01);
 * Date.toString() 的文本("Fri Jun 01 00:00:00 CST 2018")也能解析;下单时间等为秒,显示成 "yyyy-MM-dd HH:mm"。
 */
public class Utils {

    private static final String DATE = "yyyy-MM-dd";
    /**
     * One day is 86,400,000 milliseconds.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * 保留两位小数,如 266.666 -> "266.67"
     */
    public static String doubleToString(double num) {
        // toPlainString avoids exponent notation, so 1e7 gives "10000000.00" rather than a form
        // with E.
        return BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 微信已安装且版本支持支付
     */
    public static boolean isWXAppInstalledAndSupported(Context context, IWXAPI api) {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public static boolean isPhone(String phone) {
        return RegularUtils.isMobileNO(phone);
    }

    /**
     * 两个 "yyyy-MM-dd" 日期相差的天数,如 2018-06-01 到 2018-06-03 为 2;无法解析时为 0
     */
    public static int getDayCount(String startDate, String endDate) {
        try {
            // Rounding instead of truncating absorbs a one-hour daylight-saving shift between the
            // two midnights, since 23 hours over 24 rounds to 1. An end before the start gives a
            // negative count.
            return (int) Math.round((double) (ConverToDate(endDate).getTime() - ConverToDate(startDate).getTime()) / DAY);
        } catch (ParseException e) {
            LogUtils.e("日期格式错误  ：  " + startDate + "  " + endDate);
            return 0;
        }
    }

    /**
     * 两个 Date.toString() 时刻相差的整天数(不足一天舍去)
     */
    public static int getDateDeffence(String startDate, String endDate) throws ParseException {
        // Integer division truncates toward zero: 47 hours gives 1, and -47 hours gives -1. Parse
        // failures go to the caller.
        return (int) ((parseDateText(endDate).getTime() - parseDateText(startDate).getTime()) / DAY);
    }

    public static String ConverToString(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * Date.toString() 的文本转成 "yyyy-MM-dd",无法解析时为 null
     */
    public static String parseDate(String dateToString) {
        try {
            return ConverToString(parseDateText(dateToString));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd" 的日期不早于 date 所在的那一天
     */
    public static boolean compareDate(String day, Date date) throws ParseException {
        // Formatting date and parsing it back cuts it to midnight, so its time of day is ignored
        // and the same day gives true.
        return !ConverToDate(day).before(ConverToDate(ConverToString(date)));
    }

    public static Date ConverToDate(String day) throws ParseException {
        return new SimpleDateFormat(DATE, Locale.CHINA).parse(day);
    }

    /**
     * 日历选出的开始/结束日期(selecte_start_date / selecte_end_date),给界面显示并传给服务端
     */
    public static String ConverMonthToString(Date date) {
        return ConverToString(date);
    }

    /**
     * 日历选出的开始/结束时间(select_start_time / select_end_time),传给房费明细
     */
    public static String ConverMonthsToString(Date date) {
        return ConverToString(date);
    }

    /**
     * 解析 Date.toString() 的文本。时区缩写有歧义(CST 可能被当成美国中部时间),去掉后按本地时区解析
     */
    private static Date parseDateText(String text) throws ParseException {
        // The regex drops the word before the final year, so "Fri Jun 01 00:00:00 CST 2018"
        // becomes "Fri Jun 01 00:00:00 2018". That text is then read with English month and
        // weekday names in the default time zone.
        return new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US).parse(text.replaceFirst(" \\S+ (\\d+)$", " $1"));
    }

    /**
     * 秒数转成 "yyyy-MM-dd HH:mm"
     */
    public static String getStrTime(Long seconds) {
        // Seconds are multiplied by 1000 to get milliseconds; a null argument throws on unboxing.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * "yyyy-MM-dd" 当天零点的毫秒数
     */
    public static long converToTimes(String day) throws ParseException {
        return ConverToDate(day).getTime();
    }

    /**
     * "yyyy-MM-dd" 加 days 天(可为负)后当天零点的毫秒数
     */
    public static long addDayForTime(String day, int days) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(ConverToDate(day));
        // Adds whole calendar days in the default time zone, so month ends roll over: 2018-01-31
        // plus 1 gives midnight of 2018-02-01.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }
}
