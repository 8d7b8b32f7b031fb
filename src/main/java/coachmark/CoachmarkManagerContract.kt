package coachmark

/** What a coachmark screen tells the coachmark manager: the user has seen it. */
interface CoachmarkManagerContract {
    fun onVisualized()
}
