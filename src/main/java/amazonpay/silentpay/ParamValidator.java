package amazonpay.silentpay;

import android.text.TextUtils;

public class ParamValidator {

    /**
     * Returns the value unchanged, or throws when it is null or empty.
     */
    public static String validate(String value, String name) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
        return value;
    }
}
