/*
 * Holds one record of fifteen fields, each tied to an upper-case JSON key by @SerializedName, so
 * Gson can fill it from a response or write it out from values set through the setters. Renaming a
 * Java field leaves the JSON unchanged, while editing an annotation string changes the key. No
 * method does more than read or write one field, and nothing checks or derives values.
 */
package com.cynerel.highwaysaathi.model.mpesa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("MCODE")
    @Expose
    private String mCODE;
    @SerializedName("TXNDATE")
    @Expose
    private String tXNDATE;
    @SerializedName("TRANSREFNO")
    @Expose
    private String tRANSREFNO;
    @SerializedName("TXNTYPE")
    @Expose
    private String tXNTYPE;
    /**
     * The amount is kept as text, so a value such as "150.00" passes through exactly as received
     * or set, with no rounding or number parsing.
     */
    @SerializedName("AMT")
    @Expose
    private String aMT;
    @SerializedName("NARRATION")
    @Expose
    private String nARRATION;
    @SerializedName("RETURNURL")
    @Expose
    private String rETURNURL;
    /**
     * Typed Object, so Gson picks the Java type from the JSON: a number arrives as Double, a
     * string as String, an object as a map, and JSON null leaves it null.
     */
    @SerializedName("SURCHARGE")
    @Expose
    private Object sURCHARGE;
    @SerializedName("FILLER1")
    @Expose
    private String fILLER1;
    @SerializedName("FILLER2")
    @Expose
    private String fILLER2;
    @SerializedName("FILLER3")
    @Expose
    private String fILLER3;
    @SerializedName("FILLER4")
    @Expose
    private String fILLER4;
    @SerializedName("FILLER5")
    @Expose
    private Object fILLER5;
    @SerializedName("POSTURL")
    @Expose
    private String pOSTURL;
    /**
     * The class only carries this value as given; nothing here computes or verifies it.
     */
    @SerializedName("HASH")
    @Expose
    private String hASH;

    public String getMCODE() {
        return mCODE;
    }

    public void setMCODE(String mCODE) {
        this.mCODE = mCODE;
    }

    public String getTXNDATE() {
        return tXNDATE;
    }

    public void setTXNDATE(String tXNDATE) {
        this.tXNDATE = tXNDATE;
    }

    public String getTRANSREFNO() {
        return tRANSREFNO;
    }

    public void setTRANSREFNO(String tRANSREFNO) {
        this.tRANSREFNO = tRANSREFNO;
    }

    public String getTXNTYPE() {
        return tXNTYPE;
    }

    public void setTXNTYPE(String tXNTYPE) {
        this.tXNTYPE = tXNTYPE;
    }

    public String getAMT() {
        return aMT;
    }

    public void setAMT(String aMT) {
        this.aMT = aMT;
    }

    public String getNARRATION() {
        return nARRATION;
    }

    public void setNARRATION(String nARRATION) {
        this.nARRATION = nARRATION;
    }


    public String getRETURNURL() {
        return rETURNURL;
    }

    public void setRETURNURL(String rETURNURL) {
        this.rETURNURL = rETURNURL;
    }

    /**
     * Check the runtime type before casting, because the same key can give a Double, a String or a
     * map.
     */
    public Object getSURCHARGE() {
        return sURCHARGE;
    }

    public void setSURCHARGE(Object sURCHARGE) {
        this.sURCHARGE = sURCHARGE;
    }

    public String getFILLER1() {
        return fILLER1;
    }

    public void setFILLER1(String fILLER1) {
        this.fILLER1 = fILLER1;
    }

    public String getFILLER2() {
        return fILLER2;
    }

    public void setFILLER2(String fILLER2) {
        this.fILLER2 = fILLER2;
    }

    public String getFILLER3() {
        return fILLER3;
    }

    public void setFILLER3(String fILLER3) {
        this.fILLER3 = fILLER3;
    }

    public String getFILLER4() {
        return fILLER4;
    }

    public void setFILLER4(String fILLER4) {
        this.fILLER4 = fILLER4;
    }

    public Object getFILLER5() {
        return fILLER5;
    }

    public void setFILLER5(Object fILLER5) {
        this.fILLER5 = fILLER5;
    }

    public String getPOSTURL() {
        return pOSTURL;
    }

    public void setPOSTURL(String pOSTURL) {
        this.pOSTURL = pOSTURL;
    }

    public String getHASH() {
        return hASH;
    }

    public void setHASH(String hASH) {
        this.hASH = hASH;
    }

}
