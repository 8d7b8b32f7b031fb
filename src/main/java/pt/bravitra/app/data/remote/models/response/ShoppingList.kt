/*
 * Holds a shopping list with its products and member friends, parsed from JSON by a generated
 * Moshi adapter and passed between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must keep the same field order. The owner, activity and friend helpers all work
 * from the users list.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.local.models.shoppinglist.Friend
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ShoppingList(
    var id: String = "",
    val clientId: String = UUID.randomUUID().toString(),
    var userId: String = "",
    var name: String = "Nova Lista",
    val description: String = "",
    var isActive: Boolean = true,
    var products: MutableList<ListProduct> = ArrayList(),
    var users: MutableList<Friend> = ArrayList(),
    val dateCreated: String = "",
    val dateUpdated: String = ""
) : Parcelable, BaseModel {

    val owner: Friend?
        get() = users.firstOrNull { it.isOwner }

    /**
     * Builds a new object with the same values, but products and users are the same list objects,
     * so adding or removing items through either copy changes both.
     */
    fun duplicate(): ShoppingList {
        return ShoppingList(
            id = id,
            clientId = clientId,
            userId = userId,
            name = name,
            description = description,
            isActive = isActive,
            products = products,
            users = users,
            dateCreated = dateCreated,
            dateUpdated = dateUpdated
        )
    }

    /**
     * For the list's own userId the list-level flag answers; for anyone else the matching member's
     * flag does, and an id not found in users gives false.
     */
    fun isActiveForUser(userId: String): Boolean {
        return if (userId != this.userId) {
            users.firstOrNull { it.id == userId }?.isActive ?: false
        } else {
            this.isActive
        }
    }

    /**
     * Each list is read as a size followed by that many items.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        clientId = parcel.readString()!!,
        userId = parcel.readString()!!,
        name = parcel.readString()!!,
        description = parcel.readString()!!,
        isActive = parcel.readInt() != 0,
        products = mutableListOf<ListProduct>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readParcelable(ShoppingList::class.java.classLoader)!!)
            }
        },
        users = mutableListOf<Friend>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Friends carry no class tag here because writeToParcel calls Friend's own writer
                // directly, so both sides must change together.
                add(Friend.createFromParcel(parcel))
            }
        },
        dateCreated = parcel.readString()!!,
        dateUpdated = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(clientId)
        writeString(userId)
        writeString(name)
        writeString(description)
        writeInt(if (isActive) 1 else 0)
        writeInt(products.size)
        products.forEach { writeParcelable(it, flags) }
        writeInt(users.size)
        users.forEach { it.writeToParcel(parcel, flags) }
        writeString(dateCreated)
        writeString(dateUpdated)
    }

    override fun describeContents() = 0

    /**
     * True only when there is no id and no products, so a named list without an id or products
     * still counts as empty.
     */
    val isEmpty: Boolean
        get() = this.id.isEmpty() && this.products.isEmpty()

    /**
     * False when no member is marked owner; otherwise true if there is any writable member besides
     * the owner.
     */
    val hasOtherFriends: Boolean
        get() = this.owner?.let { this.getFriendsExcluding(userId = it.id).isNotEmpty() } ?: false

    // Writable friends other than the given user, at most seven of them.
    fun getFriendsExcluding(userId: String): List<Friend> {
        return users.filter { it.canWrite && it.id != userId }.take(7)
    }

    /**
     * Naming the companion CREATOR gives the class the static field Android uses to rebuild
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ShoppingList> {

        override fun createFromParcel(source: Parcel): ShoppingList {
            return ShoppingList(source)
        }

        override fun newArray(size: Int): Array<ShoppingList?> {
            return arrayOfNulls(size)
        }
    }
}
