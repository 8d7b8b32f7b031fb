package app.navigation.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cafe.adriel.voyager.core.model.ScreenModel
import events.NavigationDestination
import images.ImageSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import validators.EmailValidator

/**
 * Base of the app's view models: a loading flag and an error message that the layouts bind, a
 * stream of one-off events (an event or destination with its data) that the screen handles, the
 * flow data a multi-step flow hands from screen to screen, and helpers that turn flows into state
 * flows held in viewModelScope.
 */
abstract class BaseViewModel(
    private val stateHandle: SavedStateHandle = SavedStateHandle(),
) : ViewModel(), ScreenModel {

    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData

    private val errorData = MutableLiveData<String?>(null)

    /** The message to show, or null while no error is shown. */
    val error: LiveData<String?> = errorData

    /** Buffered, so an event sent while the screen is not collecting waits for it. */
    private val events = Channel<Pair<Any, Any?>>(Channel.BUFFERED)
    val eventFlow: Flow<Pair<Any, Any?>> = events.receiveAsFlow()

    /** The flow data, kept under the extra that started the screen, so it survives recreation. */
    protected val currentFlowData: Any?
        get() = stateHandle[FLOW_DATA_KEY]

    open fun setLoading(loading: Boolean) {
        loadingData.value = loading
    }

    /** Runs the block with the loading flag on when [showLoading]; it is off again however the block ends. */
    suspend fun <T> runWithLoading(showLoading: Boolean, block: suspend () -> T): T {
        if (showLoading) setLoading(true)
        try {
            return block()
        } finally {
            if (showLoading) setLoading(false)
        }
    }

    suspend fun <T> requestConsents(showLoading: Boolean, block: suspend () -> T): T =
        runWithLoading(showLoading, block)

    fun showError(message: String, errorVisible: Boolean) {
        errorData.value = if (errorVisible) message else null
    }

    fun handleError(throwable: Throwable) {
        showError(throwable.message.orEmpty(), true)
    }

    /** On a screen that edits one value: how its input shows (its kind, 2 an e-mail, and its label). */
    open val listState: ImageSource? get() = null

    /** On such a screen: the value typed, once it is valid (an e-mail input takes only a whole address); else null. */
    val result = MutableLiveData<String?>(null)

    fun enterResult(text: String) {
        result.value = text.takeIf { listState?.type != EMAIL_INPUT || EmailValidator.isValid(it) }
    }

    /** On such a screen: hands the value back to the screen that opened it. */
    open suspend fun finishWithEmail() {}

    /** On a screen with an input: the text typed. */
    val inputState = MutableLiveData<String?>(null)

    /** Loads what the screen shows first; the screen calls it once it is created. */
    open fun loadInitialData() {}

    /** On a tax-number screen: keeps the number typed in [inputState]; throws what the server says is wrong with it. */
    open suspend fun submitNif() {}

    fun sendEvent(event: Any, data: Any? = null) {
        events.trySend(event to data)
    }

    fun emitEvent(event: Any, data: Any? = null) = sendEvent(event, data)

    fun navigate(destination: NavigationDestination, data: Any? = null) = sendEvent(destination, data)

    fun updateFlowData(data: Any?) {
        stateHandle[FLOW_DATA_KEY] = data
    }

    fun postFlow(data: Any?) = updateFlowData(data)

    protected fun <T> Flow<T>.toStateFlow(initial: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initial)

    @JvmName("flowToStateFlow")
    protected fun <T> toStateFlow(flow: Flow<T>, initial: T): StateFlow<T> = flow.toStateFlow(initial)

    protected fun <T> Flow<T>.asUiState(initialValue: T): StateFlow<T> = toStateFlow(initialValue)

    protected fun <T> initBaseState(flow: Flow<T>, initial: T): StateFlow<T> = flow.toStateFlow(initial)

    protected fun <T> Flow<T>.toLiveData(): LiveData<T> = asLiveData(viewModelScope.coroutineContext)

    /** A state flow of [transform] over this one, starting from the transform of its current value. */
    protected fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> =
        map { transform(it) }.toStateFlow(transform(value))

    @JvmName("mapStateOf")
    protected fun <T, R> mapState(flow: StateFlow<T>, transform: (T) -> R): StateFlow<R> = flow.mapState(transform)

    protected fun <T, R> StateFlow<T>.mapStateFlow(transform: (T) -> R): StateFlow<R> = mapState(transform)

    protected fun <T, R> mapToStateFlow(flow: StateFlow<T>, transform: (T) -> R): StateFlow<R> = flow.mapState(transform)

    /** A state flow of [transform] over all [flows], starting from the transform of their current values. */
    @Suppress("UNCHECKED_CAST")
    private fun <R> combineAll(vararg flows: StateFlow<*>, transform: (Array<Any?>) -> R): StateFlow<R> =
        combine(*flows) { values -> transform(values as Array<Any?>) }
            .toStateFlow(transform(Array(flows.size) { flows[it].value }))

    @Suppress("UNCHECKED_CAST")
    protected fun <A, B, R> combineStates(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
        combineAll(a, b) { transform(it[0] as A, it[1] as B) }

    @Suppress("UNCHECKED_CAST")
    protected fun <A, B, C, R> combineStates(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, transform: (A, B, C) -> R,
    ): StateFlow<R> = combineAll(a, b, c) { transform(it[0] as A, it[1] as B, it[2] as C) }

    @Suppress("UNCHECKED_CAST")
    protected fun <A, B, C, D, R> combineFourAsState(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, transform: (A, B, C, D) -> R,
    ): StateFlow<R> = combineAll(a, b, c, d) { transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D) }

    @Suppress("UNCHECKED_CAST")
    protected fun <A, B, C, D, E, R> combineStates(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>,
        transform: (A, B, C, D, E) -> R,
    ): StateFlow<R> = combineAll(a, b, c, d, e) {
        transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <A, B, C, D, E, F, R> combineUiStates(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>, f: StateFlow<F>,
        transform: (A, B, C, D, E, F) -> R,
    ): StateFlow<R> = combineAll(a, b, c, d, e, f) {
        transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F)
    }

    protected fun <A, B, R> StateFlow<A>.combineState(other: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
        combineStates(this, other, transform)

    protected fun <A, B, R> StateFlow<A>.combineWith(other: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
        combineStates(this, other, transform)

    protected fun <A, B, R> combineToStateFlow(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R) =
        combineStates(a, b, transform)

    protected fun <A, B, R> combineStateFlow(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R) =
        combineStates(a, b, transform)

    protected fun <A, B, R> combineButtonState(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R) =
        combineStates(a, b, transform)

    protected fun <A, B, R> stateWith(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R) =
        combineStates(a, b, transform)

    protected fun <A, B, R> stateFlow(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R) =
        combineStates(a, b, transform)

    protected fun <A, B, C, D, E, R> combineViewState(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>,
        transform: (A, B, C, D, E) -> R,
    ) = combineStates(a, b, c, d, e, transform)

    protected fun <A, B, C, D, E, R> combineFiveAsState(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>,
        transform: (A, B, C, D, E) -> R,
    ) = combineStates(a, b, c, d, e, transform)

    protected fun <A, B, C, D, E, R> combineFlows(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>,
        transform: (A, B, C, D, E) -> R,
    ) = combineStates(a, b, c, d, e, transform)

    protected fun <A, B, C, D, E, R> combineStateFlows(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>,
        transform: (A, B, C, D, E) -> R,
    ) = combineStates(a, b, c, d, e, transform)

    private companion object {
        const val FLOW_DATA_KEY = "EXTRA_FOR_FLOW_DATA"
        const val EMAIL_INPUT = 2
    }
}
