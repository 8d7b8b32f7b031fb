package app.theme3

/**
 * 
 * Theme colors 
 */
object ThemeColors {

    /**
     * Slots surfaceHighlight to infoVariant take the default scheme's colours as they are; the
     * remaining slots are built here from ColorPalette. darkColors below is copied from this
     * scheme, so every slot it leaves out inherits the value set here.
     * Built once, so every read returns the same instance.
     */
    val lightColors: ColorScheme = ColorScheme(
        surface = ThemeColor(
            color = ColorPalette.SecondaryColors.mainTone,
            onColor = ColorPalette.SecondaryColors.softTone,
            onAuxiliaryColor = ColorPalette.SecondaryColors.deepTone,
            onExtraColor = ColorPalette.NeutralColors.navy,
        ),
        surfaceContainer = ThemeColor(color = ColorPalette.outline, onColor = ColorPalette.SecondaryColors.softTone),

        surfaceHighlight = getDefaultScheme().surfaceHighlight,
        primary = getDefaultScheme().primary,
        primaryVariant = getDefaultScheme().primaryVariant,
        secondary = getDefaultScheme().secondary,
        tertiary = getDefaultScheme().tertiary,
        neutral = getDefaultScheme().neutral,
        neutralVariant = getDefaultScheme().neutralVariant,
        neutralSecondVariant = getDefaultScheme().neutralSecondVariant,
        validation = getDefaultScheme().validation,
        validationContainer = getDefaultScheme().validationContainer,
        alert = getDefaultScheme().alert,
        warning = getDefaultScheme().warning,
        info = getDefaultScheme().info,
        infoVariant = getDefaultScheme().infoVariant,

        fishA = ThemeColor(color = ColorPalette.outline),
        fishB = ThemeColor(color = ColorPalette.onError),
        fishC = ThemeColor(color = ColorPalette.onError),
        citrusA = ThemeColor(color = ColorPalette.SecondaryColors.darkTone),
        citrusB = ThemeColor(color = ColorPalette.primaryContainer),
        citrusC = ThemeColor(color = ColorPalette.OutlineColors.outlineMain),
        citrusD = ThemeColor(color = ColorPalette.surface),
        onionA = ThemeColor(color = ColorPalette.SecondaryColors.mainTone),

        onionB = ThemeColor(color = ColorPalette.primaryContainer),
        onionC = ThemeColor(color = ColorPalette.secondaryContainer),
        onionD = ThemeColor(color = ColorPalette.tertiaryContainer),

        leafA = ThemeColor(color = ColorPalette.SecondaryColors.softTone),
        leafB = ThemeColor(color = ColorPalette.SecondaryColors.deepTone),

        leafC = ThemeColor(color = ColorPalette.SecondaryColors.deepTone),
        leafD = ThemeColor(color = ColorPalette.SecondaryColors.darkTone),

        leafE = ThemeColor(color = ColorPalette.SecondaryColors.darkTone),
        leafF = ThemeColor(color = ColorPalette.SecondaryColors.darkTone),

        leafG = ThemeColor(color = ColorPalette.SecondaryColors.mainTone),

        mainCharacter = ThemeColor(color = ColorPalette.error, onColor = ColorPalette.NeutralColors.white),
        extraA = ThemeColor(color = ColorPalette.primaryContainer),
        extraB = ThemeColor(color = ColorPalette.tertiaryContainer),
        extraC = ThemeColor(color = ColorPalette.SecondaryColors.darkTone),
        extraD = ThemeColor(color = ColorPalette.SecondaryColors.deepTone),
    )

    // Copy of the light scheme; the slots left out keep the light values.
    private val darkColors = lightColors.copy(
        surface = ThemeColor(
            color = ColorPalette.PrimaryColors.main,
            onColor = ColorPalette.PrimaryColors.muted,
            onAuxiliaryColor = ColorPalette.PrimaryColors.accent,
            onExtraColor = ColorPalette.NeutralColors.navy,
        ),
        surfaceContainer = ThemeColor(color = ColorPalette.onError, onColor = ColorPalette.PrimaryColors.muted),

        fishB = ThemeColor(color = ColorPalette.onError),
        fishC = ThemeColor(color = ColorPalette.PrimaryColors.accent),

        extraA = ThemeColor(color = ColorPalette.SecondaryColors.darkTone),
        extraB = ThemeColor(color = ColorPalette.OutlineColors.outlineMain),
        extraC = ThemeColor(color = ColorPalette.PrimaryColors.accent),
        extraD = ThemeColor(color = ColorPalette.error),
    )
}
