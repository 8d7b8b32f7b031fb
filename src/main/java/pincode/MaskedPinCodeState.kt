package pincode

/** A masked code of [pinLength] characters, of which the first [filledCount] are typed. */
data class MaskedPinCodeState(
    val pinLength: Int,
    val filledCount: Int,
)
