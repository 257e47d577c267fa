/*
 * Static checks for phone, email, name, special characters and vehicle numbers, built from regexes
 * and Android's email pattern. Several methods are aliases that only delegate to another.
 */
package com.cynerel.highwaysaathi.constants;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Form checks. Each method returns true when the value is acceptable.
 */
public class Validation {

    /**
     * Exactly ten digits, with no spaces, plus sign or country code.
     */
    private static final Pattern PHONE = Pattern.compile("^[0-9]{10}$");
    private static final Pattern NAME = Pattern.compile("^[a-zA-Z ]+$");
    /**
     * Matched with find(), so a single listed character anywhere in the text fails the check.
     */
    private static final Pattern SPECIAL_CHARACTERS = Pattern.compile("[@#$%^&*_+=|<>{}\\[\\]~\\\\/]");
    // State code, district number, optional series letters, then the number: MH12AB1234, DL3CAF0001.
    private static final Pattern VEHICLE_NUMBER = Pattern.compile("^[A-Za-z]{2}[0-9]{1,2}[A-Za-z]{0,3}[0-9]{1,4}$");

    public static boolean isPhoneValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Alias that gives the same result as isPhoneValid.
     */
    public static boolean phoneValid(String phone) {
        return isPhoneValid(phone);
    }

    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidEmail(String email) {
        return isEmailValid(email);
    }

    public static boolean isName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    /**
     * Rejects null and empty, then trims before matching. So " ab " passes, but "   " fails
     * because trimming leaves an empty string that the + in NAME rejects.
     */
    public static boolean isNameCheckNull(String name) {
        return !TextUtils.isEmpty(name) && isName(name.trim());
    }

    public static boolean specialCharacters(String text) {
        // Null counts as acceptable here, unlike in the other checks.
        return text == null || !SPECIAL_CHARACTERS.matcher(text).find();
    }

    public static boolean isVehicleNumber(String vehicleNumber) {
        // The series letters may be absent and lower case is allowed, so ka051234 matches as ka,
        // 05, no letters, 1234.
        return vehicleNumber != null && VEHICLE_NUMBER.matcher(vehicleNumber).matches();
    }
}
