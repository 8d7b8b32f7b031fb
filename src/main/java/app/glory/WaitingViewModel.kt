/*
 * Keeps the waiting screen's state in a flow that is created on first use, from a resource string,
 * the current reward tier and the device sound setting.
 */
package app.glory

import app.navigation.screens.BaseViewModel
import app.di2.StringRes
import app.session.DeviceSoundProvider
import app.session.TrackerDispatcher
import app.toggle.Toggle
import resources.ResourcesProvider
import melraNor.RewardTier
import pt.bravitra.app.data.managers.GarriLiaManager
import kotlinx.coroutines.flow.MutableStateFlow

class WaitingViewModel(
  private val garriLiaManager: GarriLiaManager,
  private val resourcesProvider: ResourcesProvider,
  private val analyticsManager: TrackerDispatcher,
  private val soundManager: DeviceSoundProvider
) : BaseViewModel() {

  /**
   * While this is null, the initial state uses RewardTier.First.
   */
  private var currentStage: RewardTier? = null

  /**
   * Built lazily, so the title string and sound setting are read on first access, not at
   * construction.
   */
  private val state by lazy {
    MutableStateFlow<ViewState>(
      ViewState.WaitingForFirstTouch(
        title = resourcesProvider.getContext().getString(StringRes.waitingTitle),
        stage = currentStage ?: RewardTier.First,
        soundState = getSoundState()
      )
    )
  }

  fun getSoundState(): Toggle {
    return soundManager.getDeviceSound()
  }
}
