/*
 * Maps four accumulator coach-mark strings (title, message, primary and secondary action) to
 * static int fields holding their resource ids.
 */
package localization;

import pt.bravitra.app.R;

/**
 * Holds string ids by the names the code uses.
 */
public abstract class Strings
{
    public static int accumulatorCoachMarkMessage = R.string.accumulator_coach_mark_message;
    public static int accumulatorCoachMarkPrimaryAction = R.string.accumulator_coach_mark_primary_action;
    public static int accumulatorCoachMarkSecondaryAction = R.string.accumulator_coach_mark_secondary_action;
    public static int accumulatorCoachMarkTitle = R.string.accumulator_coach_mark_title;
}
