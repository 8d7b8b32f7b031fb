package adapters

import flow.FlowItem

/** The steps of a flow screen, in order, and the one shown. */
class FlowAdapter {

    var items: List<FlowItem> = emptyList()
        private set

    var current: FlowItem? = null
        private set

    /** The flow's steps; the first shows until another is asked for. */
    fun submitList(items: List<FlowItem>) {
        this.items = items
        if (current !in items) current = items.firstOrNull()
    }

    /** Shows [item] if it is a step of this flow. */
    fun show(item: FlowItem) {
        if (item in items) current = item
    }
}
