/*
 * Turns a yes or no answer into the next payment step: yes creates the subscription at once, no
 * asks the view for a card token.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails

internal class PayWithCardAnsweredCallback(private val presenter :TakeAwaySubsDetailsPresenter) : (Boolean) -> Unit {
    override fun invoke(use : Boolean) {
        if(use) {
            presenter.startCreatingSubscription()
        }else{
            presenter.view?.retrieveStripeToken()
        }
    }
}
