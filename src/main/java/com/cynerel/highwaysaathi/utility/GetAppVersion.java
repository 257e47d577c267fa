/*
 * Returns a hard-coded version number; changing it means editing this method.
 */
package com.cynerel.highwaysaathi.utility;

public class GetAppVersion {
    public static int AppVersion(){
        return 43;
    }
}
