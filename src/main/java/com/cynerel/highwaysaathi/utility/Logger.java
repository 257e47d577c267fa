package com.cynerel.highwaysaathi.utility;

/**
 * This class include all the logs of the whole application
 *
 */

public class Logger {

	/**
	 * Error logging hook; the message is currently discarded.
	 */
	public static void e(String tag, String msg) {
	}
}
