/*
 * Runs a Matcher and, on success, wraps it together with the input in a new MatcherResult,
 * returning null otherwise; also maps a group's start and end offsets to an IntRange.
 */
package uk;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import ki.MathUtils;

public abstract class RegexUtils {
    public static final MatchResultWrapper findAt(Matcher matcher, int index, CharSequence input) {
        return findMatch(matcher, index, input);
    }

    public static final MatchResultWrapper matchEntire(Matcher matcher, CharSequence input) {
        return matchWhole(matcher, input);
    }

    public static final IntRange rangeOfGroup(MatchResult result, int groupIndex) {
        return groupRange(result, groupIndex);
    }

    private static final MatchResultWrapper findMatch(Matcher matcher, int index, CharSequence input) {
        // find(index) resets the matcher and searches from index: with pattern \d on "a1b2", index
        // 2 skips the "1" and finds "2" at offset 3.
        return !matcher.find(index) ? null : new MatcherResult(matcher, input);
    }

    private static final MatchResultWrapper matchWhole(Matcher matcher, CharSequence input) {
        return !matcher.matches() ? null : new MatcherResult(matcher, input);
    }

    private static final IntRange groupRange(MatchResult result, int groupIndex) {
        // A group that took no part in the match reports -1 for both start and end.
        return MathUtils.rangeUntil(result.start(groupIndex), result.end(groupIndex));
    }
}
