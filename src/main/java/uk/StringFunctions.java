/*
 * Stateless static facade over the string helpers: each method makes a single call to
 * StringsDefault, StringsExt, StringsCore, StringFormatting, AppendableHelpers, StringBuilders,
 * DoubleParsing or NumberParsing with its arguments unchanged and returns that call's result,
 * except appendElement, which returns nothing. Many signatures end with an int mode and an Object
 * obj that pass through untouched, so their meaning, along with null handling and exceptions, lies
 * in the target helper.
 */
package uk;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

// Static entry points that forward to the string helper classes.
public abstract class StringFunctions extends StringsCore {
    /**
     * Goes to StringsDefault and accepts any CharSequence, whereas takeLast takes a String and
     * goes to StringsCore.
     */
    public static String takeFirst(CharSequence text, int n) {
        return StringsDefault.takeFirst(text, n);
    }

    /**
     * Both split forms go to StringsExt; the delimiter array is handed over as is, together with
     * ignoreCase, limit and the mode pair.
     */
    public static List splitByChars(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mode, Object obj) {
        return StringsExt.splitByChars(text, delimiters, ignoreCase, limit, mode, obj);
    }

    public static List splitByStrings(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mode, Object obj) {
        return StringsExt.splitByStrings(text, delimiters, ignoreCase, limit, mode, obj);
    }

    /**
     * The three replace forms all go to StringsDefault and keep the trailing mode and obj
     * arguments.
     */
    public static String replaceChar(String text, char oldChar, char newChar, boolean ignoreCase, int mode, Object obj) {
        return StringsDefault.replaceChar(text, oldChar, newChar, ignoreCase, mode, obj);
    }

    public static String replaceText(String text, String oldValue, String newValue, boolean ignoreCase, int mode, Object obj) {
        return StringsDefault.replaceText(text, oldValue, newValue, ignoreCase, mode, obj);
    }

    public static String replaceAllText(String text, String pattern, String replacement, boolean ignoreCase, int mode, Object obj) {
        return StringsDefault.replaceAllText(text, pattern, replacement, ignoreCase, mode, obj);
    }

    public static boolean containsChar(CharSequence text, char c, boolean ignoreCase, int mode, Object obj) {
        return StringsExt.containsChar(text, c, ignoreCase, mode, obj);
    }

    /**
     * Unlike containsChar, takes a startIndex, which is passed on to StringsExt without any bounds
     * check here.
     */
    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mode, Object obj) {
        return StringsExt.indexOfChar(text, c, startIndex, ignoreCase, mode, obj);
    }

    /**
     * The four startsWith forms taking a String go to StringsDefault, with or without a startIndex
     * and mode pair; the char form startsWithChar goes to StringsExt instead.
     */
    public static boolean startsWithFrom(String text, String prefix, int startIndex, boolean ignoreCase) {
        return StringsDefault.startsWithFrom(text, prefix, startIndex, ignoreCase);
    }

    public static boolean startsWithText(String text, String prefix, boolean ignoreCase) {
        return StringsDefault.startsWithText(text, prefix, ignoreCase);
    }

    public static boolean startsWithAt(String text, String prefix, int startIndex, boolean ignoreCase, int mode, Object obj) {
        return StringsDefault.startsWithAt(text, prefix, startIndex, ignoreCase, mode, obj);
    }

    public static boolean startsWithPrefix(String text, String prefix, boolean ignoreCase, int mode, Object obj) {
        return StringsDefault.startsWithPrefix(text, prefix, ignoreCase, mode, obj);
    }

    /**
     * Suffix checks are split across helpers: this and endsWithString use StringsDefault on
     * Strings, while endsWithChar and endsWithText use StringsExt on CharSequences.
     */
    public static boolean endsWithSuffix(String text, String suffix, boolean ignoreCase, int mode, Object obj) {
        return StringsDefault.endsWithSuffix(text, suffix, ignoreCase, mode, obj);
    }

    /**
     * Takes no mode pair, unlike substringAfterChar and substringBeforeText.
     */
    public static String substringAfterText(String text, String delimiter, String missingDelimiterValue) {
        return StringsExt.substringAfterText(text, delimiter, missingDelimiterValue);
    }

    public static String substringAfterChar(String text, char delimiter, String missingDelimiterValue, int mode, Object obj) {
        return StringsExt.substringAfterChar(text, delimiter, missingDelimiterValue, mode, obj);
    }

    public static String substringBeforeText(String text, String delimiter, String missingDelimiterValue, int mode, Object obj) {
        return StringsExt.substringBeforeText(text, delimiter, missingDelimiterValue, mode, obj);
    }

    /**
     * CharSequence equality through StringsExt; equalsString is the String form through
     * StringsDefault.
     */
    public static boolean equalsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsExt.equalsText(text, other, ignoreCase);
    }

    /**
     * Takes no mode pair, unlike substringAfterLastChar.
     */
    public static String substringBeforeLastChar(String text, char delimiter, String missingDelimiterValue) {
        return StringsExt.substringBeforeLastChar(text, delimiter, missingDelimiterValue);
    }

    public static boolean endsWithChar(CharSequence text, char c, boolean ignoreCase, int mode, Object obj) {
        return StringsExt.endsWithChar(text, c, ignoreCase, mode, obj);
    }

    public static String substringAfterLastChar(String text, char delimiter, String missingDelimiterValue, int mode, Object obj) {
        return StringsExt.substringAfterLastChar(text, delimiter, missingDelimiterValue, mode, obj);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase, int mode, Object obj) {
        return StringsExt.containsText(text, other, ignoreCase, mode, obj);
    }

    /**
     * The five replaceBefore and replaceAfter forms all go to StringsExt; only
     * replaceAfterLastText takes no mode pair.
     */
    public static String replaceBeforeChar(String text, char delimiter, String replacement, int mode, Object obj) {
        return StringsExt.replaceBeforeChar(text, delimiter, replacement, mode, obj);
    }

    public static boolean startsWithChar(CharSequence text, char c, boolean ignoreCase, int mode, Object obj) {
        return StringsExt.startsWithChar(text, c, ignoreCase, mode, obj);
    }

    public static String replaceAfterText(String text, String delimiter, String replacement, int mode, Object obj) {
        return StringsExt.replaceAfterText(text, delimiter, replacement, mode, obj);
    }

    public static boolean endsWithText(CharSequence text, CharSequence other, boolean ignoreCase, int mode, Object obj) {
        return StringsExt.endsWithText(text, other, ignoreCase, mode, obj);
    }

    public static String replaceAfterLastText(String text, String delimiter, String replacement) {
        return StringsExt.replaceAfterLastText(text, delimiter, replacement);
    }

    /**
     * The result is a Kotlin IntRange produced by StringsExt.
     */
    public static IntRange indicesOf(CharSequence text) {
        return StringsExt.indicesOf(text);
    }

    public static String replaceAfterLastChar(String text, char delimiter, String replacement, int mode, Object obj) {
        return StringsExt.replaceAfterLastChar(text, delimiter, replacement, mode, obj);
    }

    public static int lengthOf(CharSequence text) {
        return StringsExt.lengthOf(text);
    }

    public static String replaceBeforeLastText(String text, String delimiter, String replacement, int mode, Object obj) {
        return StringsExt.replaceBeforeLastText(text, delimiter, replacement, mode, obj);
    }

    /**
     * Boxed Boolean result: it may be null, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    public static Boolean toBooleanOrNull(String text) {
        return StringsExt.toBooleanOrNull(text);
    }

    /**
     * Returns a CharSequence, not a String.
     */
    public static CharSequence trimEdges(CharSequence text) {
        return StringsExt.trimEdges(text);
    }

    /**
     * Calls the superclass StringsCore by name, like the other StringsCore forwards below.
     */
    public static List chunked(CharSequence text, int size) {
        return StringsCore.chunked(text, size);
    }

    /**
     * Declares IOException because Appendable.append can throw it; transform is a Kotlin Function1
     * handed to AppendableHelpers unchanged.
     */
    public static void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        AppendableHelpers.appendElement(appendable, element, transform);
    }

    public static String dropFirst(String text, int n) {
        return StringsCore.dropFirst(text, n);
    }

    public static String dropLast(String text, int n) {
        return StringsCore.dropLast(text, n);
    }

    /**
     * The needle is a String even though the searched text is a CharSequence.
     */
    public static int indexOfText(CharSequence text, String string, int startIndex, boolean ignoreCase, int mode, Object obj) {
        return StringsExt.indexOfText(text, string, startIndex, ignoreCase, mode, obj);
    }

    /**
     * firstChar, lastChar and lastCharValue return a primitive char, so an empty input cannot
     * yield null; what happens then is decided by StringsCore.
     */
    public static char firstChar(CharSequence text) {
        return StringsCore.firstChar(text);
    }

    /**
     * The three reformat forms go to StringFormatting; only reformatWithDefaults carries the mode
     * pair.
     */
    public static String reformatWith(String text, String argument) {
        return StringFormatting.reformatWith(text, argument);
    }

    /**
     * Returns a boxed Character, which the caller must check before unboxing.
     */
    public static Character charAtOrNull(CharSequence text, int index) {
        return StringsCore.charAtOrNull(text, index);
    }

    /**
     * Same signature and target class as lastCharValue, but a different StringsCore method.
     */
    public static char lastChar(CharSequence text) {
        return StringsCore.lastChar(text);
    }

    public static CharSequence reversedSequence(CharSequence text) {
        return StringsCore.reversedSequence(text);
    }

    public static String reformat(String text) {
        return StringFormatting.reformat(text);
    }

    /**
     * lastIndexOfChar and lastIndexOfText mirror indexOfChar and indexOfText, going to StringsExt
     * with a startIndex and the mode pair.
     */
    public static int lastIndexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mode, Object obj) {
        return StringsExt.lastIndexOfChar(text, c, startIndex, ignoreCase, mode, obj);
    }

    public static char lastCharValue(CharSequence text) {
        return StringsCore.lastCharValue(text);
    }

    public static int lastIndexOfText(CharSequence text, String string, int startIndex, boolean ignoreCase, int mode, Object obj) {
        return StringsExt.lastIndexOfText(text, string, startIndex, ignoreCase, mode, obj);
    }

    public static String takeLast(String text, int n) {
        return StringsCore.takeLast(text, n);
    }

    public static String reformatWithDefaults(String text, String argument, int mode, Object obj) {
        return StringFormatting.reformatWithDefaults(text, argument, mode, obj);
    }

    /**
     * Varargs: the values arrive as one array; the returned builder is whatever
     * StringBuilders.appendAll returns.
     */
    public static StringBuilder appendAll(StringBuilder builder, String... values) {
        return StringBuilders.appendAll(builder, values);
    }

    /**
     * lines and chunked both return raw Lists from StringsCore, so element types are not checked
     * at compile time.
     */
    public static List lines(CharSequence text) {
        return StringsCore.lines(text);
    }

    /**
     * The three parsers return boxed numbers, so a null result has to be checked before unboxing;
     * DoubleParsing handles Double, NumberParsing handles Integer and Long.
     */
    public static Double toDoubleOrNull(String text) {
        return DoubleParsing.toDoubleOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return NumberParsing.toIntOrNull(text);
    }

    public static String padToLength(String text, int length, char padChar) {
        return StringsExt.padToLength(text, length, padChar);
    }

    public static Long toLongOrNull(String text) {
        return NumberParsing.toLongOrNull(text);
    }

    /**
     * The four char and byte conversions go to StringsDefault; no charset is passed, so the
     * encoding used by fromBytes and toBytes is chosen there.
     */
    public static String fromChars(char[] chars) {
        return StringsDefault.fromChars(chars);
    }

    /**
     * start and end are not checked here before being passed on.
     */
    public static String fromCharRange(char[] chars, int start, int end) {
        return StringsDefault.fromCharRange(chars, start, end);
    }

    public static String fromBytes(byte[] bytes) {
        return StringsDefault.fromBytes(bytes);
    }

    public static String removeLeading(String text, CharSequence prefix) {
        return StringsExt.removeLeading(text, prefix);
    }

    public static byte[] toBytes(String text) {
        return StringsDefault.toBytes(text);
    }

    /**
     * removeRange and replaceRange return a CharSequence, not a String, matching their
     * CharSequence input.
     */
    public static CharSequence removeRange(CharSequence text, int start, int end) {
        return StringsExt.removeRange(text, start, end);
    }

    public static boolean endsWithString(String text, String suffix, boolean ignoreCase) {
        return StringsDefault.endsWithString(text, suffix, ignoreCase);
    }

    public static String removeTrailing(String text, CharSequence suffix) {
        return StringsExt.removeTrailing(text, suffix);
    }

    public static CharSequence replaceRange(CharSequence text, int start, int end, CharSequence replacement) {
        return StringsExt.replaceRange(text, start, end, replacement);
    }

    public static boolean equalsString(String text, String other, boolean ignoreCase) {
        return StringsDefault.equalsString(text, other, ignoreCase);
    }

    /**
     * The blank check on a CharSequence goes to StringsDefault.
     */
    public static boolean isBlankText(CharSequence text) {
        return StringsDefault.isBlankText(text);
    }

    /**
     * Both region forms go to StringsDefault; only regionMatchesWithDefaults adds the mode pair.
     */
    public static boolean regionMatches(String text, int offset, String other, int otherOffset, int length, boolean ignoreCase) {
        return StringsDefault.regionMatches(text, offset, other, otherOffset, length, ignoreCase);
    }

    public static boolean regionMatchesWithDefaults(String text, int offset, String other, int otherOffset, int length, boolean ignoreCase, int mode, Object obj) {
        return StringsDefault.regionMatchesWithDefaults(text, offset, other, otherOffset, length, ignoreCase, mode, obj);
    }
}
