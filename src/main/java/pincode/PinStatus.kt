package pincode

/** Whether the user got through a PIN screen: Authenticated once the PIN or biometrics matched. */
enum class PinStatus { Undefined, Authenticated }
