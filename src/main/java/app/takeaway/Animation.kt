/*
 * Runs the take-away tab's pickup choice: refreshState loads the chosen store, its schedules when
 * it is a pickup store, and the order count, then lists the dates and selects the first.
 * selectDate rebuilds the hours from the stored schedules and clears the hour, selectHour sets it,
 * and buildFlowData turns the store, date and hour into the menu's setup. The message flow carries
 * the footer hint throughout.
 */
package app.takeaway

import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.session.CoachmarkManager
import app.session.HomeLoader
import app.session.TakeAwayRepository
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import app.ui.decoration.DateParser
import com.github.guilhe.recyclerpickerdialog.PickerItem
import images.ImageSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.TakeAwayFlowData
import pt.bravitra.app.data.local.models.stores.StoreSchedule
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout
import pt.bravitra.app.presentation.takeaway.models.TakeAwaySetup
import resources.ResourcesProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The take-away tab: the chosen store as the pickup store, the pickup dates and hours its schedules
 * leave, the user's order count, and the setup the menu opens with.
 */
class Animation(
    private val resources: ResourcesProvider,
    private val trackerDispatcher: TrackerDispatcher,
    private val takeAwayRepository: TakeAwayRepository,
    private val userProfileRepository: UserProfileRepository,
    private val homeLoader: HomeLoader,
    private val coachmarkManager: CoachmarkManager,
) : BaseViewModel() {

    /**
     * Written only by refreshState and read by selectDate and buildFlowData, so they stay null and
     * empty until a refresh gets that far.
     */
    private var store: Store? = null
    private var schedules: List<StoreSchedule> = emptyList()
    /**
     * Date items carry the LocalDate's ISO text as value and the formatted day as label; hour
     * items carry the LocalTime's text, such as 09:00, as both.
     */
    private val dates = MutableLiveData<List<PickerItem>>(ArrayList())
    private val hours = MutableLiveData<List<PickerItem>>(ArrayList())
    private val date = MutableLiveData<PickerItem?>(null)
    private val hour = MutableLiveData<PickerItem?>(null)
    private val message = MutableStateFlow("")
    private val orders = MutableLiveData(0)
    private val busy = MutableLiveData(false)

    val headerText: LiveData<String> = MutableLiveData("")
    /**
     * JvmName makes the getter getIsVisible instead of Kotlin's default isVisible; it mirrors
     * busy, so it is true while a refresh runs.
     */
    @get:JvmName("getIsVisible")
    val isVisible: LiveData<Boolean> = busy
    @get:JvmName("getIsOpen")
    val isOpen: LiveData<Boolean> = MutableLiveData(false)
    @get:JvmName("getIsEmpty")
    val isEmpty: LiveData<Boolean> = dates.map { it.isEmpty() }
    /**
     * advice, footerEnabled and addButtonEnabled all return isOpen, which refreshState sets true
     * when at least one pickup date exists.
     */
    val advice: LiveData<Boolean> = isOpen
    val itemCount: LiveData<Int> = orders
    val titleText: LiveData<Spanned> = date.map { HtmlCompat.fromHtml(it?.label.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY) }
    val footerText: LiveData<String> = hour.map { it?.label ?: resources.getString(StringRes.takeaway_hour_title) }
    /**
     * Recomputed only when hour changes, reading date at that moment; selectDate clears hour after
     * setting date, so changing the date pushes false.
     */
    val canCheckout: LiveData<Boolean> = hour.map { it != null && date.value != null }
    val clickListener = View.OnClickListener { }

    fun initialize() {
        (headerText as MutableLiveData).value = ""
    }

    /** Loads the pickup store, its schedules and the user's orders, and picks the first date. */
    fun refreshState() {
        viewModelScope.launch {
            busy.value = true
            try {
                // getOrThrow sends a failed refresh into the catch below, which shows the
                // exception's message as the hint, or an empty hint if it has none.
                val chosen = homeLoader.refreshChosenStore().getOrThrow()
                store = chosen
                (headerText as MutableLiveData).value = chosen?.displayName.orEmpty()
                // A store that is not a pickup store gets no schedules, hence no dates and isOpen
                // false.
                schedules = chosen?.takeIf { it.isPickupStore }?.let { takeAwayRepository.fetchSchedules(it.id) }.orEmpty()
                orders.value = takeAwayRepository.fetchOrders().size
                dates.value = ArrayList(pickupDates(schedules, LocalDateTime.now()).map { PickerItem(dateLabel(it), it.toString()) })
                (isOpen as MutableLiveData).value = dates.value!!.isNotEmpty()
                message.value = if (chosen?.isPickupStore == true) "" else resources.getString(StringRes.takeaway_no_pickup_store)
                // Runs after the message is set so that the first date's own hint, when it has no
                // hour left, is the one kept.
                dates.value!!.firstOrNull()?.let { selectDate(it.value) }
            } catch (e: Throwable) {
                handleError(e)
                message.value = e.message.orEmpty()
            } finally {
                busy.value = false
            }
        }
    }

    fun shouldShowWalkthrough() = !coachmarkManager.isTakeAwaySeen()

    fun markWalkthroughShown() = coachmarkManager.markTakeAwaySeen()

    /** Chooses the pickup date and offers its hours; a day with no hour left says so. */
    fun selectDate(value: String) {
        // The elvis return leaves everything unchanged when the value is not in the current date
        // list.
        date.value = dates.value!!.firstOrNull { it.value == value } ?: return
        hours.value = ArrayList(pickupHours(schedules, LocalDate.parse(value), LocalDateTime.now()).map { PickerItem(it.toString(), it.toString()) })
        hour.value = null
        message.value = if (hours.value!!.isEmpty()) resources.getString(StringRes.takeaway_no_hour_today) else ""
    }

    fun selectHour(value: String) {
        // An hour outside the current list is ignored; a valid one clears any hint.
        hour.value = hours.value!!.firstOrNull { it.value == value } ?: return
        message.value = ""
    }

    fun dateOptions(): LiveData<List<PickerItem>> = dates

    fun hourOptions(): LiveData<List<PickerItem>> = hours

    fun dateLabel(): LiveData<String> = date.map { it?.label ?: resources.getString(StringRes.takeaway_date_title) }

    fun hourLabel(): LiveData<String> = footerText

    /** The message under the choices: why the menu can't open yet, else nothing. */
    fun footerLabel(): StateFlow<String> = message

    fun footerEnabled(): LiveData<Boolean> = isOpen

    fun buttonsEnabled(): LiveData<Boolean> = busy.map { !it }

    fun addButtonEnabled(): LiveData<Boolean> = isOpen

    fun hasHeavyItems(): LiveData<Boolean> = canCheckout

    fun buttonImage(): LiveData<ImageSource> = MutableLiveData(ImageSource().apply { setLabel(R.string.take_away_order) })

    fun itemCount(): LiveData<Int> = orders

    /** The setup the menu opens with, or null, with its message, while the date or hour is missing. */
    suspend fun buildFlowData(): TakeAwayFlowData? {
        val store = store
        val date = date.value
        val hour = hour.value
        if (store == null || date == null || hour == null) {
            message.value = resources.getString(StringRes.takeaway_choose_date_hour)
            return null
        }
        val profile = userProfileRepository.getUserProfile()
        // The pickup date joins the ISO date, a T, the hour text and :00, so hour 09:00 ends in
        // T09:00:00; a missing profile gives an empty name and phone.
        return TakeAwayFlowData(
            TakeAwaySetup(store.id, store.displayName, date.value, hour.value),
            TakeAwayCheckout(
                storeName = store.displayName, storeAddress = store.address, pickUpDate = "${date.value}T${hour.value}:00",
                pickUpDateLabel = date.label, pickUpHourLabel = hour.label,
                customerName = profile?.fullName.orEmpty().trim(), customerPhone = profile?.phoneNumber.orEmpty(),
            ),
        )
    }

    private fun dateLabel(date: LocalDate) = DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.getDefault()).format(date)

    /**
     * pickupDates looks at today and the next PICKUP_DAYS minus one days, so 7 covers today plus
     * six.
     */
    companion object {
        /** How many days ahead, today included, an order may be picked up. */
        const val PICKUP_DAYS = 7

        /**
         * The days from [now] on that the store's schedules open (not under maintenance). A
         * schedule's dayOfWeek counts from Sunday as 0; 7 is Sunday too.
         */
        fun pickupDates(schedules: List<StoreSchedule>, now: LocalDateTime): List<LocalDate> =
            (0 until PICKUP_DAYS).map { now.toLocalDate().plusDays(it.toLong()) }
                .filter { day -> schedules.any { it.opens(day) } }

        /** The whole hours of [day] from opening until before closing; today, only those still ahead of [now]. */
        fun pickupHours(schedules: List<StoreSchedule>, day: LocalDate, now: LocalDateTime): List<LocalTime> =
            schedules.filter { it.opens(day) }.flatMap { schedule ->
                val opening = DateParser.parseDateTime(schedule.openingTime).toLocalTime()
                val closing = DateParser.parseDateTime(schedule.closingTime).toLocalTime()
                // First whole hour at or after opening: 08:30 becomes 09:00, while 09:00 stays as
                // it is.
                val first = if (opening.minute == 0 && opening.second == 0) opening else opening.withMinute(0).withSecond(0).plusHours(1)
                // The sequence ends when adding an hour wraps past midnight, since 00:00 is not
                // after 23:00; opening 09:00 and closing 12:00 give 09:00, 10:00 and 11:00, and
                // the filter after it drops today's hours already past.
                generateSequence(first) { it.plusHours(1).takeIf { next -> next > it } }.takeWhile { it < closing }.toList()
            }.filter { day.atTime(it) > now }.distinct().sorted()

        // java.time numbers Monday 1 to Sunday 7, so taking both sides modulo 7 makes Sunday 0 and
        // lets a schedule's 0 or 7 match it.
        private fun StoreSchedule.opens(day: LocalDate) = !isOnMaintenance && dayOfWeek % 7 == day.dayOfWeek.value % 7
    }
}
