/*
 * Drives the subscription details screen for a single take-away product. setItem wraps the product
 * as a one-item list with quantity 1, loads its subscription settings and shows them through the
 * view. Plan and dropdown choices are kept in fields, and each plan choice recalculates the total
 * as quantity times plan price. On continue, obligatory dropdowns are checked and the user must be
 * authorised before the payment dialog opens. startCreatingSubscription sends the plan, dropdowns,
 * entered title and any card token; a response without a valid token makes the view fetch one,
 * which comes back through retryWithStripeToken and restarts the continue flow.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import android.widget.Toast

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.base.BaseGadgetMvpPresenter
import com.lannoren.appmakerstorenative.data.entity.OrderItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.gadgets.take_away.cart.SubsDetailsAdapter
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CreateSubsBody
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CustomDropdown
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.DropdownResult
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.HttpException

class TakeAwaySubsDetailsPresenter : BaseGadgetMvpPresenter<TakeAwaySubsDetailsView>(), TakeAwaySubsDetailsMvpPresenter {

    /**
     * Holds only the item built in setItem; it stays null until setItem runs, so totals and the
     * request quantity fall back to 0 or null.
     */
    private var subscriptionItems: MutableList<SubsDetailsAdapter.CartItem>? = null
    private var selectedPlan: Plan? = null
    /**
     * Selecting a value again for the same dropdown replaces the earlier one.
     */
    private var selectedDropdowns = hashMapOf<CustomDropdown, String>()
    /**
     * Set only by retryWithStripeToken and sent with every later creation request.
     */
    private var stripeToken: String? = null
    private var subscriptionSettings: ProductSubsDetails? = null

    override fun viewIsReady() {
        initSettings()
    }

    private fun initSettings() {
        getGadgetSettings()
    }


    override fun setItem(item: RealmTakeAwayItem) {
        view?.startProgress()
        val cartItem = convertToListItem(item)

        // Settings load while the adapter and total below are set up at once; the view is called on
        // the main thread. Progress stops whether or not the load failed.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                subscriptionSettings = AMSApplication.app.apiComponent.subsApi.getProductSubscriptions(gadgetId, item.id).await()
                // The settings are stored even without custom dropdowns, but they are only
                // displayed when that list is present; validate then has nothing to check.
                subscriptionSettings?.let { subscriptionSettings ->
                    if (subscriptionSettings.custom_drop_downs != null) {
                        view?.displaySubsSettings(subscriptionSettings)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                view?.showError("Subscription settings could not be loaded")
            }
            view?.stopProgress(false)
        }

            subscriptionItems = mutableListOf(cartItem)
            // Of these callbacks only recalculate does anything, and it re-runs the total.
            view?.initAdapter(listOf(cartItem), object : SubsDetailsAdapter.CartCallback {

                override fun recalculate() {
                    refresh()
                }

                override fun onCartItemRemoved(cartItem: SubsDetailsAdapter.CartItem) {
                }

                override fun onRemoveAllUnavailable() {
                }


            })

            // Before a plan is chosen the total is 0, so the prices block starts hidden.
            refresh()


    }

    private fun convertToListItem(item: RealmTakeAwayItem): SubsDetailsAdapter.CartItem {
        val orderItem = OrderItem()
        orderItem.product = item
        orderItem.quantity = 1
        return SubsDetailsAdapter.CartItem(1, orderItem, gadgetId, item.id, true)
    }

    override fun onCCollectionLocationSelected(selection: String) {
    }

    
    private fun calcAndSetTotal() {
        var total = 0.0

        // Quantity times plan price, with 0 for any missing part; for example quantity 1 and price
        // 9.5 give 9.5.
        total += (subscriptionItems?.firstOrNull()?.orderItem?.quantity?.times((selectedPlan?.price ?: 0.0)) ?: 0.0)


        // The total is only passed to the view together with a chosen plan, but block visibility
        // is updated either way.
        selectedPlan?.let {
            view?.setTotalAmount(total, it)
        }
        view?.setPricesBlockVisible(total > 0)
    }


    override fun onCustomDropDownSelected(dropdown: CustomDropdown, selection: String) {
        selectedDropdowns[dropdown] = selection
    }

    override fun onPlanSelected(plan: Plan) {
        this.selectedPlan = plan
        refresh()
    }


    override fun refresh() {
        calcAndSetTotal()
    }


    override fun onContinuePressed() {
        // Validation runs before the authorisation check, so a missing-dropdown error can show
        // even when the login dialog follows.
        val validate = validate()
        if (!UserToken.isAuthorized()) {
            view?.showLoginDialog(true)
            return
        }
        if (validate) {
            view?.showSelectPaymentDialog()
        }
    }



    /**
     * Creates the subscription directly, so validation and the login check in onContinuePressed
     * are skipped.
     */
    override fun payWithCard() {
        startCreatingSubscription()

    }


    override fun onPause() {

    }


    override fun startCreatingSubscription() {
        view?.startProgress()
        GlobalScope.launch(Dispatchers.Main) {
            val body = CreateSubsBody()
            body.dropdowns =
                selectedDropdowns.map {
                    DropdownResult().also {e ->
                        e.name = it.key.name
                        e.value = it.value
                    }
                }
            body.plan_id = selectedPlan?.id
            // first() assumes the one item from setItem is there; if setItem never ran the list is
            // null and quantity stays null.
            body.quantity = subscriptionItems?.first()?.orderItem?.quantity
            view?.getEnteredSubscriptionName()?.let {
                body.title = it
            }
            stripeToken?.let {
                body.stripe_token = it
            }

            try {
                val response = AMSApplication.app.apiComponent.subsApi.createSubscription(body).await()
                // Because && binds tighter than ||, success means an id with no not_valid_token
                // key, or not_valid_token equal to false; any other response, including a true
                // flag, asks the view for a card token.
                if(response["id"] != null && response["not_valid_token"] == null || response["not_valid_token"] == false){
                    //success created
                    view?.showSuccess()

                }else {
                    //card not added
                    view?.retrieveStripeToken()


                }


            } catch (e: Exception) {
                e.printStackTrace()

                // Authorisation failures ask the user to sign in; other errors are shown.
                if(e.message?.contains("Unauthorized", true) == true || (e is HttpException && e.code() == 401)){
                    view?.showLoginDialog(true)
                } else {
                    view?.showError("Subscription could not be created")
                }
            }
            // Runs after success, token request or error, so progress always stops.
            view?.stopProgress(false)
        }
    }


    override fun retryWithStripeToken(token: String) {
        this.stripeToken = token
        Toast.makeText(AMSApplication.app, "GOT TOKEN", Toast.LENGTH_SHORT).show()
        // Re-runs validation and the login check, then reopens the payment dialog; the stored
        // token is sent on the next creation.
        onContinuePressed()

    }



    override fun setCardId(id: String) {
    }


    override fun onContinueWithoutDeletePressed() {

    }


    private fun validate(): Boolean {
        subscriptionSettings?.let { subscriptionDetails ->
            subscriptionDetails.custom_drop_downs?.forEach { dd ->
                val selected = selectedDropdowns.containsKey(dd)
                // An obligatory value of null counts as optional; the first missing required
                // dropdown stops the check with its own message.
                if (dd.obligatory == true && !selected) {
                    view?.showError("Please select " + dd.name)
                    return false
                }
            }
        }


        return true
    }





}
