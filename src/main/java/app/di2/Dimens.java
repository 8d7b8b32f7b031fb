package app.di2;

import pt.bravitra.app.R;

/**
 * Holds the animation ids of the screen transitions (enter and exit, on opening and on finishing)
 * that the app.dimens classes hand to overridePendingTransition.
 */
public abstract class Dimens
{
    public static int bottomSpacing = R.anim.bottom_spacing;
    public static int extraLargeEnd = R.anim.extra_large_end;
    public static int extraLargeTop = R.anim.extra_large_top;
    public static int horizontalSpacing = R.anim.horizontal_spacing;
    public static int largeBottom = R.anim.large_bottom;
    public static int largeStart = R.anim.large_start;
    public static int mediumBottom = R.anim.medium_bottom;
    public static int mediumEnd = R.anim.medium_end;
    public static int mediumStart = R.anim.medium_start;
    public static int mediumTop = R.anim.medium_top;
    public static int sharedInset = R.anim.shared_inset;
    public static int smallBottom = R.anim.small_bottom;
    public static int smallStart = R.anim.small_start;
    public static int verticalSpacing = R.anim.vertical_spacing;
}
