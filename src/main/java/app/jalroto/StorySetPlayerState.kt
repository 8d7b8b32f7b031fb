package app.jalroto

import app.selsabex.StoryStaticUiState
import kotlinx.coroutines.flow.MutableStateFlow
import pt.bravitra.app.data.local.models.banners.CommunicationBanner

/**
 * State holder for the story set player.
 *
 * @param stories the list of stories to display in this set
 * @param playing whether a story is currently playing
 * @param currentStoryIndex index of the currently displayed story
 */
data class StorySetPlayerState(
    val id: String,
    val stories: List<StoryStaticUiState>,
    val playing: Boolean = false,
    val currentStoryIndex: Int = 0,
) {
    /**
     * Resolved on first read; throws if stories is empty or the index is out of range.
     */
    val currentStory: StoryStaticUiState by lazy { stories[currentStoryIndex] }
    /**
     * Declared in the body, so it is left out of equals and copy; every copy starts with a fresh
     * flow at 0.
     */
    val progress: MutableStateFlow<Float> = MutableStateFlow(0f)

    fun setProgress(value: Float) {
        progress.value = value
    }

    companion object {
        /**
         * Creates a [StorySetPlayerState] from a list of [CommunicationBanner]s.
         */
        fun fromCommunicationBanners(
            communicationBanners: List<CommunicationBanner>,
        ): StorySetPlayerState {
            return StorySetPlayerState(
                id = "standalone",
                stories = communicationBanners.mapIndexed { index, storyModule ->
                    StoryStaticUiState.fromCommunicationBanner(
                        communicationBanner = storyModule,
                        isLast = index == communicationBanners.size - 1
                    )
                },
            )
        }
    }
}
