/*
 * Holds the title, subtitle and picture URL for AvatarTopBar, with equality and hashing over all
 * three fields so states compare by content. The create factory builds one from a User and
 * localized strings.
 */
package app.avatar

import pt.bravitra.app.data.remote.models.user.User

import resources.ResourcesProvider
import pt.bravitra.app.R

class AvatarTopBarState(val title: String?, val subtitle: String?, val userPictureUrl: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarTopBarState) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (userPictureUrl != other.userPictureUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier combination with null counted as 0, matching the fields compared
        // in equals.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (userPictureUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvatarTopBarState(title=$title, subtitle=$subtitle, userPictureUrl=$userPictureUrl)"
    }

    companion object {
        /**
         * An empty ompdId gives a null subtitle, hiding that line; otherwise the card-number
         * string is formatted with the ompdId.
         */
        fun create(user: User, resourcesProvider: ResourcesProvider): AvatarTopBarState {
            return AvatarTopBarState(
                title = resourcesProvider.getString(R.string.ma_hello),
                subtitle = user.ompdId.takeIf { it.isNotEmpty() }?.let { resourcesProvider.getString(R.string.ma_card_number).format(it) },
                userPictureUrl = user.pictureUrl
            )
        }
    }
}
