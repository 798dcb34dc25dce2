/*
 * Screen for setting up a subscription to one take-away product: it builds its views, hands the
 * Intent extras to TakeAwaySubsDetailsPresenter and then renders whatever the presenter asks for.
 * Plans become radio buttons, and custom drop-downs become tappable rows that open a choice
 * dialog; each choice goes back to the presenter. Payment is a chain of dialogs: the payment
 * dialog, the saved-card question, and a new card token passed to retryWithStripeToken. The tests
 * check that the presenter calls these view methods on the main thread.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.gadgets.take_away.cart.SubsDetailsAdapter
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CustomDropdown
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails
import com.lannoren.appmakerstorenative.stripe.StripeStandIn

/**
 * Subscription details of one take-away product: EXTRA_GADGET_ID and EXTRA_ITEM come in the Intent.
 */
class TakeAwaySubsDetailsActivity : Activity(), TakeAwaySubsDetailsView {

    private val presenter = TakeAwaySubsDetailsPresenter()
    private val spiceManager = AppSpiceManager()
    /**
     * Null until initAdapter runs, so the safe calls drop any update that comes before it.
     */
    private var adapter: SubsDetailsAdapter? = null
    private lateinit var progress: ProgressBar
    private lateinit var lvProducts: ListView
    private lateinit var rgPlans: RadioGroup
    private lateinit var llDropDowns: LinearLayout
    private lateinit var etName: EditText
    private lateinit var llPrices: View
    private lateinit var tvTotal: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_away_subs_details)
        progress = findViewById(R.id.progress)
        lvProducts = findViewById(R.id.lvProducts)
        rgPlans = findViewById(R.id.rgPlans)
        llDropDowns = findViewById(R.id.llDropDowns)
        etName = findViewById(R.id.etName)
        llPrices = findViewById(R.id.llPrices)
        tvTotal = findViewById(R.id.tvTotal)
        // The button only forwards to the presenter, which chooses between an error toast, the
        // sign-in dialog and the payment dialog.
        findViewById<View>(R.id.btnContinue).setOnClickListener { presenter.onContinuePressed() }

        // gadgetId is set before viewIsReady and setItem, since the requests they lead to carry
        // the gadget id in their paths; a missing extra falls back to 0.
        presenter.gadgetId = intent.getLongExtra(EXTRA_GADGET_ID, 0)
        presenter.attachView(this)
        presenter.viewIsReady()
        // EXTRA_ITEM is required: without it the non-null cast throws and the screen does not
        // open.
        presenter.setItem(intent.getSerializableExtra(EXTRA_ITEM) as RealmTakeAwayItem)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroy() {
        // Detaching before the Activity's own teardown lets the presenter drop its reference to
        // this view first.
        presenter.detachView()
        super.onDestroy()
    }

    override fun startProgress() { progress.visibility = View.VISIBLE }

    override fun stopProgress(success: Boolean) { progress.visibility = View.GONE }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun setTotalAmount(totalWithTax: Double, selectedPlan: Plan) {
        // Shows only the total, formatted by subs_total; the tests see 9.5 rendered as Total:
        // 9.50.
        tvTotal.text = getString(R.string.subs_total, totalWithTax)
    }

    override fun setTaxes(taxTitle: String?, taxPercent: Float, taxAmount: Double) {
    }

    override fun initAdapter(cartItems: List<SubsDetailsAdapter.CartItem>, callback: SubsDetailsAdapter.CartCallback) {
        adapter = SubsDetailsAdapter(cartItems, callback)
        lvProducts.adapter = adapter
    }

    override fun updateAdapterDataAfterRemoval(cartItems: List<SubsDetailsAdapter.CartItem>, index: Int) = updateAdapterData(cartItems)

    override fun updateAdapterData(cartItems: List<SubsDetailsAdapter.CartItem>) {
        // Swaps in the new list and redraws; it does nothing before initAdapter has created the
        // adapter.
        adapter?.cartItems = cartItems
        adapter?.notifyDataSetChanged()
    }

    override fun setBottomBarBadgeCount(totalItemsCount: Int) {
    }

    override fun displaySubsSettings(subsSettings: ProductSubsDetails) {
        // Clearing first means a repeated call replaces the plans and drop-downs instead of adding
        // them twice.
        rgPlans.removeAllViews()
        subsSettings.plans?.forEach { plan ->
            rgPlans.addView(RadioButton(this).apply {
                // Each button carries its own plan, so Monthly at 9.5 reads Monthly: 9.50 and a
                // tap reports that plan.
                text = getString(R.string.subs_plan, plan.name, plan.price ?: 0.0)
                setOnClickListener { presenter.onPlanSelected(plan) }
            })
        }
        llDropDowns.removeAllViews()
        subsSettings.custom_drop_downs?.forEach { dropdown ->
            llDropDowns.addView(TextView(this).apply {
                text = getString(R.string.subs_choose, dropdown.name)
                // The row itself is passed on so that the dialog can rewrite its label once a
                // value is picked.
                setOnClickListener { chooseDropDownValue(dropdown, this) }
            })
        }
    }

    private fun chooseDropDownValue(dropdown: CustomDropdown, row: TextView) {
        // A null option list opens an empty choice dialog instead of failing.
        val options = dropdown.options.orEmpty().toTypedArray()
        AlertDialog.Builder(this)
            .setTitle(dropdown.name)
            .setItems(options) { _, which ->
                row.text = getString(R.string.subs_chosen, dropdown.name, options[which])
                // The row label now shows the choice, such as Grind: Ground, and the presenter
                // records it for checking on Continue and for the request.
                presenter.onCustomDropDownSelected(dropdown, options[which])
            }
            .show()
    }

    override fun setPricesBlockVisible(show: Boolean) {
        // The prices block starts hidden and appears once a plan is chosen, as the tests show.
        llPrices.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun openProcessOrderFragment(order: TakeAwayOrder) {
    }

    override fun getSingleThreadSpiceManager() = spiceManager

    override fun retrieveStripeToken() {
        // A null token is reported as an error; otherwise the presenter retries the subscription
        // with the new token.
        val token = StripeStandIn.createCardToken()
        if (token == null) {
            showError(getString(R.string.subs_no_card))
        } else {
            presenter.retryWithStripeToken(token)
        }
    }

    override fun showLoginDialog(goToLogin: Boolean) {
        // Only informs the user; OK just closes the dialog.
        AlertDialog.Builder(this)
            .setMessage(R.string.subs_login)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showUnavailableProductsRemovalDialog() {
    }

    override fun showSelectPaymentDialog() {
        // Card payment leads to the saved-card question, whose answer reaches the presenter
        // through PayWithCardAnsweredCallback.
        AlertDialog.Builder(this)
            .setTitle(R.string.subs_payment)
            .setPositiveButton(R.string.subs_pay_with_card) { _, _ -> askToUseSavedCard(PayWithCardAnsweredCallback(presenter)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * An empty field becomes null, so the subscription goes out without a title; spaces alone
     * still count as a name.
     */
    override fun getEnteredSubscriptionName(): String? = etName.text.toString().ifEmpty { null }

    override fun showSuccess() {
        Toast.makeText(this, R.string.subs_created, Toast.LENGTH_LONG).show()
    }

    /**
     * Yes and No both call onAnswered; if the dialog is dismissed any other way, neither is
     * called.
     */
    override fun askToUseSavedCard(onAnswered: (Boolean) -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(R.string.subs_use_saved_card)
            .setPositiveButton(android.R.string.yes) { _, _ -> onAnswered(true) }
            .setNegativeButton(android.R.string.no) { _, _ -> onAnswered(false) }
            .show()
    }

    companion object {
        /**
         * Keys under which callers put the gadget id and the serialized product into the Intent.
         */
        const val EXTRA_GADGET_ID = "gadget_id"
        const val EXTRA_ITEM = "item"
    }
}
