/*
 * Checks which loyalty card statuses count as active and which card types have a barcode.
 */
package pt.bravitra.app.data.remote.models.response

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoyaltyCardTest {
    @Test
    fun `only owned or approved cards are active`() {
        // filter keeps declaration order, so the expected list must follow the enum's order.
        val active = LoyaltyCard.MelneRiaStatus.entries.filter { LoyaltyCard(melneRiaStatus = it).isActive }

        assertEquals(
            listOf(
                LoyaltyCard.MelneRiaStatus.OwnerWithRequests,
                LoyaltyCard.MelneRiaStatus.OwnerNoRequests,
                LoyaltyCard.MelneRiaStatus.Approved,
            ),
            active,
        )
        // A card built with every default is not active.
        assertFalse(LoyaltyCard().isActive)
    }

    @Test
    fun `a MelneRia card shows a barcode and a virtual card does not`() {
        assertTrue(LoyaltyCard(type = LoyaltyCard.Type.MelneRia).hasBarcode())
        assertFalse(LoyaltyCard(type = LoyaltyCard.Type.LoyaltyCard).hasBarcode())
    }
}
