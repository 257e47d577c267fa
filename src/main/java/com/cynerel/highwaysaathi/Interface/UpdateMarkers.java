/*
 * Callback interface asking an implementer to refresh all markers for a type string.
 */
package com.cynerel.highwaysaathi.Interface;

public interface UpdateMarkers {
    public void updateAllMarker(String type);
}
