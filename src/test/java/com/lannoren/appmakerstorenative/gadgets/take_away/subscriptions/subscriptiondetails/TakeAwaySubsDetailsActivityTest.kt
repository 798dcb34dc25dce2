/*
 * Runs the subscription details screen under Robolectric against a MockWebServer whose dispatcher
 * is the platform object below, holding one gadget, the settings for product 11, two users and the
 * subscriptions created. Presenter work runs off the main thread, so each check first waits for
 * the screen state with waitFor, which idles the main looper in steps. Helpers drive the UI as a
 * user would: picking plans and drop-down options, tapping Continue and answering the payment
 * dialogs.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.ApiComponent
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CustomDropdown
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails
import com.lannoren.appmakerstorenative.platform.PlatformStandIn
import com.lannoren.appmakerstorenative.stripe.StripeStandIn

import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TakeAwaySubsDetailsActivityTest {
    /**
     * Gadget 3 offers product 11 two plans and two drop-downs, of which only Grind is obligatory;
     * user saved has card_1 on file and user new has none.
     */
    private val platform = PlatformStandIn().apply {
        gadgets[3] = mapOf("id" to 3, "title" to "Coffee")
        subscriptionSettings[3L to 11L] = ProductSubsDetails(
            listOf(CustomDropdown("Grind", true, listOf("Beans", "Ground")), CustomDropdown("Note", false, listOf("Gift"))),
            listOf(Plan(1, "Weekly", 4.0), Plan(2, "Monthly", 9.5)))
        users["saved"] = "card_1"
        users["new"] = null
    }
    private val server = MockWebServer().apply { dispatcher = platform }
    private lateinit var activity: TakeAwaySubsDetailsActivity

    @Before
    fun setUp() {
        // Replaces the app-wide component so that the screen's calls reach this test's server.
        AMSApplication.app.apiComponent = ApiComponent(server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Both are process-wide, so they are cleared to keep one test's token or card from
        // reaching the next.
        UserToken.token = null
        StripeStandIn.cardToken = null
        server.shutdown()
    }

    @Test
    fun opensForAProductAndTotalsTheChosenPlanTimesTheQuantity() {
        open()
        // Opening the screen issues two requests, for the gadget and the subscription settings, in
        // either order, so they are compared as a set.
        waitFor { server.requestCount == 2 }
        assertEquals(setOf("/native/api/v19/apps/YOUR_APP_UID/gadgets/3.json",
            "/native/api/v19/apps/APP_ID/gadgets/3/take_away/11/subscription_settings"),
            List(2) { server.takeRequest().path }.toSet())
        assertEquals(listOf("Coffee beans", "1"), row().let { listOf(text(R.id.tvName, it), text(R.id.tvQuantity, it)) })
        assertEquals(listOf("Weekly: 4.00", "Monthly: 9.50"), texts(R.id.rgPlans))
        assertEquals(listOf("Grind: choose", "Note: choose"), texts(R.id.llDropDowns))
        assertEquals(View.GONE, view(R.id.llPrices).visibility)

        choosePlan(1)
        // Monthly at 9.50 with quantity 1 totals 9.50; one plus tap makes 2 x 9.50 = 19.00.
        assertEquals("Total: 9.50", text(R.id.tvTotal))
        assertEquals(View.VISIBLE, view(R.id.llPrices).visibility)
        row().findViewById<View>(R.id.btnPlus).performClick()
        assertEquals("Total: 19.00", text(R.id.tvTotal))
        // Two minus taps from 2 give 1 and then stay at 1, because the adapter ignores minus at 1,
        // so the total returns to 9.50.
        repeat(2) { row().findViewById<View>(R.id.btnMinus).performClick() }
        assertEquals("Total: 9.50", text(R.id.tvTotal))
        waitFor { text(R.id.tvQuantity, row()) == "1" }
    }

    @Test
    fun continueAsksForRequiredDropDownsAndSignInBeforePayment() {
        open()
        // Signed out with Grind unset, Continue both toasts about the missing drop-down and shows
        // the sign-in dialog.
        view(R.id.btnContinue).performClick()
        assertEquals("Please select Grind", ShadowToast.getTextOfLatestToast())
        assertEquals("Please sign in to subscribe", shadowOf(latestDialog()).message)

        UserToken.token = "saved"
        // Choosing only the optional Note leaves Grind missing, so Continue toasts again and the
        // latest dialog is still the Note choice.
        chooseDropDown(1, 0)
        val noteOptions = latestDialog()
        ShadowToast.reset()
        view(R.id.btnContinue).performClick()
        assertEquals("Please select Grind", ShadowToast.getTextOfLatestToast())
        assertSame(noteOptions, latestDialog())

        chooseDropDown(0, 1)
        assertEquals("Grind: Ground", texts(R.id.llDropDowns)[0])
        view(R.id.btnContinue).performClick()
        // With Grind chosen and a user signed in, Continue reaches the payment dialog.
        assertEquals("Payment", shadowOf(latestDialog()).title)
    }

    @Test
    fun paysWithTheSavedCard() {
        UserToken.token = "saved"
        open()
        choosePlan(1)
        row().findViewById<View>(R.id.btnPlus).performClick()
        chooseDropDown(0, 0)
        activity.findViewById<EditText>(R.id.etName).setText("Mornings")

        pay(useSavedCard = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "Subscription created" }
        // Plan 2, quantity 2 after one plus tap, the Beans grind and the typed title, with id 1
        // added by the platform.
        assertEquals("""{"dropdowns":[{"name":"Grind","value":"Beans"}],"plan_id":2,"quantity":2,"title":"Mornings","id":1}""",
            platform.subscriptions.single().toString())
    }

    @Test
    fun withoutACardThePaymentIsDeclined() {
        UserToken.token = "new"
        open()
        chooseDropDown(0, 0)

        // Using the saved card fails for user new; declining it asks for a new card, and with no
        // card token the same error shows at once.
        pay(useSavedCard = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "No valid card was given" }
        ShadowToast.reset()
        pay(useSavedCard = false)
        assertEquals("No valid card was given", ShadowToast.getTextOfLatestToast())
        assertTrue(platform.subscriptions.isEmpty())
    }

    @Test
    fun aNewCardTokenIsRetriedAndSent() {
        UserToken.token = "new"
        StripeStandIn.cardToken = "tok_7"
        open()
        chooseDropDown(0, 1)

        // The first attempt ends with a GOT TOKEN toast; the second starts from the dialog already
        // showing, without Continue, and its request carries tok_7, which the platform then stores
        // for user new.
        pay(useSavedCard = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "GOT TOKEN" }
        pay(useSavedCard = true, afterContinue = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "Subscription created" }
        assertEquals("tok_7", platform.subscriptions.single()["stripe_token"].asString)
        assertEquals("tok_7", platform.users["new"])
    }

    @Test
    fun anUnknownTokenLeadsToSignIn() {
        // A token the platform does not know ends at the sign-in dialog and creates nothing.
        UserToken.token = "expired"
        open()
        chooseDropDown(0, 0)

        pay(useSavedCard = true)
        waitFor { shadowOf(latestDialog()).message == "Please sign in to subscribe" }
        assertTrue(platform.subscriptions.isEmpty())
    }

    @Test
    fun thePresenterCallsItsViewOnTheMainThread() {
        UserToken.token = "saved"
        val calls = mutableListOf<String>()
        // A dynamic proxy records each view method called and whether it ran on the main looper's
        // thread, and returns null for every call.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TakeAwaySubsDetailsView::class.java)) { _, method, _ ->
            calls += method.name + if (Looper.myLooper() == Looper.getMainLooper()) "" else " off the main thread"
            null
        } as TakeAwaySubsDetailsView
        // gadgetId is set before setItem, whose loading ends in a stopProgress call.
        val presenter = TakeAwaySubsDetailsPresenter().apply { gadgetId = 3; attachView(view) }

        presenter.setItem(RealmTakeAwayItem(11, "Coffee beans"))
        waitFor { calls.any { it.startsWith("stopProgress") } }
        presenter.startCreatingSubscription()
        waitFor { calls.any { it.startsWith("showSuccess") } }
        // Any call tagged as off the main thread fails the test.
        assertEquals(emptyList<String>(), calls.filter { it.endsWith("off the main thread") })
    }

    private fun open() {
        val intent = Intent(AMSApplication.app, TakeAwaySubsDetailsActivity::class.java)
            .putExtra(TakeAwaySubsDetailsActivity.EXTRA_GADGET_ID, 3L)
            .putExtra(TakeAwaySubsDetailsActivity.EXTRA_ITEM, RealmTakeAwayItem(11, "Coffee beans"))
        // setup takes the Activity through create, start and resume; the wait then lets the
        // background loads arrive.
        activity = Robolectric.buildActivity(TakeAwaySubsDetailsActivity::class.java, intent).setup().get()
        waitFor { view(R.id.progress).visibility == View.GONE && texts(R.id.rgPlans).isNotEmpty() }
    }

    /** Continue, pay with card, then answer whether to use the saved card. */
    private fun pay(useSavedCard: Boolean, afterContinue: Boolean = false) {
        if (!afterContinue) view(R.id.btnContinue).performClick()
        // Taps Pay with card, then idles so the saved-card question is showing before it is
        // answered.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        latestDialog().getButton(if (useSavedCard) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
    }

    private fun choosePlan(index: Int) {
        (view(R.id.rgPlans) as ViewGroup).getChildAt(index).performClick()
    }

    private fun chooseDropDown(index: Int, option: Int) {
        (view(R.id.llDropDowns) as ViewGroup).getChildAt(index).performClick()
        // Picks the option in the choice dialog; the idle lets its click handler run.
        shadowOf(latestDialog()).clickOnItem(option)
        idle()
    }

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Only the first product row is used, because the screen shows a single product.
     */
    private fun row(): View = (view(R.id.lvProducts) as ListView).getChildAt(0)

    private fun view(id: Int): View = activity.findViewById(id)

    private fun text(id: Int, parent: View = activity.window.decorView) =
        parent.findViewById<TextView>(id).text.toString()

    private fun texts(id: Int) = (view(id) as ViewGroup).let { group ->
        List(group.childCount) { (group.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Runs the main-looper tasks that fall due within the next 20 ms of looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** View calls arrive from background requests: idle the main looper until the state shows. */
    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to five seconds of wall time, sleeping 10 ms between checks so that
        // background threads can post their results.
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for the screen" }
            Thread.sleep(10)
        }
    }
}
