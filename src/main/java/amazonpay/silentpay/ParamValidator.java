package amazonpay.silentpay;

import android.text.TextUtils;

public class ParamValidator {

    /**
     * Returns the value unchanged; refuses a null, empty or blank value with an APayError naming the parameter.
     */
    public static String validate(String value, String name) {
        if (TextUtils.isEmpty(value) || value.trim().isEmpty()) {
            throw new APayError(name + " is missing");
        }
        return value;
    }
}
