/*
 * Contract between the subscription-details screen and its presenter, bound to
 * TakeAwaySubsDetailsView through MvpPresenter. It covers setting the item, plan and dropdown
 * choices, collection location, card or Stripe-token payment, continue actions, refresh and pause.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

import com.lannoren.appmakerstorenative.base.MvpPresenter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CustomDropdown
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.Plan

interface TakeAwaySubsDetailsMvpPresenter: MvpPresenter<TakeAwaySubsDetailsView> {
    fun startCreatingSubscription()
    fun setItem(item: RealmTakeAwayItem)
    fun onPlanSelected(plan: Plan)
    fun onCustomDropDownSelected(dropdown: CustomDropdown, selection: String)
    fun onCCollectionLocationSelected(selection: String)
    fun retryWithStripeToken(token: String)
    fun setCardId(id: String)
    fun payWithCard()
    fun refresh()
    fun onContinueWithoutDeletePressed()
    fun onContinuePressed()
    fun onPause()
}
