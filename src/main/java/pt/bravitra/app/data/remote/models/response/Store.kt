package pt.bravitra.app.data.remote.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.stores.Coordinates
import pt.bravitra.app.data.local.models.stores.StoreSchedule

/**
 * A store as the backend lists it, with its state flags; isChosen marks the user's store, -1 is
 * the id of no store.
 */
@Parcelize
data class Store(
    val id: Int = -1,
    val name: String = "",
    val displayName: String = "",
    val address: String = "",
    val city: String = "",
    val location: String = "",
    val phone: String = "",
    val details: String = "",
    val coordinates: Coordinates = Coordinates(),
    val schedules: List<StoreSchedule> = emptyList(),
    val isOpen: Boolean = false,
    val isOnline: Boolean = false,
    val isPaused: Boolean = false,
    val isUnavailable: Boolean = false,
    val isActionDisabled: Boolean = false,
    val isPickupStore: Boolean = false,
    val isDefault: Boolean = false,
    val isChosen: Boolean = false,
) : Parcelable
