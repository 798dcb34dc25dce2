/*
 * Unit tests that point ApiComponent at a MockWebServer and check what each client sends and how
 * its responses decode. Responses are queued in the order the calls are made, and each takeRequest
 * returns the next recorded request, so calls and takeRequest checks must come in matching order.
 * UserToken is a process-wide object, so tearDown clears it to keep the tests independent.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.CreateSubsBody
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.DropdownResult
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier

import kotlinx.coroutines.runBlocking

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiComponentTest {
    private val server = MockWebServer()
    /**
     * The component is built from the server's root URL, so the recorded paths begin at /.
     */
    private val api = ApiComponent(server.url("/").toString())

    @After
    fun tearDown() {
        // Cleared before shutdown so that a token set by one test never reaches the next.
        UserToken.token = null
        server.shutdown()
    }

    @Test
    fun lannorenApiBuildsEachRequestAsAnnotatedAndDecodesItsType() {
        val app = "/native/api/v19/apps/YOUR_APP_UID"
        // Four {} bodies for the first four calls, then a two-element array for the country list,
        // then an empty body for the form post.
        repeat(4) { server.enqueue(MockResponse().setBody("{}")) }
        server.enqueue(MockResponse().setBody("[{}, {}]"))
        server.enqueue(MockResponse())

        api.lannorenApi.getAparatVideos(3, 9)
        assertEquals("$app/gadgets/3/aparat/channel/9.json", server.takeRequest().path)
        api.lannorenApi.getTakeAwayNextCategoryItems(3, 5, "next", null)
        assertEquals("$app/gadgets/3/take_away/categories/5/next.json", server.takeRequest().path)
        // Null arguments are left out of the query, so only page and search[text] remain.
        api.lannorenApi.getTakeAwayGadgetItems(3, null, 2, null, "pizza", null, null)
        val search = server.takeRequest().requestUrl
        assertEquals("$app/gadgets/3/take_away/datas.json", search.encodedPath())
        assertEquals(setOf("page", "search[text]"), search.queryParameterNames())
        assertEquals("pizza", search.queryParameter("search[text]"))
        api.lannorenApi.createEmailListItem(4, "a@b.c")
        val form = server.takeRequest()
        assertEquals("POST $app/gadgets/4/email/datas.json", "${form.method} ${form.path}")
        // The form body is URL-encoded, so the brackets and @ appear as %5B, %5D and %40.
        assertEquals("email_data%5Bemail%5D=a%40b.c", form.body.readUtf8())

        val countries: Country.CountryList = api.lannorenApi.getCountryItems()
        assertEquals(listOf(Country::class.java, Country::class.java), countries.map { it.javaClass })
        assertEquals("/native/api/v19/countries.json", server.takeRequest().path)
        // An empty response body decodes to null here.
        assertNull(api.lannorenApi.formEditorSendRequest(4, mapOf("name" to "Ann")))
        assertEquals("name=Ann", server.takeRequest().body.readUtf8())

        // Asserts that all three CustomAppVerifier checks return false.
        assertFalse(CustomAppVerifier.isWeGou() || CustomAppVerifier.isSushiPanda() || CustomAppVerifier.isFoN())
    }

    @Test
    fun subsApiBuildsEachRequestWithTheSignedInUsersToken() = runBlocking {
        val subscriptions = "/native/api/v19/apps/APP_ID/take_away/subscriptions"
        // One settings response, then three {"id": 5} bodies for the calls that follow.
        server.enqueue(MockResponse().setBody(
            """{"plans": [{"id": 2, "name": "Weekly", "price": 9.5}],
               "custom_drop_downs": [{"name": "Size", "obligatory": true, "options": ["S", "L"]}]}"""))
        repeat(3) { server.enqueue(MockResponse().setBody("""{"id": 5}""")) }

        // The gadget id comes first and the product id second, as the path segment 7/take_away/11
        // shows.
        val settings = api.subsApi.getProductSubscriptions(7, 11).await()
        assertEquals("/native/api/v19/apps/APP_ID/gadgets/7/take_away/11/subscription_settings", server.takeRequest().path)
        assertEquals(9.5, settings.plans!![0].price)
        assertEquals(listOf("S", "L"), settings.custom_drop_downs!![0].options)

        UserToken.token = "t1"
        val body = CreateSubsBody().apply {
            plan_id = 2
            quantity = 3
            title = "Mine"
            dropdowns = listOf(DropdownResult().apply { name = "Size"; value = "L" })
        }
        // JSON numbers decode as Double into the map, so the id 5 compares as 5.0.
        assertEquals(5.0, api.subsApi.createSubscription(body).await()["id"])
        val created = server.takeRequest()
        assertEquals("POST $subscriptions", "${created.method} ${created.path}")
        assertEquals("Bearer t1", created.getHeader("Authorization"))
        // The unset stripe_token is absent from the body.
        assertEquals("""{"dropdowns":[{"name":"Size","value":"L"}],"plan_id":2,"quantity":3,"title":"Mine"}""",
            created.body.readUtf8())

        // With the token cleared, the interceptor sends the pause request without an Authorization
        // header.
        UserToken.token = null
        api.subsApi.pauseSubscription("5").await()
        val paused = server.takeRequest()
        assertEquals("PUT $subscriptions/5/pause", "${paused.method} ${paused.path}")
        assertNull(paused.getHeader("Authorization"))
    }
}
