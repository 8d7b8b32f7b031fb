/*
 * Pins the pickup and cart rules. It calls Animation's pickupDates and pickupHours with a fixed
 * clock and three schedules, calls ProductRepository directly, and uses a
 * TakeAwayProductsViewModel with no signed-in user. Each schedule has a weekday number and opening
 * and closing times. The dates inside the schedule texts differ from the dates asked about, so
 * only the weekday and the times decide the results, and the maintenance flag removes a day.
 */
package app.takeaway

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.takeAwayViewModels
import app.session.ProductRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.models.stores.StoreSchedule
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct
import pt.bravitra.app.presentation.takeaway.products.TakeAwayProductsViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** The rules the take-away jobs rest on: the pickup schedule and hours, the cart's totals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TakeAwayRulesTest {
    private val monday = StoreSchedule(1, "2024-01-01T08:00:00", "2024-01-01T11:30:00")
    private val sunday = StoreSchedule(7, "2024-01-07T09:30:00", "2024-01-07T12:00:00")
    private val saturdayInMaintenance = StoreSchedule(6, "2024-01-06T09:00:00", "2024-01-06T12:00:00", isOnMaintenance = true)
    private val schedules = listOf(monday, sunday, saturdayInMaintenance)

    // 2026-12-14 is a Monday.
    private val mondayAt10 = LocalDateTime.of(2026, 12, 14, 10, 15)

    @Test
    fun `pickup days are the week's days the store opens, Sunday counted as 7 or 0, none under maintenance`() {
        // From Monday at 10:15, that Monday and the coming Sunday are kept, and Saturday is left
        // out for its maintenance flag. A schedule numbered 0 also lands on that Sunday.
        assertEquals(listOf(LocalDate.of(2026, 12, 14), LocalDate.of(2026, 12, 20)), Animation.pickupDates(schedules, mondayAt10))
        assertEquals(listOf(LocalDate.of(2026, 12, 20)), Animation.pickupDates(listOf(StoreSchedule(0, "2024-01-07T09:00:00", "2024-01-07T12:00:00")), mondayAt10))
    }

    @Test
    fun `pickup hours are whole hours before closing, today only those ahead, and none once the day is over`() {
        // Monday opens 08:00 to 11:30, and at 10:15 only 11:00 is still ahead. Sunday opens 09:30
        // to 12:00, which gives 10:00 and 11:00. At 11:15 on Monday 11:00 has passed, so nothing
        // is left.
        assertEquals(listOf(LocalTime.of(11, 0)), Animation.pickupHours(schedules, LocalDate.of(2026, 12, 14), mondayAt10))
        assertEquals(listOf(LocalTime.of(10, 0), LocalTime.of(11, 0)), Animation.pickupHours(schedules, LocalDate.of(2026, 12, 20), mondayAt10))
        assertEquals(emptyList<LocalTime>(), Animation.pickupHours(schedules, LocalDate.of(2026, 12, 14), mondayAt10.withHour(11)))
    }

    @Test
    fun `the cart totals each meal's quantity at its price, and a meal set to 0 leaves it`() {
        val cart = ProductRepository()
        // One price is written with a point and one with a comma, and both are read as decimals: 2
        // × 1.80 is 3.60 and 3 × 0.90 is 2.70.
        val broa = TakeAwayProduct(name = "Broa", price = "1.80")
        val croissant = TakeAwayProduct(name = "Croissant", price = "0,90")
        cart.updateQuantity(broa, 1)
        cart.updateQuantity(croissant, 3)
        // updateQuantity sets the quantity rather than adding to it, so Broa goes from 1 to 2 and
        // keeps first place.
        cart.updateQuantity(broa, 2)

        assertEquals(listOf("Broa" to 2, "Croissant" to 3), cart.observeCart().value.map { it.name to it.quantity })
        assertEquals(String.format("%.2f €", 3.6), cart.observeCart().value.first().total)
        // count sums the quantities (2 + 3 = 5), and total sums the line totals (3.60 + 2.70 =
        // 6.30).
        assertEquals(5, cart.count())
        assertEquals(String.format("%.2f €", 6.3), cart.total())

        // A quantity of 0 removes the line instead of keeping it at zero.
        cart.updateQuantity(broa, 0)
        assertEquals(listOf("Croissant"), cart.observeCart().value.map { it.name })
    }

    @Test
    fun `an empty cart is not ordered and says so`() {
        // A fresh component with no sign-in; an empty cart sets error to the message checked.
        val component = AppComponent(RuntimeEnvironment.getApplication())
        val menu = component.takeAwayViewModels.getValue(TakeAwayProductsViewModel::class.java)(SavedStateHandle()) as TakeAwayProductsViewModel
        menu.placeOrder()
        assertEquals("O carrinho está vazio.", menu.error.value)
    }
}
