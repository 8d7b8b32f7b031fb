/*
 * Holds a theme's sixteen ThemeColor roles in Compose state, so composables that read a role
 * recompose when that role is reassigned. Schemes are built directly, derived with copy, or
 * updated in place by the copyFrom extension.
 */
package app.theme3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The constructor parameters are plain values that only seed the state holders below; later
 * changes go through the properties.
 */
open class ColorScheme2 (

    surface: ThemeColor,
    surfaceContainer: ThemeColor,
    surfaceHighlight: ThemeColor,

    primary: ThemeColor,
    primaryVariant: ThemeColor,
    secondary: ThemeColor,
    tertiary: ThemeColor,

    neutral: ThemeColor,
    neutralVariant: ThemeColor,
    neutralSecondVariant: ThemeColor,

    validation: ThemeColor,
    validationContainer: ThemeColor,

    alert: ThemeColor,

    warning: ThemeColor,

    info: ThemeColor,
    infoVariant: ThemeColor,

) {
    /**
     * Each property delegates to its own mutableStateOf holder, so a write replaces the value for
     * every reader of this instance without creating a new scheme.
     */
    var surface: ThemeColor by mutableStateOf(surface)
    var surfaceContainer: ThemeColor by mutableStateOf(surfaceContainer)
    var surfaceHighlight: ThemeColor by mutableStateOf(surfaceHighlight)

    var primary: ThemeColor by mutableStateOf(primary)
    var primaryVariant: ThemeColor by mutableStateOf(primaryVariant)
    var secondary: ThemeColor by mutableStateOf(secondary)
    var tertiary: ThemeColor by mutableStateOf(tertiary)

    var neutral: ThemeColor by mutableStateOf(neutral)
    var neutralVariant: ThemeColor by mutableStateOf(neutralVariant)
    var neutralSecondVariant: ThemeColor by mutableStateOf(neutralSecondVariant)

    var validation: ThemeColor by mutableStateOf(validation)
    var validationContainer: ThemeColor by mutableStateOf(validationContainer)

    var alert: ThemeColor by mutableStateOf(alert)

    var warning: ThemeColor by mutableStateOf(warning)

    var info: ThemeColor by mutableStateOf(info)
    var infoVariant: ThemeColor by mutableStateOf(infoVariant)

    /**
     * Builds a new scheme with fresh state holders, so later writes to either scheme never reach
     * the other, while unchanged roles share the same immutable ThemeColor objects. To override
     * the surface role, pass the parameter named background. The arguments are passed to the
     * constructor by position, so their order must match its parameter order.
     */
    fun copy(
        background: ThemeColor = this.surface,
        surfaceContainer: ThemeColor = this.surfaceContainer,
        surfaceHighlight: ThemeColor = this.surfaceHighlight,

        primary: ThemeColor = this.primary,
        primaryVariant: ThemeColor = this.primaryVariant,
        secondary: ThemeColor = this.secondary,
        tertiary: ThemeColor = this.tertiary,

        neutral: ThemeColor = this.neutral,
        neutralVariant: ThemeColor = this.neutralVariant,
        neutralSecondVariant: ThemeColor = this.neutralSecondVariant,

        validation: ThemeColor = this.validation,
        validationContainer: ThemeColor = this.validationContainer,
        alert: ThemeColor = this.alert,

        warning: ThemeColor = this.warning,

        info: ThemeColor = this.info,
        infoVariant: ThemeColor = this.infoVariant,
    ) = ColorScheme2(
        background, surfaceContainer, surfaceHighlight,
        primary, primaryVariant, secondary, tertiary,
        neutral, neutralVariant, neutralSecondVariant,
        validation, validationContainer,
        alert,
        warning,
        info, infoVariant,
    )
}
