package resumescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import progress.ProgressViewModel
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow

/** View model of a flow's resume screen: the row that sums up the flow so far, and the flow data an edit returns. */
abstract class ResumeScreenViewModel(stateHandle: SavedStateHandle) : ProgressViewModel(stateHandle) {

    private val infoRowData = MutableLiveData<OnboardingResumeInfoRow>()
    val infoRow: LiveData<OnboardingResumeInfoRow> = infoRowData

    /** Shows [row] as the screen's summary. */
    open fun loadInfoRow(row: OnboardingResumeInfoRow) {
        infoRowData.value = row
    }

    /** Keeps the flow data an edit returned. */
    open suspend fun saveFlowData(data: Any) {
        updateFlowData(data)
    }

    /** The user leaves the screen with the back button. */
    open fun handleBack() {}
}
