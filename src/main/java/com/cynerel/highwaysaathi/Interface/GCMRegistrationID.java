/*
 * Callback interface through which an implementer receives a registration ID string.
 */
package com.cynerel.highwaysaathi.Interface;

public interface GCMRegistrationID {

    public void getRegId(String regId);
}
