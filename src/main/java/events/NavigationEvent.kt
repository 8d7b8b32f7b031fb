/*
 * Event whose payload pairs a navigation destination with its optional arguments.
 */
package events

open class NavigationEvent(
        val destination: NavigationDestination,
        val args: Any?
) : Event() {
    override fun payload(): Pair<NavigationDestination, Any?> {
        return Pair(destination, args)
    }
}
