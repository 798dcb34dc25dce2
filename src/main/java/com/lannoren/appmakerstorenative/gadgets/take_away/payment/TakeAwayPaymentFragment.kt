/*
 * Declares TakeAwayPaymentFragment with two empty nested response classes.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

class TakeAwayPaymentFragment {
    class MidtransResponse

    class VippsResponse
}
