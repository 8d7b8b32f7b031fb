package app.theme3;

/**
 * 
 * Theme colors 
 */
public abstract class ThemeColors {

    /**
     * Arguments are positional and must follow the ColorScheme constructor order. Slots 3 to 16
     * take the default scheme's colours as they are; the remaining slots are built here from
     * ColorPalette. ThemeColor appears in two forms: five arguments, and six with an int, 12 or
     * 14, before the trailing null. darkColors below is copied from this scheme, so every slot it
     * leaves null inherits the value set here. Inserting or removing an argument shifts every
     * later slot in both schemes.
     */
    private static final ColorScheme lightColors = new ColorScheme(
            new ThemeColor(
                    ColorPalette.SecondaryColors.INSTANCE.getMainTone(),
                    ColorPalette.SecondaryColors.INSTANCE.getSoftTone(),
                    ColorPalette.SecondaryColors.INSTANCE.getDeepTone(),
                    ColorPalette.NeutralColors.INSTANCE.getNavy(),
                    null),

            new ThemeColor(
                    ColorPalette.INSTANCE.getOutline(),
                    ColorPalette.SecondaryColors.INSTANCE.getSoftTone(),
                    0L,
                    0L,
                    12,
                    null),

            DefaultColorSchemes.getDefaultScheme().getSurfaceHighlight(),
            DefaultColorSchemes.getDefaultScheme().getPrimary(),
            DefaultColorSchemes.getDefaultScheme().getPrimaryVariant(),
            DefaultColorSchemes.getDefaultScheme().getSecondary(),
            DefaultColorSchemes.getDefaultScheme().getTertiary(),
            DefaultColorSchemes.getDefaultScheme().getNeutral(),
            DefaultColorSchemes.getDefaultScheme().getNeutralVariant(),
            DefaultColorSchemes.getDefaultScheme().getNeutralSecondVariant(),
            DefaultColorSchemes.getDefaultScheme().getValidation(),
            DefaultColorSchemes.getDefaultScheme().getValidationContainer(),
            DefaultColorSchemes.getDefaultScheme().getAlert(),
            DefaultColorSchemes.getDefaultScheme().getWarning(),
            DefaultColorSchemes.getDefaultScheme().getInfo(),
            DefaultColorSchemes.getDefaultScheme().getWarning(),

            new ThemeColor(ColorPalette.INSTANCE.getOutline(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.INSTANCE.getOnError(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.INSTANCE.getOnError(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getDarkTone(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.INSTANCE.getPrimaryContainer(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.OutlineColors.INSTANCE.getOutlineMain(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.INSTANCE.getSurface(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getMainTone(), 0L, 0L, 0L, 14, null),

            new ThemeColor(ColorPalette.INSTANCE.getPrimaryContainer(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.INSTANCE.getSecondaryContainer(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.INSTANCE.getTertiaryContainer(), 0L, 0L, 0L, 14, null),

            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getSoftTone(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getDeepTone(), 0L, 0L, 0L, 14, null),

            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getDeepTone(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getDarkTone(), 0L, 0L, 0L, 14, null),

            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getDarkTone(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getDarkTone(), 0L, 0L, 0L, 14, null),

            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getMainTone(), 0L, 0L, 0L, 14, null),

            new ThemeColor(ColorPalette.INSTANCE.getError(), ColorPalette.NeutralColors.INSTANCE.getWhite(), 0L, 0L, 12, null),
            new ThemeColor(ColorPalette.INSTANCE.getPrimaryContainer(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.INSTANCE.getTertiaryContainer(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getDarkTone(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getDeepTone(), 0L, 0L, 0L, 14, null)
    );

    // Copy of the light scheme; null entries and the set mask bits keep the light values.
    private static final ColorScheme darkColors = ColorScheme.copyDefault(lightColors,
            new ThemeColor(
                    ColorPalette.PrimaryColors.INSTANCE.getMain(),
                    ColorPalette.PrimaryColors.INSTANCE.getMuted(),
                    ColorPalette.PrimaryColors.INSTANCE.getAccent(),
                    ColorPalette.NeutralColors.INSTANCE.getNavy(),
                    null),

            new ThemeColor(
                    ColorPalette.INSTANCE.getOnError(),
                    ColorPalette.PrimaryColors.INSTANCE.getMuted(),
                    0L,
                    0L,
                    12,
                    null),

            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,

            new ThemeColor(ColorPalette.INSTANCE.getOnError(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.PrimaryColors.INSTANCE.getAccent(), 0L, 0L, 0L, 14, null),

            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,

            new ThemeColor(ColorPalette.SecondaryColors.INSTANCE.getDarkTone(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.OutlineColors.INSTANCE.getOutlineMain(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.PrimaryColors.INSTANCE.getAccent(), 0L, 0L, 0L, 14, null),
            new ThemeColor(ColorPalette.INSTANCE.getError(), 0L, 0L, 0L, 14, null),
            -196612,
            3,
            null);

    /**
     * Returns the same instance on every call, built once during class initialization.
     */
    public static ColorScheme getLightColors() {
        return lightColors;
    }

}
