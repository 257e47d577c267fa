/*
 * Builds the fixed HTML text shown when a session has expired, asking the user to log in again.
 */
package in.valvito.payqwiklib.sdk.constants;

public class SessionMessages {

  public static String getSessionExpiredHtml() {

    return "<b><font color=#000000> Session Expired.</font></b><br>"
        + "<br><b><font color=#ff0000> Please login again to use VValviTo.</font></b><br>"
        + "</br>";
  }

}
