package oldphone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.UserDataUpdateBinding
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity
import push.PushTestApp

/** The older phone and settings screens, started as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldPhoneScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp

    @Before
    @Suppress("DEPRECATION")
    fun startSdk() {
        // The social SDK's event logger needs the SDK started, as the app's start does; here it sends nothing.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.setAutoInitEnabled(false)
        FacebookSdk.sdkInitialize(app)
    }

    private fun <B : androidx.databinding.ViewDataBinding> Activity.binding(): B =
        DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the user data update hands the flow data back with the name typed, and keeps continue off without a first name`() {
        val data = OnboardingFlowData(phoneNumber = "+351912345678", firstName = "Ana", lastName = "Silva")
        val open = Intent(app, UserDataUpdateActivity::class.java)
            .putExtra("EXTRA_FOR_FLOW_DATA", data).putExtra("EXTRA_FOR_TOOLBAR", true)
        val screen = Robolectric.buildActivity(UserDataUpdateActivity::class.java, open).setup()
        val activity = screen.get()
        val binding = activity.binding<UserDataUpdateBinding>()
        assertTrue(binding.submitButton.isEnabled)

        binding.firstnameEditText.setText("")
        activity.viewModel.continueEnabled.observe(activity) {}
        idle()
        assertFalse(activity.viewModel.continueEnabled.value!!)

        binding.firstnameEditText.setText("Joana")
        binding.submitButton.performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<OnboardingFlowData>("EXTRA_FOR_FLOW_DATA")!!
        assertEquals("Joana" to "Silva", result.firstName to result.lastName)
        screen.destroy()
    }
}
