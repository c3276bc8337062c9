package com.welnoto.dtcollegestu.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The body of every request: the parameter map as one JSON object (nested lists and objects
 * included). Also the checks of the contest sign-up form fields.
 */
public class RequestParamEncoder {

    private static final Gson gson = new Gson();

    public static String encode(Map<String, String> params) {
        return gson.toJson(params);
    }

    public static String encodeObjects(Map<String, Object> params) {
        return gson.toJson(params);
    }

    public static boolean isPhoneValid(String phone) {
        return PhoneUtil.isPhoneNumber(phone);
    }

    /** An 18-character resident ID (last character a check digit 0-9/X) or an old 15-digit one. */
    public static boolean isIdCardValid(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /** 16 to 19 digits that pass the Luhn check. */
    public static boolean isBankCardValid(String bankCard) {
        if (bankCard == null || !bankCard.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < bankCard.length(); i++) {
            int digit = bankCard.charAt(bankCard.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
