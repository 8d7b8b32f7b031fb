/*
 * Public facade over CharBase and CharOps; each method forwards its arguments unchanged, and
 * digitValue and asString hide the same-signature statics inherited from CharOps.
 */
package uk;

import java.util.Locale;

public abstract class CharUtils extends CharOps {
    public static int charCategory(int value) {
        return CharBase.charCategory(value);
    }

    public static boolean isWhitespace(char c) {
        return CharBase.isWhitespace(c);
    }

    public static String uppercaseFor(char c, Locale locale) {
        return CharBase.uppercaseFor(c, locale);
    }

    public static int digitValue(char c) {
        return CharOps.digitValue(c);
    }

    public static String asString(char c) {
        return CharOps.asString(c);
    }
}
