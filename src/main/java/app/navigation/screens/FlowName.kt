package app.navigation.screens

/** The result of a step of a flow, which the step's screen routes on. */
interface FlowName

/** The e-invoice phone step's result: the invoice state of the phone typed. */
object InvoiceScreen : FlowName
