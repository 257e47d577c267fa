// Stand-in for Google Play services' ConnectionResult (the outcome handed to a failed GoogleApiClient connection).
package com.google.android.gms.common;

public class ConnectionResult {
}
