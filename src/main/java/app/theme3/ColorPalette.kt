/*
 * Holds the app's fixed Compose colours as constants, grouped by role into nested objects that
 * other code reaches by path, such as ColorPalette.PrimaryColors.accent. None of them holds state
 * or depends on call order.
 */
package app.theme3

import androidx.compose.ui.graphics.Color

object ColorPalette {
    /**
     * Each value is a packed ARGB Long with alpha in the top byte, so the leading FF makes the
     * colour fully opaque.
     */
    val primaryContainer = Color(0xFFC6CE51)
    val secondaryContainer = Color(0xFFD5C23B)
    val tertiaryContainer = Color(0xFFD29B3A)
    val surface = Color(0xFFF5A92F)
    val background = Color(0xFFF28D14)
    val error = Color(0xFFF47E3C)
    val onError = Color(0xFF82CADE)
    val outline = Color(0xFFB2DEBD)
    /**
     * The Int 0 packs alpha 0 along with zero red, green and blue, so this colour draws nothing.
     */
    val transparent = Color(0)

    /**
     * Primary Colors
     */
    object PrimaryColors {
        // Private members can be read only inside PrimaryColors, so other code reaches just main,
        // accent and muted.
        private val light = Color(0xFFE6EFF1)
        private val dark = Color(0xFFEEF3F8)
        val main = Color(0xFFD7EEF4)
        val accent = Color(0xFF4197B2)
        val muted = Color(0xFF13333E)
    }

    /**
     * Secondary Colors
     */
    object SecondaryColors {
        val lightTone = Color(0xFFF5FAEF)
        val mainTone = Color(0xFFE0F1CC)
        val darkTone = Color(0xFF95C556)
        val deepTone = Color(0xFF51821D)
        val softTone = Color(0xFF3C562F)
    }

    /**
     * Tertiary Colors
     */
    object TertiaryColors {
        val brightTone = Color(0xFFF1FAF3)
        val middleTone = Color(0xFF4DB661)
        val dimTone = Color(0xFF11571C)
    }

    /**
     * Neutral Colors
     */
    object NeutralColors {
        val white = Color(0xFFFFFFFF)
        val paleGray = Color(0xFFFAFAFA)
        val lightGray = Color(0xFFE8E8E8)
        val gray = Color(0xFFBBBBBB)
        val darkGray = Color(0xFF8E8E93)
        val black = Color(0xFF5C5C5C)
        val navy = Color(0xFF222222)
    }

    /**
     * SurfaceColors Colors
     */
    object SurfaceColors {
        val surfaceLight = Color(0xFFF9EBED)
        /**
         * Only surfaceLight and surfaceMain are visible outside SurfaceColors.
         */
        private val surfaceDeep = Color(0xFFFF8D9A)
        val surfaceMain = Color(0xFFC21038)
        private val surfaceDim = Color(0xFF760D25)
    }

    /**
     * Error Colors
     */
    object ErrorColors {
        val errorMain = Color(0xFFEFEBF9)
        val errorTone = Color(0xFF5D38C6)
    }

    /**
     * Outline Colors
     */
    object OutlineColors {
        /**
         * Only outlineMain and outlineDeep are visible outside OutlineColors.
         */
        private val outlineLight = Color(0xFFFBEDA8)
        val outlineMain = Color(0xFFFFCF3A)
        private val outlineDark = Color(0xFF2F2813)
        private val outlineMuted = Color(0xFFF9CFB3)
        private val outlineSoft = Color(0xFFED823F)
        private val outlineFaint = Color(0xFF3D1B05)
        val outlineDeep = Color(0xFFFF8201)
    }
}
