/*
 * Checks under Robolectric, with a plain Application, that ResourcesProvider's getQuantityString
 * picks the singular or plural form of a framework plural from the count and puts the count into
 * the text.
 */
package resources

import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesProviderTest {

    private val provider = ResourcesProvider(RuntimeEnvironment.getApplication())

    // A framework plural whose text holds the count: "You have %d remaining attempt(s) ...".
    private val attempts = com.android.internal.R.plurals.pinpuk_attempts

    @Test
    fun `a quantity string picks its form by the count and shows the count`() {
        val one = provider.getQuantityString(attempts, 1)
        val three = provider.getQuantityString(attempts, 3)

        // The singular text must not contain "attempts", so a provider that always picks the
        // plural form fails here.
        assertTrue(one, one.contains("1") && !one.contains("attempts"))
        assertTrue(three, three.contains("3") && three.contains("attempts"))
    }
}
