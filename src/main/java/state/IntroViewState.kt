package state

/** The older intro's screen state, which its screen makes as it opens. */
class IntroViewState
