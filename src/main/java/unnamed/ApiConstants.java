package unnamed;

/** The sign-in service's hosts and the keys of the extras the library reads. */
public final class ApiConstants {

    static final String HOST = "https://signin.service.example";
    static final String SANDBOX_HOST = "https://signin-sandbox.service.example";

    private ApiConstants() {
    }

    public enum ExtraKey {
        /** boolean: send the requests to the sandbox host. */
        SANDBOX("unnamed.extra.SANDBOX");

        public final String value;

        ExtraKey(String value) {
            this.value = value;
        }
    }
}
