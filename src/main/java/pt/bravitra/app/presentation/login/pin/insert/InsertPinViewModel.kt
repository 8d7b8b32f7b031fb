package pt.bravitra.app.presentation.login.pin.insert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.session.LoginSession
import app.session.WeltaNexRepository
import core.result.Result
import events.CloseFlow
import events.OpenFlowV
import events.ShowExitConfirm
import flow.CreatePinFlowItem
import flow.FlowItem
import flow.FlowViewModel
import flow.InsertFlowItem
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.LoginFlowData
import resources.ResourcesProvider

/**
 * The older sign-in's PIN step. A registered number enters its PIN, which signs it in (opened for
 * a result, the PIN kept on the device is checked instead); a new number, or an account from the
 * older app, chooses its PIN and goes on to its personal data. With no PIN entered, submitting asks
 * for the PIN's recovery by e-mail.
 */
class InsertPinViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val loginSession: LoginSession,
    private val weltaNexRepository: WeltaNexRepository,
) : FlowViewModel(stateHandle) {

    private var resultMode = false
    private var step: FlowItem = InsertFlowItem
    private var maskedEmail = ""

    val pin = MutableLiveData("")

    private val pinErrorData = MutableLiveData<String?>(null)
    val pinError: LiveData<String?> = pinErrorData

    fun setResultMode(forResult: Boolean) {
        resultMode = forResult
    }

    fun getLoginFlowData(): LoginFlowData = flowData as? LoginFlowData ?: LoginFlowData()

    fun loadData() {
        val data = getLoginFlowData()
        step = if (data.isNewUser || data.isUpgradeFromV2) CreatePinFlowItem else InsertFlowItem
        sendEvent(step)
        setLoading(false)
    }

    fun onPinEntered(input: String) {
        pin.value = input
        viewModelScope.launch { submitPin() }
    }

    fun onForgotPin() = sendEvent(ShowExitConfirm)

    fun clearPin() {
        pin.value = ""
    }

    suspend fun submitPin() {
        val data = getLoginFlowData()
        val input = pin.value.orEmpty()
        when {
            input.isEmpty() ->
                runWithLoading(true) { weltaNexRepository.recoverPin(data.phoneNumber) }.getOrNull()?.let { maskedEmail = it.maskedEmail }
            step == CreatePinFlowItem -> {
                loginSession.savePin(input)
                sendEvent(OpenFlowV)
            }
            resultMode -> if (loginSession.verifyPin(input)) sendEvent(CloseFlow) else showPinError()
            else -> when (runWithLoading(true) { loginSession.login(data.phoneNumber, input, data.consents) }) {
                is Result.Success -> sendEvent(CloseFlow)
                is Result.Failure -> showPinError()
            }
        }
    }

    private fun showPinError() {
        clearPin()
        pinErrorData.value = resourcesProvider.getString(R.string.insert_pin_error)
    }

    /** The phone number and the e-mail (masked) that the PIN's recovery went to. */
    fun getRecoverPinData(): Pair<String, String> = getLoginFlowData().phoneNumber to maskedEmail
}
