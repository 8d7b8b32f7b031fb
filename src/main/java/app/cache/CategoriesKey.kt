/*
 * Describes a DataStoreCache entry under the key Categories that holds a list of Category objects.
 */
package app.cache

import app.cache2.DataStoreCache
import com.squareup.moshi.Types
import pt.bravitra.app.data.local.models.products.Category
import java.lang.reflect.Type
import java.util.List

class CategoriesKey: DataStoreCache() {
    override val type: Type get() {
        // Built as List<Category> so that each element is decoded as a Category.
        return Types.newParameterizedType(List::class.java, Category::class.java)
    }
    override val key: String get() = "Categories"
}
