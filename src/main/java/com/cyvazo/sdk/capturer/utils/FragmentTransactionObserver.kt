/*
 * Turns fragment lifecycle callbacks into foreground and background signals for the observer's
 * listener. Each overridden callback passes the fragment and processEvent to
 * FragmentEvents.dispatch, and processEvent tracks open fragments in one shared set.
 */
package com.cyvazo.sdk.capturer.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cyvazo.sdk.capturer.FragmentEvents

class FragmentTransactionObserver(val observer: AppStateObserver) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * As a set, a fragment opened twice counts once, so a repeated Open never re-fires
     * onForeground; a Close on an already-empty set still reports background.
     */
    private val fragments = HashSet<Fragment>()

    // Reports foreground when the first fragment opens and background when the last one closes.
    private fun processEvent(event: FragmentEvents.FragmentTransactionEvent, fragment: Fragment) {
        when (event) {
            FragmentEvents.FragmentTransactionEvent.Open -> {
                fragments.add(fragment)
                if (fragments.size == 1) {
                    // With a null listener nothing is reported, though the set still changes.
                    observer.listener?.onForeground()
                }
            }
            FragmentEvents.FragmentTransactionEvent.Close -> {
                fragments.remove(fragment)
                if (fragments.isEmpty()) {
                    observer.listener?.onBackground()
                }
            }
        }
    }

    override fun onFragmentResumed(manager: FragmentManager, fragment: Fragment) =
            FragmentEvents.dispatch(this::processEvent, fragment)

    override fun onFragmentStarted(manager: FragmentManager, fragment: Fragment) =
            FragmentEvents.dispatch(this::processEvent, fragment)

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) =
            FragmentEvents.dispatch(this::processEvent, fragment)

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) =
            FragmentEvents.dispatch(this::processEvent, fragment)
}
