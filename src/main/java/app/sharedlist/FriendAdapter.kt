/*
 * Shows friends in a RecyclerView list whose rows carry a write-access switch. Each bind fills the
 * row's binding with the friend and with an image state built from its imageUrl. It then wires the
 * switch so that toggling it sets the friend's canWrite and reports the change through
 * onWriteChanged.
 */
package app.sharedlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import app.databinding.FriendRowBindingBase
import io.ListState
import pt.bravitra.app.data.local.models.shoppinglist.Friend

/**
 * Old and new items count as the same only when they are equal under ==.
 */
class FriendAdapter(
    private val onWriteChanged: (Friend, Boolean) -> Unit = { _, _ -> },
) : ComparingListAdapter(
    compare = { old, new -> old == new },
) {

    fun bindFriend(holder: BaseBindingViewHolder, position: Int) {
        // When this yields null, the row keeps whatever it was last bound to.
        val friend = getItemOrNull(position) as Friend?
        if (friend != null) {
            // The row's old listener goes first, so binding the new friend's switch calls nobody; the
            // switch's own listener then comes after the binding's, which it would otherwise replace.
            (holder.binding as FriendRowBindingBase).switchView.setOnCheckedChangeListener(null)
            (holder.binding as FriendRowBindingBase).setFriend(friend)
            (holder.binding as FriendRowBindingBase).setState(ListState(src = friend.imageUrl))
            // Applies the bindings at once, so the switch takes this friend's value while no
            // listener is attached.
            holder.binding.executePendingBindings()
            (holder.binding as FriendRowBindingBase).switchView.setOnCheckedChangeListener { _, checked ->
                friend.canWrite = checked
                onWriteChanged(friend, checked)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder {
        return FriendHolder(
            FriendRowBindingBase.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindFriend(holder as BaseBindingViewHolder, position)
    }

    private class FriendHolder(binding: FriendRowBindingBase) :
        BaseBindingViewHolder(binding)

}
