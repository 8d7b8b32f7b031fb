package flows

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.singletons.InteractionSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Changing the user's phone number. */
object PhoneFlow : InteractionSource

/** The PIN confirmation within it. */
object PinFlow : InteractionSource

/** The flows that ended, for the screens taking part in them. */
object FlowCompletions {
    private val ended = MutableSharedFlow<InteractionSource>(extraBufferCapacity = 8)
    val completed: SharedFlow<InteractionSource> = ended

    fun complete(flow: InteractionSource) {
        ended.tryEmit(flow)
    }
}

/** While this screen lives, each of [flows] that ends reaches [onCompleted], and the screen closes. */
fun ComponentActivity.closeWithFlows(flows: List<InteractionSource>, onCompleted: (InteractionSource) -> Unit) {
    lifecycleScope.launch {
        FlowCompletions.completed.collect { flow ->
            if (flow in flows) {
                onCompleted(flow)
                finish()
            }
        }
    }
}
