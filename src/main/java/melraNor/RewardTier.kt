package melraNor

/** The five reward stages of the step game, one for each range of levels. */
enum class RewardTier {
    First,
    Second,
    Third,
    Forth,
    Fifth,
}
