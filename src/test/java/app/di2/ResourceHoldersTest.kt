/*
 * Checks the resource holder classes against the app's resources as Robolectric loads them. For
 * each listed id, the holder must declare the same number in one of its fields named like TYPE_7F
 * plus six hex digits, and the id must resolve to the resource type the code uses it as. The
 * remaining tests check plural formatting, and the length and link offset of the login sheet text.
 */
package app.di2

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pt.bravitra.app.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceHoldersTest {
    /**
     * These are the resources of the Robolectric application, which resolve ids to type names and
     * strings.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    /** The numbers a holder declares in its numeric fields (e.g. DIMEN_7F110004). */
    private fun numbers(holder: Class<*>) =
        holder.fields.filter { it.name.matches(Regex("[A-Z]+_7F[0-9A-F]{6}")) }
            .map { it.getInt(null) }.toSet()

    @Test
    fun `named holder fields keep the holder's numbers and the type the code uses them as`() {
        // Each triple holds a holder, the type name expected for its ids, and the ids; the
        // expected type follows the use, not the holder's name, so the DimenResources ids are
        // checked as plurals.
        listOf(
            Triple(
                DimenResources::class.java, "plurals",
                listOf(DimenResources.couponsPlural, PluralsRes.VIRTUAL_PLURAL, R.plurals.launch_texts_you_used)
            ),
            Triple(
                StringResources::class.java, "raw",
                listOf(StringResources.mapStyle, StringResources.walkthroughPage5Image, R.raw.arrow_loading)
            ),
            Triple(
                ColorResources::class.java, "menu",
                listOf(ColorResources.menu_loyalty_card_invites, R.menu.shared_with)
            ),
        ).forEach { (holder, type, ids) ->
            ids.forEach { id ->
                assertTrue("${holder.simpleName} lacks 0x${Integer.toHexString(id)}", id in numbers(holder))
                // getResourceTypeName returns the type part of the id's name, such as "plurals",
                // "raw" or "menu".
                assertEquals(type, resources.getResourceTypeName(id))
            }
        }
        // The field MAP_HEIGHT_LARGE, unlike the other DimenResources ids above, resolves to a
        // dimen.
        assertEquals("dimen", resources.getResourceTypeName(DimenResources.MAP_HEIGHT_LARGE))
    }

    @Test
    fun `plurals pick the form by quantity and fill their arguments`() {
        // The quantity chooses the singular form, and the trailing argument fills the count into
        // it.
        assertEquals("1 cupão", resources.getQuantityString(DimenResources.couponsPlural, 1, 1))
        assertEquals("3 cupões", resources.getQuantityString(PluralsRes.COUPONS_PLURAL, 3, 3))
        // Quantity 2 picks the plural form; 2 and 30L fill the hours and the minutes.
        assertEquals(
            "Expira em 2 horas e 30 min",
            resources.getQuantityString(DimenResources.hoursRemainingPlural, 2, 2, 30L)
        )
    }

    @Test
    fun `the login sheet text holds its two links at the offsets the activity spans`() {
        val text = resources.getString(R.string.Y1)
        // Offsets 196 to 209 span 13 characters, the length of "Termos de Uso", and the total
        // length of 250 pins every offset the activity uses.
        assertEquals("Termos de Uso", text.substring(196, 209))
        assertEquals(250, text.length)
    }
}
