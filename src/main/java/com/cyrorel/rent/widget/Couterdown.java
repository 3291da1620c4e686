package com.cyrorel.rent.widget;

import android.os.CountDownTimer;

/**
 * 计时器 根据毫秒转换时钟
 */

public class Couterdown extends CountDownTimer {
	/**
	 * 
	 * @param millisInFuture
	 *            The number of millis in the future from the call to {@link #start()} until the
	 *            countdown is done and {@link #onFinish()} is called.
	 * @param countDownInterval
	 *            The interval along the way to receive {@link #onTick(long)} callbacks.
	 */
	public Couterdown(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	/**
	 * Overwritten by each toClock call; they hold the last split.
	 */
	private long hour;
	private long minute;
	private long second;

	@Override
	public void onTick(long millisUntilFinished) {
	}

	/**
	 * Callback fired when the time is up.
	 */
	@Override
	public void onFinish() {
	}

	/**
	 * Formats remaining millis as HH:mm:ss. From one full day up, the day count and "天" are
	 * prefixed. For example, 3725000 gives "01:02:05" and 90061000 gives "1天01:01:01".
	 */
	public String toClock(long millisUntilFinished) {
		String showString = "";
		String showMinuteString;
		String showSecondString;
		long showDaysLong = 0l;
		// 1000 * 60 * 60 * 24 is 86400000, which fits in int before being widened to long.
		if ((showDaysLong = millisUntilFinished / (1000 * 60 * 60 * 24)) > 0) {
			hour = (millisUntilFinished - showDaysLong * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
			minute = (millisUntilFinished - showDaysLong * 24 * 60 * 60 * 1000 - hour * 60
					* 60 * 1000)
					/ (60 * 1000);
			second = (millisUntilFinished - showDaysLong * 24 * 60 * 60 * 1000 - hour * 60 * 60
					* 1000 - minute * 60 * 1000)
					/ 1000;
		} else {
			hour = millisUntilFinished / (60 * 60 * 1000);
			minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000);
			second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
		}
		if (hour >= 24) {
			showDaysLong += (hour % 24) / 24;
			hour = hour % 24;
		}
		if (second >= 60) {
			minute += (second % 60) / 60;
			second = second % 60;
		}
		if (minute >= 60) {
			hour += (minute % 60) / 60;
			minute = minute % 60;
		}

		// Hours, minutes and seconds are padded to two digits; the day count is not padded.
		if (hour < 10) {
			showString = "0" + String.valueOf(hour);
		} else {
			showString = String.valueOf(hour);
		}
		if (minute < 10) {
			showMinuteString = "0" + String.valueOf(minute);
		} else {
			showMinuteString = String.valueOf(minute);
		}
		if (second < 10) {
			showSecondString = "0" + String.valueOf(second);
		} else {
			showSecondString = String.valueOf(second);
		}
		if (showDaysLong > 0) {
			showString = String.valueOf(showDaysLong) + "天" + showString + ":" + showMinuteString
					+ ":" + showSecondString;

		} else {
			showString = showString + ":" + showMinuteString + ":" + showSecondString;
		}
		return showString;
	}
}
