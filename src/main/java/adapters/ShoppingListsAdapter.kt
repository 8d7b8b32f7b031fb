package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShoppingListBinding2
import io.ListState
import pt.bravitra.app.data.remote.models.response.ShoppingList
import ui.swipe.SwipeViewHolder

/**
 * The user's lists, one row each with the people it is shared with; a tap chooses the list, a
 * swipe (see the screen's SwipeCallback) deletes it.
 */
class ShoppingListsAdapter(
    items: List<ShoppingList>,
    private val onListClicked: (ShoppingList) -> Unit,
) : ComparingListAdapter(compare = { old, new -> (old as ShoppingList).id == (new as ShoppingList).id }) {

    init {
        this.items.addAll(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ListHolder(ShoppingListBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = getItemOrNull(position) as? ShoppingList ?: return
        val binding = (holder as ListHolder).binding as ShoppingListBinding2
        binding.setShoppingList(list)
        // The summary's rows are image rows (view_row_for_friend_image): each person shows as their picture.
        binding.setSharedUsers(list.users.map { ListState(src = it.imageUrl) })
        binding.setSelectedCount(list.products.size)
        binding.title.text = list.name
        binding.subtitle.text = list.products.size.toString()
        binding.root.setOnClickListener { onListClicked(list) }
    }

    private class ListHolder(binding: ShoppingListBinding2) : SwipeViewHolder(binding) {
        override fun getItemView(): View = binding.root
        override fun getForegroundView(): View? = null
    }
}
