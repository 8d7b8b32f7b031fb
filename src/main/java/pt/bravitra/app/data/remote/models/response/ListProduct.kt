package pt.bravitra.app.data.remote.models.response

import android.os.Parcelable

/**
 * A product line of a shopping list.
 */
interface ListProduct : Parcelable
