// Stand-in for Google Play services' AutocompleteFilter (the app passes none; the stand-in filters nothing).
package com.google.android.gms.location.places;

public final class AutocompleteFilter {
}
