/*
 * Runs each account job of a signed-in user end to end under Robolectric. The test signs in on an
 * AppComponent, builds view models from it (some with saved-state extras as a screen would pass
 * them), sets their inputs and submits. It then blocks until their LiveData or state shows the
 * expected result from BackendServer. Tests that change the signed-in user's data on the server
 * restart BackendServer in a finally block, whatever the outcome.
 */
package account

import account.AccountTesting.await
import account.AccountTesting.component
import account.AccountTesting.signIn
import account.AccountTesting.viewModel
import android.app.Application
import android.graphics.Bitmap
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.models.purchases.Purchase
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct
import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailViewModel
import pt.bravitra.app.presentation.purchases.list.PurchaseListViewModel
import pt.bravitra.app.presentation.purchases.products.PurchaseProductsViewModel
import purchase.PurchaseDate
import accountscreen.DashboardViewModel
import app.di.accountScreenModels
import app.home.awaitState
import app.auth2.AuthState
import app.navigation.screens.Screen
import app.nif2.NifViewModel
import backend.BackendServer
import pt.bravitra.app.presentation.account.loggedAccount.settings.delete.DeleteLoggedAccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.EditEmailFlowData
import pt.bravitra.app.presentation.account.loggedAccount.profile.ProfileViewModel
import pt.bravitra.app.presentation.account.loggedAccount.profile.birthdate.EditBirthDateViewModel
import pt.bravitra.app.presentation.account.loggedAccount.profile.email.EditEmailViewModel
import pt.bravitra.app.presentation.account.loggedAccount.profile.nif.EditNifViewModel
import pt.bravitra.app.presentation.account.profile.email.JalriBexViewModel
import screens.EmailSentScreen
import signin.SignInTesting
import java.net.HttpURLConnection
import java.net.URL

/** The account jobs of a signed-in user, each through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test signs in on its own component.
     */
    private val component: AppComponent = component()

    @Test
    fun `the account hub greets the user with the card number, and shows the points and balances once refreshed`() {
        // The default sign-in. The next test passes another number and code to reach a user
        // without a card.
        component.signIn()
        val hub = component.accountScreenModels.getValue(DashboardViewModel::class.java)() as DashboardViewModel
        // Waits for the refresh to end first, so the dashboard state read next follows the
        // refreshed data.
        awaitState(hub.refreshingState) { !it }
        val state = awaitState(hub.dashboardState) { it.avatarTopBarState != null && it.fuelBalanceBannerState != null }
        assertEquals("Cartão n.º 2900000000018", state.avatarTopBarState!!.subtitle)
        assertEquals("60 pontos", state.accumulatorBalanceBannerState!!.value)
        // The three banner values are compared in the order card balance, savings, fuel.
        assertEquals(listOf("12.50", "48.30", "3.20"), listOf(state.cardBalanceBannerState, state.savingsBannerState, state.fuelBalanceBannerState).map { it!!.value })
    }

    @Test
    fun `the account hub of a user without a card shows no card number and no update date`() {
        component.signIn("+351923456789", "654321")
        val hub = component.accountScreenModels.getValue(DashboardViewModel::class.java)() as DashboardViewModel
        awaitState(hub.refreshingState) { !it }
        val state = awaitState(hub.dashboardState) { it.avatarTopBarState != null }
        // Without a card the subtitle is null rather than empty, while lastUpdateDate is an empty
        // string.
        assertEquals(null, state.avatarTopBarState!!.subtitle)
        assertEquals("", state.lastUpdateDate)
    }

    @Test
    fun `the purchase history opens a receipt, whose products go on the shopping list`() {
        component.signIn()
        val history = component.viewModel(PurchaseListViewModel::class.java)
        // Blocks until the list is non-empty. The list mixes PurchaseDate and Purchase rows, and a
        // date comes first.
        val rows = await(history.items) { it.isNotEmpty() }
        assertTrue(rows.first() is PurchaseDate)
        val purchase = rows.filterIsInstance<Purchase>().first()
        assertEquals("t-9001", purchase.id)

        // The purchase reaches the receipt's view model under the EXTRA_FOR_FLOW_DATA key.
        val receipt = component.viewModel(PurchaseDetailViewModel::class.java, "EXTRA_FOR_FLOW_DATA" to purchase)
        // Waits for more than one row because index 1 is read as the first product.
        val items = await(receipt.flows) { it.size > 1 }
        assertEquals("Maçã Gala", (items[1] as PurchaseProduct).name)

        receipt.selectPurchase(purchase.id)
        val products = component.viewModel(PurchaseProductsViewModel::class.java)
        products.submitSelection(products.products.value!!)
        // The whole product list is submitted, and the result is read straight from the shopping
        // list manager.
        assertEquals(2, component.shoppingListManager.getProduct("p-100")!!.quantity)
    }

    @Test
    fun `the profile takes a new tax number, birth date and e-mail, and refuses an invalid tax number`() {
        component.signIn()
        val profile = component.viewModel(ProfileViewModel::class.java)
        assertEquals("123456789", await(profile.user) { it != null }!!.nif)

        val nif = component.viewModel(EditNifViewModel::class.java, "EXTRA_FOR_NIF" to "123456789")
        val nifEvents = events(nif)
        // Under Validatable's NIF rule, the digits 2 to 9 weighted 9 down to 2 sum to 200. 200 mod
        // 11 is 2, so the check digit is 9, not 0, and this submit yields an error.
        nif.nifInputLive.value = "234567890"
        nif.submit()
        await(nif.error) { it != null }
        // Ends in the check digit 9, so this one is saved and reaches the profile.
        nif.nifInputLive.value = "234567899"
        nif.submit()
        await(profile.user) { it?.nif == "234567899" }
        // Events are recorded from the view model's creation, so a single Saved means the refused
        // try sent no event.
        assertEquals(listOf<Any>(NifViewModel.Saved), nifEvents)

        val birthDate = component.viewModel(EditBirthDateViewModel::class.java)
        // Typed as day/month/year; the profile keeps it as year-month-day.
        birthDate.inputValue().value = "07/03/1985"
        birthDate.submit()
        await(profile.user) { it?.birthDateString == "1985-03-07" }

        val email = component.viewModel(EditEmailViewModel::class.java, "EXTRA_FOR_EMAIL" to "ana.silva@example.com")
        val emailEvents = events(email)
        email.load()
        email.input.value = "ana.nova@example.com"
        email.submit()
        await(email.loading) { !it }
        // Submitting a new e-mail sends only EmailSentScreen with the new address as flow data;
        // the profile's e-mail is not checked here.
        assertEquals(listOf<Any>(EmailSentScreen to EditEmailFlowData(email = "ana.nova@example.com")), emailEvents)
    }

    @Test
    fun `a new e-mail becomes the profile's once the user opens the link the stand-in sent and the screen checks it`() {
        // Log capture starts before sign-in, so the confirmation link for the new address can
        // later be read from it.
        SignInTesting.captureBackendLog()
        component.signIn()
        try {
            val profile = component.viewModel(ProfileViewModel::class.java)
            await(profile.user) { it != null }
            val email = component.viewModel(EditEmailViewModel::class.java, "EXTRA_FOR_EMAIL" to "ana.silva@example.com")
            email.load()
            email.input.value = "ana.confirmada@example.com"
            email.submit()
            await(email.loading) { !it }

            // Opening the link confirms the address on the server. Only then does verifyEmail make
            // it the profile's e-mail, marked validated.
            URL(SignInTesting.confirmationLink("ana.confirmada@example.com")).readBytes()
            val sent = component.viewModel(JalriBexViewModel::class.java, "EXTRA_FOR_FLOW_DATA" to EditEmailFlowData(email = "ana.confirmada@example.com"))
            sent.verifyEmail()

            assertTrue(await(profile.user) { it?.email == "ana.confirmada@example.com" }!!.isEmailValidated)
        } finally {
            BackendServer.stop()
            BackendServer.start()
        }
    }

    @Test
    fun `a profile photo is uploaded, served as the user's picture, and removed`() {
        component.signIn()
        val profile = component.viewModel(ProfileViewModel::class.java)
        await(profile.user) { it != null }
        // An 8x8 bitmap is uploaded; the served URL must return bytes.
        profile.updatePhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        val url = await(profile.avatarUrl) { it.isNotEmpty() }
        assertTrue(URL(url).readBytes().isNotEmpty())

        profile.deletePhoto()
        await(profile.avatarUrl) { it.isEmpty() }
        // After deletePhoto the same URL answers 404.
        assertEquals(404, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun `an account is deleted once the user's PIN confirms it, and cannot sign in again`() {
        component.signIn("+351923456789", "654321")
        try {
            val delete = component.viewModel(DeleteLoggedAccountViewModel::class.java)
            val events = events(delete)
            delete.input.value = "123456"
            delete.submit()
            // A wrong code first gives InvalidAuthentication. The next wait, for any other state,
            // catches the result of the right code.
            assertEquals(AuthState.InvalidAuthentication, await(delete.authState) { it != AuthState.Undefined })
            delete.input.value = "654321"
            delete.submit()
            assertEquals(AuthState.Authenticated, await(delete.authState) { it != AuthState.InvalidAuthentication })

            delete.deleteAccount()
            await(delete.loading) { !it }
            // The delete event carries null data, so events records the screen alone.
            assertEquals(listOf<Any>(Screen.DeleteAccount), events)
            // Signing in again with the same number and code must fail.
            assertTrue(kotlinx.coroutines.runBlocking { component.loginSession.login("+351923456789", "654321", null) } is core.result.Result.Failure)
        } finally {
            BackendServer.stop()
            BackendServer.start()
        }
    }

    /** The events [viewModel] sends from now on, as its screen receives them. */
    private fun events(viewModel: app.navigation.screens.BaseViewModel): List<Any> = mutableListOf<Any>().also { list ->
        CoroutineScope(Dispatchers.Main).launch { viewModel.eventFlow.collect { list += if (it.second == null) it.first else it } }
    }
}
