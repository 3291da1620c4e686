/*
 * Logging stub: both d overloads discard their message and arguments.
 */
package com.cyrorel.rent.widget.calendar;

/** Logging, disabled. */
final class Logr {
	public static void d(String message, Object... arguments) {
    }

    public static void d(String message) {
    }
}
