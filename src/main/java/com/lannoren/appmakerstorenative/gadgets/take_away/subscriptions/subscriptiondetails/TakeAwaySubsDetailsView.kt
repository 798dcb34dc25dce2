/*
 * Lists what the subscription details presenter needs from its screen: showing the item list,
 * settings, totals and messages, opening login or payment dialogs, obtaining a card token, and
 * reporting the subscription name the user entered.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import com.lannoren.appmakerstorenative.base.GadgetMvpView
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.gadgets.take_away.cart.SubsDetailsAdapter
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails

interface TakeAwaySubsDetailsView : GadgetMvpView {

    /**
     * The presenter passes quantity times plan price here and only calls this once a plan is
     * chosen.
     */
    fun setTotalAmount(totalWithTax: Double, selectedPlan :  Plan)
    fun setTaxes(taxTitle: String?, taxPercent: Float, taxAmount :Double)
    fun initAdapter(cartItems: List<SubsDetailsAdapter.CartItem>, callback: SubsDetailsAdapter.CartCallback)
    fun updateAdapterDataAfterRemoval(cartItems: List<SubsDetailsAdapter.CartItem>, index: Int)
    fun updateAdapterData(cartItems: List<SubsDetailsAdapter.CartItem>)
    fun setBottomBarBadgeCount(totalItemsCount: Int)
    fun displaySubsSettings(subsSettings: ProductSubsDetails)
    fun setPricesBlockVisible(show: Boolean)
    fun openProcessOrderFragment(order: TakeAwayOrder)
    fun getSingleThreadSpiceManager(): AppSpiceManager
    /**
     * Called when creation reports no valid token or when the user declines the saved card.
     */
    fun retrieveStripeToken()
    fun showLoginDialog(goToLogin: Boolean)
    fun showUnavailableProductsRemovalDialog()
    fun showSelectPaymentDialog()

    /**
     * When this returns null, the creation request is sent without a title.
     */
    fun getEnteredSubscriptionName(): String?
    fun showSuccess()
    /**
     * The Boolean passed to onAnswered is the user's answer about using the saved card.
     */
    fun askToUseSavedCard(onAnswered: (Boolean) -> Unit)


}
