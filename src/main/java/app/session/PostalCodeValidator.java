package app.session;

import android.text.TextUtils;

/*
 * Validates six-digit numeric codes.
 */
public abstract class PostalCodeValidator {

    /*
     * Checks whether a string is a six-digit numeric code.
     */
    public static boolean isValidCode(String input) {
        return isSixDigitCode(input);
    }

    private static boolean isSixDigitCode(String code) {
        // The input must be exactly 6 characters, all digits: "123456" passes, while "12345" and
        // "12a456" fail. A null input throws on length().
        return code.length() > 0 && code.length() == 6 && TextUtils.isDigitsOnly(code);
    }
}
