package smscode

/** The SMS code typed so far, and whether it can be typed now (not while it is being checked). */
data class SmsCodeInputState(
    val code: String,
    val enabled: Boolean,
)
