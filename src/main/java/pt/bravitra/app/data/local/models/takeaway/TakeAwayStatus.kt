package pt.bravitra.app.data.local.models.takeaway

/**
 * The take-away service's answer to a status request; the app reads none of its fields.
 */
class TakeAwayStatus
