package views

import androidx.recyclerview.widget.LinearLayoutManager
import com.github.guilhe.views.PlaceHolderRecyclerView

/** Gives the list a vertical layout manager if it has none yet, so its rows can show. */
fun PlaceHolderRecyclerView.prepare() {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
}
