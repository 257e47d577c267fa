/*
 * Holds a mutable list of AllEventDataBean entries, empty when constructed.
 */
package com.cynerel.highwaysaathi.dto;

import java.util.ArrayList;

public class AllDataInfo {
    public ArrayList<AllEventDataBean> dataBeans=new ArrayList<>();

    public AllDataInfo() {
    }



}
