/*
 * Shared string keys; the login request is queued under the user key.
 */
package in.valvito.payqwiklib.sdk.constants;

public class JsonKeys {

  public static String userJsonKey = "json_user";
  public static String payJsonKey = "json_pay";

}
