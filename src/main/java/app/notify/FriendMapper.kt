/*
 * Converts a friend list, one for one and in order, into row states holding each image URL and
 * into light id and write-permission pairs.
 */
package app.notify

import io.ListState
import listitem.ListItemState
import pt.bravitra.app.data.local.models.shoppinglist.Friend
import pt.bravitra.app.data.local.models.shoppinglist.FriendLight

fun List<Friend>.toFriendItems(): List<ListState> {
  return map { ListState(it.imageUrl, ListItemState()) }
}

fun List<Friend>.toFriendLights(): List<FriendLight> {
  return map { FriendLight(it.id, it.canWrite) }
}
