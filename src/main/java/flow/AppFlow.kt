package flow

/** A step of a multi-screen flow that a screen answers when its view model sends it. */
interface AppFlow

/** The electronic invoice flow: left, or left with its e-mail changed. */
object ElectronicInvoiceFlow : AppFlow {
    object EmailUpdated : AppFlow
}
