/*
 * Parses LiteralProduct from JSON with Moshi, checking that its price label, category and quantity
 * are kept and that a missing category is refused.
 */
package pt.bravitra.app.data.local.models.shoppinglist

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class LiteralProductTest {
    private val adapter = Moshi.Builder().build().adapter(LiteralProduct::class.java)

    @Test
    fun `a typed product keeps its list's price label and category`() {
        val product = adapter.fromJson(
            """{"id":"p1","category":{"name":"Fruta","sortOrder":2},"name":"Maçãs","quantity":3,"priceLabel":"2,10 €"}""",
        )!!

        assertEquals("2,10 €", product.priceLabel)
        assertEquals(ShoppingListCategory(name = "Fruta", sortOrder = 2), product.category)
        assertEquals(3, product.quantity)
    }

    /**
     * Moshi raises JsonDataException when a required property is absent, as category is here.
     */
    @Test(expected = JsonDataException::class)
    fun `a typed product without a category is refused`() {
        adapter.fromJson("""{"id":"p1","name":"Maçãs"}""")
    }
}
