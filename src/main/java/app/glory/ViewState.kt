/*
 * Sealed screen states; the one variant holds a title, reward tier and sound toggle.
 */
package app.glory

import app.toggle.Toggle
import melraNor.RewardTier

sealed class ViewState {

  data class WaitingForFirstTouch(
    val title: String,
    val stage: RewardTier,
    val soundState: Toggle
  ) : ViewState() {
    private val ticketInfo = Pair(0, 1)
  }

  companion object
}
