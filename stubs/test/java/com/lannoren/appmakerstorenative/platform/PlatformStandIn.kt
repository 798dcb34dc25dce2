// Stand-in for the app platform's server, which can't be had here: an okhttp3 MockWebServer
// Dispatcher that answers the three calls the subscription details screen makes (the gadget, a
// product's subscription settings, creating a subscription) from what it holds and receives.
package com.lannoren.appmakerstorenative.platform

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.ProductSubsDetails

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class PlatformStandIn : Dispatcher() {
    /** Gadget id to the gadget's fields. */
    val gadgets = mutableMapOf<Long, Map<String, Any>>()
    /** (gadget id, product id) to that product's subscription settings. */
    val subscriptionSettings = mutableMapOf<Pair<Long, Long>, ProductSubsDetails>()
    /** A signed-in user's token to the card token saved for them, null while they have none. */
    val users = mutableMapOf<String, String?>()
    /** The subscriptions created, as received, each with its new id. */
    val subscriptions = mutableListOf<JsonObject>()
    private val gson = Gson()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.substringBefore('?')
        GADGET.matchEntire(path)?.let { return json(gadgets[it.groupValues[1].toLong()]) }
        SETTINGS.matchEntire(path)?.let {
            return json(subscriptionSettings[it.groupValues[1].toLong() to it.groupValues[2].toLong()])
        }
        if (request.method == "POST" && path == SUBSCRIPTIONS) return createSubscription(request)
        return MockResponse().setResponseCode(404)
    }

    private fun createSubscription(request: RecordedRequest): MockResponse {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (token == null || token !in users) return MockResponse().setResponseCode(401)
        val subscription = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        subscription.get("stripe_token")?.let { users[token] = it.asString }
        if (users[token] == null) return json(mapOf("not_valid_token" to true))
        subscription.addProperty("id", subscriptions.size + 1)
        subscriptions.add(subscription)
        return json(subscription)
    }

    private fun json(body: Any?) =
        if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(gson.toJson(body))

    companion object {
        private val GADGET = Regex("/native/api/v19/apps/[^/]+/gadgets/(\\d+)\\.json")
        private val SETTINGS = Regex("/native/api/v19/apps/[^/]+/gadgets/(\\d+)/take_away/(\\d+)/subscription_settings")
        private const val SUBSCRIPTIONS = "/native/api/v19/apps/APP_ID/take_away/subscriptions"
    }
}
