package pt.bravitra.app.data.local.flows

import android.os.Parcelable

/**
 * Parcelable data carried along a flow.
 */
interface FlowData : Parcelable
