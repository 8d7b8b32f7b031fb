package progress

import androidx.lifecycle.SavedStateHandle
import flow.FlowViewModel

/** View model of a step of a flow whose screens show the user's progress through it. */
abstract class ProgressViewModel(stateHandle: SavedStateHandle = SavedStateHandle()) : FlowViewModel(stateHandle)
