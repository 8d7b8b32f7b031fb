package flowkeys

/** The flow data of the login. */
object LoginFlowKey

/** The flow data of the PIN. */
object PinFlowKey
