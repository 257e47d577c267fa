package in.valvito.payqwiklib.sdk.util;

import java.util.Random;

/**
 * Common helpers for random numbers, order ids and post parameters.
 */

public class ServiceUtility {
    public static int randInt(int min, int max) {
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    public static String createOrderId() {
        Integer randomNum = randInt(0, 9999999);
        long millis = System.currentTimeMillis();
        return "" + randomNum + millis;
    }

    public static String addToPostParams(String key, String value) {
        return key.concat("=").concat(value).concat("&");
    }

}
