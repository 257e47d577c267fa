/*
 * Callback interface that passes one status string back to its implementer.
 */
package com.cynerel.highwaysaathi.Interface;

public interface MyAlertDialog {

    public void status(String status);
}
