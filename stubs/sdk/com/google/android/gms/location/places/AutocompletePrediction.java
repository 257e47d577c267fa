// Stand-in for Google Play services' AutocompletePrediction: one place suggested for the typed text.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    // The stand-in marks no matched parts, so matchStyle is not applied.
    public CharSequence getFullText(CharacterStyle matchStyle) {
        return fullText;
    }
}
