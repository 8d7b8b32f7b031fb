/*
 * Checks that swapChannels on ThemeColor trades color and onColor, resets the other two channels
 * to their defaults, and that a second swap restores only the first two.
 */
package app.theme3

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class ThemeColorOpsTest {

    @Test
    fun `swapping channels trades color and onColor and resets the other channels`() {
        val alert = ThemeColor(Color.Red, Color.White, Color.Black, Color.Gray)

        val tag = alert.swapChannels()
        assertEquals(ThemeColor(color = Color.White, onColor = Color.Red), tag)

        val back = tag.swapChannels()
        assertEquals(Color.Red, back.color)
        assertEquals(Color.White, back.onColor)
        assertEquals(ThemeColor(Color.Red).onAuxiliaryColor, back.onAuxiliaryColor)
    }
}
