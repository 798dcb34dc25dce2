// Stand-in for the Stripe card SDK, which no registry here serves: no card form, no network. It
// hands back the card token that a test set, else null, as when the user enters no valid card.
package com.lannoren.appmakerstorenative.stripe

object StripeStandIn {
    var cardToken: String? = null

    fun createCardToken(): String? = cardToken
}
