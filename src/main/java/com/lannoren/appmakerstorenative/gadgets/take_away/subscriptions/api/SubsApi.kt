/*
 * Retrofit declarations for the take-away subscription endpoints. They cover reading a product's
 * subscription settings, listing or fetching subscriptions, creating, updating, pausing and
 * cancelling them, managing saved cards, and swapping a subscription's product. Every method
 * returns a Deferred, so the Retrofit instance needs a call adapter that produces Deferred, and
 * callers await the result inside a coroutine. APP_ID is literal path text, not a @Path
 * placeholder. Because every path starts with "/", Retrofit resolves it against the host of the
 * base URL and drops any path the base URL carries.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.Card
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubsApi {

    @GET("/native/api/v19/apps/APP_ID/gadgets/{added-widget-id}/take_away/{productId}/subscription_settings")
    fun getProductSubscriptions(@Path("added-widget-id") addedWidgetId: Long, @Path("productId") productId: Long):
            Deferred<ProductSubsDetails>

    @GET("/native/api/v19/apps/APP_ID/take_away/subscriptions")
    fun getExistingSubscriptions() : Deferred< List<Subscription> >


    /**
     * This lookup takes a Long id, while the update, pause, cancel and product calls take the id
     * as a String.
     */
    @GET("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}")
    fun getExistingSubscriptionById(@Path("id") id: Long) : Deferred< Subscription>

    /**
     * The response is not mapped to a type, so callers read fields from the map by key.
     */
    @POST("/native/api/v19/apps/APP_ID/take_away/subscriptions")
     fun createSubscription(@Body subsParams: CreateSubsBody) : Deferred<Map<String, Any>>

    @PUT("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}")
    fun updateSubscription(@Path("id") id: String, @Body subsParams: CreateSubsBody) : Deferred<Map<String, Any>>

    @PUT("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}/pause")
    fun pauseSubscription(@Path("id") id: String) : Deferred<Map<String, Any>>

    @PUT("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}/cancel")
        fun cancelSubscription(@Path("id") id: String) : Deferred<Map<String, Any>>

    @GET("/native/api/v19/apps/APP_ID/take_away/subscriptions/cards_list")
    fun getUserCards() : Deferred< List<Card> >

    /**
     * The converter serializes the string map as a flat JSON object, and the reply is parsed into
     * a single Card.
     */
    @POST("/native/api/v19/apps/APP_ID/take_away/subscriptions/add_card")
        fun addNewUserCard(@Body body: Map<String, String>) : Deferred<Card>

    @GET("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}/group_products")
    fun getAvailableProductsToReplace(@Path("id") id: String) : Deferred<List<RealmTakeAwayItem>>

    /**
     * With a result type of Any, the reply body is left to the converter's default untyped shape.
     */
    @PUT("/native/api/v19/apps/APP_ID/take_away/subscriptions/{id}/change_product")
    fun replaceProductInSubs(@Path("id") id: String, @Body body: Map<String, String>) : Deferred<Any>
}
