/*
 * Character helpers for decimal digit values, case-optional equality and conversion to a string.
 */
package uk;

abstract class CharOps extends CharBase {
    public static int digitValue(char c) {
        // Radix 10; a negative result means c is not a decimal digit, so the method throws.
        int digit = CharBase.digitOf(c, 10);
        if (digit >= 0) {
            return digit;
        }
        throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
    }

    public static final boolean charEquals(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (ignoreCase) {
            char lhs = Character.toUpperCase(c);
            char rhs = Character.toUpperCase(other);
            if (lhs != rhs) {
                // Pairs whose uppercase forms differ can still match if their lowercase forms
                // agree; 'a' and 'A' already match at the uppercase step.
                if (Character.toLowerCase(lhs) != Character.toLowerCase(rhs)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static String asString(char c) {
        return CharStrings.charToString(c);
    }
}
