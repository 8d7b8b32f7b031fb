/*
 * Maps each name the code uses to the Android string resource id of the same name, as a plain int
 * field. The fields are not final, so any class can reassign an id at runtime.
 */
package design;

import pt.bravitra.app.R;

/**
 * Holds string ids by the names the code uses.
 */
public abstract class Strings
{
    public static int baby_club_welcome_card_title = R.string.baby_club_welcome_card_title;
    public static int baby_club_welcome_content_one = R.string.baby_club_welcome_content_one;
    public static int baby_club_welcome_content_two = R.string.baby_club_welcome_content_two;
    public static int baby_club_welcome_first_paragraph = R.string.baby_club_welcome_first_paragraph;
    public static int baby_club_welcome_footer_text = R.string.baby_club_welcome_footer_text;
    public static int baby_club_welcome_second_paragraph = R.string.baby_club_welcome_second_paragraph;
}
