/*
 * Formats dates into year-month and year-month-day-hour-minute strings through two shared
 * formatters, returning null for a null date, and tests whether a string holds any characters.
 */
package com.elvevio.analytics.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClientUtil {

    private static final SimpleDateFormat sdfYyyymm       = new SimpleDateFormat("yyyyMM");
    private static final SimpleDateFormat sdfYyyymmddhhmm = new SimpleDateFormat("yyyyMMddHHmm");


    public static String makeYyyymm(Date date){
        return date==null?null:sdfYyyymm.format(date);
    }


    public static String makeYyyymmddhhmm(Date date){
        return date==null?null:sdfYyyymmddhhmm.format(date);
    }


    /**
     * Both null and an empty string count as not passed.
     */
    public static boolean isDataPassed(String data){
        return data!=null && !data.isEmpty();
    }

}
