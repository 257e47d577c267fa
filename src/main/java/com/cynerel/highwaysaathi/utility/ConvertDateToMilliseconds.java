/*
 * Returns the Date's epoch milliseconds from getTime and passes the value to Logger.e. A null date
 * throws NullPointerException.
 */
package com.cynerel.highwaysaathi.utility;

import java.util.Date;

public class ConvertDateToMilliseconds {

    public static long milliseconds(Date date) {
        long milliseconds = date.getTime();
        Logger.e(" ConvertDateToMilliseconds","Date in milli :: " + milliseconds);
        return milliseconds;
    }
}
