// Stand-in for the Dortarix safe browser's callback: told when the payment reaches an end URL or is given up.
package in.dortarix.juspaysafe;

public interface BrowserCallback {

    void endUrlReached(String url);

    void ontransactionAborted();
}
