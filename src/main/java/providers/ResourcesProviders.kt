package providers

import android.content.Context
import resources.ResourcesProvider

/**
 * A [ResourcesProvider] over the given context, for composables that have no injected one.
 */
fun getResourcesProvider(context: Context) = ResourcesProvider(context)
