package e4

import androidx.glance.text.FontFamily
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextDefaults
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.unit.TextUnit

// The Glance text values that presets.PresetConfigs (Java) passes to androidx.glance.text.TextStyle,
// handed over boxed, as Java can't box Kotlin value classes itself.

class FontWeightCatalog private constructor(@get:JvmName("getWeight") val weight: FontWeight?) {
    companion object {
        @JvmField val HOLDER = FontWeightCatalog(FontWeight.Medium)
        @JvmStatic @JvmName("fromWeight") fun fromWeight(weight: FontWeight?): FontWeight? = weight
    }
}

class FontStyleCatalog private constructor(@get:JvmName("getStyle") val style: FontStyle?) {
    companion object {
        @JvmField val HOLDER = FontStyleCatalog(FontStyle.Normal)
        @JvmStatic @JvmName("fromStyle") fun fromStyle(style: FontStyle?): FontStyle? = style
    }
}

class TextDirectionOption private constructor(val default: FontFamily, val alternate: FontFamily) {
    companion object {
        @JvmField val HOLDER = TextDirectionOption(FontFamily.SansSerif, FontFamily.Serif)
    }
}

/** Builds a Glance [TextStyle] for Java, whose constructor Java can't call; a null color is the default text color. */
object TextStyleSpec {
    @JvmStatic @JvmName("create")
    fun create(color: ColorProvider?, fontSize: TextUnit?, fontWeight: FontWeight?, fontStyle: FontStyle?, textAlign: TextAlign?, textDecoration: TextDecoration?, fontFamily: FontFamily?): TextStyle =
        TextStyle(color ?: TextDefaults.defaultTextColor, fontSize, fontWeight, fontStyle, textAlign, textDecoration, fontFamily)
}
