package app.theme4

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Fixed app text styles, built once on first use and shared by every caller.
 */
object Typography {

    // A 48sp line height on 36sp text leaves 12sp of extra height per line.
    val displayLarge = style(BodyStyles.styles, FontWeight.Bold, 36.sp, 48.sp, letterSpacing = 0.sp)

    // displayMedium takes its faces from LabelStyles, unlike the other display and headline
    // styles.
    val displayMedium = style(LabelStyles.styles, FontWeight.Normal, 34.sp, 48.sp, letterSpacing = 0.sp)

    // Spacing in em scales with font size: 0.2em is 5.6sp at 28sp and 3.6sp at 18sp.
    // "ss01" is the OpenType stylistic set 1 feature tag; it affects only faces that define
    // that set.
    val displaySmall = style(BodyStyles.styles, FontWeight.Normal, 28.sp, 32.sp, 0.2.em, "ss01")
    val headlineLarge = style(BodyStyles.styles, FontWeight.Bold, 24.sp, 28.sp, 0.2.em, "ss01")
    val headlineMedium = style(BodyStyles.styles, FontWeight.Medium, 22.sp, 26.sp, 0.2.em, "ss01")

    // headlineSmall and titleLarge share 20sp on 24sp and differ only in weight. The same
    // pairing repeats for titleMedium and titleSmall, and for labelLarge and labelMedium.
    val headlineSmall = style(BodyStyles.styles, FontWeight.SemiBold, 20.sp, 24.sp, 0.2.em, "ss01")
    val titleLarge = style(BodyStyles.styles, FontWeight.Bold, 20.sp, 24.sp, 0.2.em, "ss01")
    val titleMedium = style(BodyStyles.styles, FontWeight.SemiBold, 18.sp, 22.sp, 0.2.em, "ss01")
    val titleSmall = style(BodyStyles.styles, FontWeight.Bold, 18.sp, 22.sp, 0.2.em, "ss01")
    val labelLarge = style(BodyStyles.styles, FontWeight.SemiBold, 16.sp, 20.sp, 0.2.em, "ss01")
    val labelMedium = style(BodyStyles.styles, FontWeight.Bold, 16.sp, 20.sp, 0.2.em, "ss01")

    // Body, label and caption styles pair weights by size: light and bold at 14sp and 12sp,
    // light and regular at 10sp. They set no letter spacing and no font feature.
    val bodyLarge = style(LabelStyles.styles, FontWeight.Light, 14.sp, 20.sp)
    val bodyMedium = style(LabelStyles.styles, FontWeight.Bold, 14.sp, 20.sp)
    val bodySmall = style(LabelStyles.styles, FontWeight.Light, 12.sp, 18.sp)
    val labelSmall = style(LabelStyles.styles, FontWeight.Bold, 12.sp, 18.sp)
    val captionLarge = style(LabelStyles.styles, FontWeight.Light, 10.sp, 16.sp)
    val captionMedium = style(LabelStyles.styles, FontWeight.Normal, 10.sp, 16.sp)

    // 0.5em is half the font size: 7sp at 14sp and 6sp at 12sp.
    val emphasisLarge = style(BodyStyles.styles, FontWeight.Normal, 14.sp, 24.sp, 0.5.em, "ss01")
    val emphasisMedium = style(BodyStyles.styles, FontWeight.SemiBold, 12.sp, 16.sp, 0.5.em, "ss01")
    val emphasisSmall = style(BodyStyles.styles, FontWeight.Normal, 12.sp, 20.sp, 0.5.em, "ss01")

    // iconLarge draws from CaptionStyles, whose single entry has no weight of its own.
    // 88sp on 72sp text leaves 16sp of extra height, the most of any style here.
    val iconLarge = style(CaptionStyles.styles, FontWeight.Light, 72.sp, 88.sp, letterSpacing = 0.sp)

    /**
     * Every style takes the same platform style and line height style: no font padding, CENTER
     * alignment and NONE trim.
     */
    private fun style(
        fontFamily: FontFamily,
        fontWeight: FontWeight,
        fontSize: TextUnit,
        lineHeight: TextUnit,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        fontFeatureSettings: String? = null,
    ) = TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
}
