// Stand-in for Epson ePOS2's Epos2Exception: a printer command failed, with the reason code.
package com.epson.epos2;

public class Epos2Exception extends Exception {
    public static final int ERR_PARAM = 1;
    public static final int ERR_CONNECT = 2;
    public static final int ERR_ILLEGAL = 5;

    public Epos2Exception(int errorStatus) {
        super("ePOS2 error " + errorStatus);
    }
}
