// Stand-in for the Dortarix safe browser: holds the callback the browser fragment reports to.
package in.dortarix.juspaysafe;

public class DortarixSafeBrowser {

    public static BrowserCallback callBack;
}
