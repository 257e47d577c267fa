package com.cynerel.highwaysaathi.utility;

public class GetAppVersion {
    /**
     * Returns a constant written in code, so it must be edited by hand.
     */
    public static int AppVersion(){
        int version = 43;
        return version;
    }
}
