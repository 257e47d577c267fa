package com.cynerel.highwaysaathi.payment.olaMoney;

/**
 * Ola Money bill request; the activity builds the bill it sends as a JSONObject and reads no field
 * of this class.
 */
public class OlaPaymentRequestData {

}
