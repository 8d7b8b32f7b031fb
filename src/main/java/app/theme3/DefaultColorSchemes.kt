/*
 * Defines two built-in color schemes from the ColorPalette constants and returns them through
 * getters. The alternate scheme is derived from the default one with copy. The copyFrom extension
 * pushes one scheme's roles into an existing instance, so a long-lived scheme can switch between
 * the two while staying the same state-backed object.
 */
package app.theme3

import app.theme3.ColorPalette.ErrorColors
import app.theme3.ColorPalette.NeutralColors
import app.theme3.ColorPalette.OutlineColors
import app.theme3.ColorPalette.PrimaryColors
import app.theme3.ColorPalette.SecondaryColors
import app.theme3.ColorPalette.SurfaceColors
import app.theme3.ColorPalette.TertiaryColors

/**
 * Roles that set fewer than four colors, such as primary or tertiary, take ThemeColor's
 * constructor defaults for the remaining channels.
 */
private val defaultScheme: ColorScheme2 = ColorScheme2(
    surface = ThemeColor(
        color = NeutralColors.paleGray,
        onColor = NeutralColors.navy,
        onAuxiliaryColor = NeutralColors.black,
        onExtraColor = NeutralColors.darkGray,
    ),
    surfaceContainer = ThemeColor(
        color = NeutralColors.white,
        onColor = NeutralColors.navy,
        onAuxiliaryColor = NeutralColors.black,
        onExtraColor = NeutralColors.darkGray,
    ),
    surfaceHighlight = ThemeColor(
        color = SecondaryColors.lightTone,
        onColor = NeutralColors.navy,
        onAuxiliaryColor = NeutralColors.black,
        onExtraColor = NeutralColors.darkGray,
    ),

    primary = ThemeColor(
        color = SecondaryColors.deepTone,
        onColor = NeutralColors.white,
    ),
    primaryVariant = ThemeColor(
        color = SecondaryColors.darkTone,
        onColor = NeutralColors.white,
    ),
    secondary = ThemeColor(
        color = SecondaryColors.mainTone,
        onColor = SecondaryColors.softTone,
        onAuxiliaryColor = SecondaryColors.deepTone,
    ),
    tertiary = ThemeColor(
        color = OutlineColors.outlineDeep,
    ),

    neutral = ThemeColor(
        color = NeutralColors.darkGray,
        onColor = NeutralColors.white,
    ),
    neutralVariant = ThemeColor(
        color = NeutralColors.lightGray,
        onColor = NeutralColors.darkGray,
    ),
    neutralSecondVariant = ThemeColor(
        color = NeutralColors.gray,
        onColor = NeutralColors.white,
    ),

    validation = ThemeColor(
        color = TertiaryColors.middleTone,
        onColor = TertiaryColors.brightTone,
    ),
    validationContainer = ThemeColor(
        color = TertiaryColors.brightTone,
        onColor = TertiaryColors.dimTone,
    ),

    alert = ThemeColor(
        color = SurfaceColors.surfaceMain,
        onColor = SurfaceColors.surfaceLight,
    ),

    warning = ThemeColor(
        color = OutlineColors.outlineMain,
        onColor = NeutralColors.white,
    ),

    info = ThemeColor(
        color = PrimaryColors.muted,
        onColor = PrimaryColors.main,
    ),
    infoVariant = ThemeColor(
        color = PrimaryColors.main,
        onColor = PrimaryColors.accent,
    ),
)

/**
 * Overrides only surfaceHighlight, secondary and tertiary. The other thirteen roles are the same
 * ThemeColor instances as in defaultScheme; for example, alternateScheme.surface is
 * defaultScheme.surface. This works because defaultScheme is declared above, and file-level
 * properties are initialized in text order.
 */
private val alternateScheme: ColorScheme2 = defaultScheme.copy(
    surfaceHighlight = ThemeColor(
        color = ErrorColors.errorMain,
        onColor = NeutralColors.navy,
        onAuxiliaryColor = NeutralColors.black,
        onExtraColor = ErrorColors.errorTone,
    ),
    secondary = ThemeColor(
        color = ErrorColors.errorTone,
        onColor = NeutralColors.white,
        onAuxiliaryColor = ErrorColors.errorMain,
    ),
    tertiary = ThemeColor(
        color = OutlineColors.outlineDeep,
        onColor = NeutralColors.white,
    ),
)

/**
 * Each call returns the same instance, and its properties are mutable, so a write by one caller is
 * seen by every holder of that scheme. Use copy first to get an independent scheme.
 */
fun getDefaultScheme() = defaultScheme
fun getAlternateScheme() = alternateScheme

/**
 * Assigns all sixteen roles from other onto this object. The instance and its state holders stay
 * the same, so existing readers recompose rather than needing a new scheme, and the ThemeColor
 * references are shared, not duplicated.
 */
fun ColorScheme2.copyFrom(other: ColorScheme2) {
    this.surface = other.surface
    this.surfaceContainer = other.surfaceContainer
    this.surfaceHighlight = other.surfaceHighlight

    this.primary = other.primary
    this.primaryVariant = other.primaryVariant
    this.secondary = other.secondary
    this.tertiary = other.tertiary

    this.neutral = other.neutral
    this.neutralVariant = other.neutralVariant
    this.neutralSecondVariant = other.neutralSecondVariant

    this.validation = other.validation
    this.validationContainer = other.validationContainer

    this.alert = other.alert

    this.warning = other.warning

    this.info = other.info
    this.infoVariant = other.infoVariant
}
