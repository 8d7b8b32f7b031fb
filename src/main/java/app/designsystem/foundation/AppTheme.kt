package app.designsystem.foundation

import androidx.compose.runtime.Composable
import app.theme3.ColorScheme
import app.theme3.ColorScheme2
import app.theme4.Typography
import com.valentinilk.shimmer.ShimmerTheme

/**
 * Static access to the current theme colors
 */
object AppTheme {
    /**
     * Retrieves the current [ColorScheme2] at the call site's position in the hierarchy.
     */
    val colors: ColorScheme2
        /**
         * Reading a CompositionLocal needs composition, so each getter returns the value from the
         * nearest provider above the caller.
         */
        @Composable
        get() = getLocalColors().current

    /**
     * Retrieves the current shake game [ColorScheme] at the call site's position in the hierarchy.
     */
    val jalneVelColors: ColorScheme
        @Composable
        get() = getLocalJalneVelColors().current

    /**
     * Retrieves the current shake game [Typography] at the call site's position in the hierarchy.
     */
    val typography: Typography
        @Composable
        get() = getLocalJalneVelTypography().current

    /**
     * shimmerThemeLocal is private and never provided, so this always returns its default.
     */
    val shimmerTheme: ShimmerTheme
        @Composable
        get() = getLocalShimmerTheme().current

    /**
     * Applies [ProvideAppTheme] with the shake game colors to [content].
     */
    @Composable
    fun JalneVelTheme(
        content: @Composable () -> Unit
    ) {
        // The colors passed here come from the caller's hierarchy. ProvideAppTheme still sets the
        // shake game colors to ThemeColors.lightColors.
        ProvideAppTheme(
            colors = jalneVelColors,
            content = content
        )
    }
}
