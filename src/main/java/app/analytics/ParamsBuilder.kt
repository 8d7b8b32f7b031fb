package app.analytics

import android.os.Bundle

/** Builds the parameters of an analytics event; whole numbers are kept as longs. */
class ParamsBuilder {
    private val bundle = Bundle()

    fun putString(key: String, value: String) = bundle.putString(key, value)

    fun putInt(key: String, value: Long) = bundle.putLong(key, value)

    fun build(): Bundle = Bundle(bundle)
}
