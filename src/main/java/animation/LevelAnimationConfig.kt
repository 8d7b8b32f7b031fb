package animation

/** The timing of the level map's animations: one level's move takes [duration] milliseconds. */
data class LevelAnimationConfig(val duration: Int = 1_000)
