/*
 * Holds the data for each card variant: the shared id and imageUrl let ImageCard load the image
 * before it branches on the concrete subclass.
 */
package imagecard

import app.presentation.linkbutton.LinkButtonState
import designsystem.simplebutton.SimpleButtonState

sealed class ImageCardState {

    abstract val id: String
    abstract val imageUrl: String

    data class Primary(
        override val id: String,
        val title: String,
        override val imageUrl: String,
        val subtitle: String,
        val buttonState: SimpleButtonState,
    ) : ImageCardState()

    /**
     * Pairs a feedback tag text with a LinkButtonState, where Primary has a subtitle and a
     * SimpleButtonState.
     */
    data class Secondary(
        override val id: String,
        val title: String,
        override val imageUrl: String,
        val feedbackTagText: String,
        val buttonState: LinkButtonState,

        ) : ImageCardState()
}
