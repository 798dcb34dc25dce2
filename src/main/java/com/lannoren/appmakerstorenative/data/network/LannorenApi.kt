/*
 * Declares the blocking HTTP contract that a Retrofit 1 RestAdapter turns into a client for the
 * app's backend: each abstract function or annotated property getter maps to one request, and the
 * value it returns is the parsed response body. Almost every path embeds APP_UID through a
 * compile-time string template, so one build talks to one app's resources, and most gadget calls
 * also take the added widget id as a path segment. Because the methods are synchronous, each call
 * blocks its thread until the response arrives, and failures surface as exceptions, not as return
 * values.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel
import com.lannoren.appmakerstorenative.data.entity.Captcha
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse
import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse
import com.lannoren.appmakerstorenative.data.entity.PromoCarts
import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel
import com.lannoren.appmakerstorenative.data.entity.SearchItem
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrdersResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel
import com.lannoren.appmakerstorenative.data.entity.program.FormResult
import com.lannoren.appmakerstorenative.data.entity.program.Participation
import com.lannoren.appmakerstorenative.data.entity.program.Program
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.request.CreateEmailListItemRequest
import com.lannoren.appmakerstorenative.data.realm.AppPublishData
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.realm.InfoRating
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.booking.BookingDayJson
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedComment
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedFollowing
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedMember
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorLog
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorTemplate
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse
import com.google.gson.JsonObject

import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.Field
import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.GET
import retrofit.http.Headers
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query
import retrofit.http.QueryMap
import retrofit.mime.MultipartTypedOutput

interface LannorenApi {

    /**
     * Fetches the country list in one response; no paging or filter parameters are sent.
     */
    @GET("/native/api/v19/countries.json")
    fun getCountryItems(): Country.CountryList

    /**
     * Both query values are optional: a null session id or widget id list is simply not sent, so
     * calling with two nulls requests the plain app document.
     */
    @GET("/native/api/v19/apps/$APP_UID.json")
    fun getAppContent(
        @Query("session_id") sessionId: String?,
        @Query("added_widget_ids") widgetIds: String?
    ): RealmAppContent

    @get:GET("/native/api/v19/apps/$APP_UID/credentials.json")
    val appCredentials: AppCredentials

    /**
     * Also a property getter, so each read issues a request; the platform segment of the path is
     * fixed to android.
     */
    @get:GET("/native/api/v19/apps/$APP_UID/publish_datas/android.json")
    val appPublishData: AppPublishData

    /**
     * The JSON headers are added to this GET as given; year, month and day are nullable queries,
     * so passing null for all three sends no date parameters and leaves the choice of day to the
     * server.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/booking/day.json")
    fun getBooking(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("year") year: Int?,
        @Query("month") month: Int?,
        @Query("day") day: Int?
    ): BookingDayJson

    /**
     * Not scoped by APP_UID; latitude and longitude travel as strings, so callers decide their
     * formatting, and any of the three values left null is omitted from the URL.
     */
    @GET("/native/api/v19/forecast/ten_days.json")
    fun getForecastItem(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("locale") locale: String?
    ): ForecastItem

    /**
     * Every entry of the query map is appended as its own query parameter, which lets one method
     * serve gadgets that need different filter sets.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{gadget-id}.json")
    fun getGadget(
        @Path("gadget-id") gadgetId: Long,
        @QueryMap queryMap: Map<String, String>?
    ): RealmGadget

    /**
     * Property getter again: reading appStatusRequest is itself the status request.
     */
    @get:GET("/native/api/v19/apps/$APP_UID/status.json")
    val appStatusRequest: RealmAppStatus

    /**
     * Uses the same URL template as getTakeAwayGadgetItem; the two differ only in the type the
     * response is parsed into, so the caller must pick the one matching the gadget kind.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getInformationGadgetItem(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("item-id") itemId: Long
    ): RealmInformationItem

    /**
     * No session or token parameter is declared on this or the check call, so which user "me"
     * resolves to is not decided by anything in this interface.
     */
    @get:GET("/native/api/v19/apps/$APP_UID/end_users/me.json")
    val loginUserItem: RealmUser

    /**
     * The check result comes back as a raw JsonObject, so the caller reads its fields by name.
     */
    @get:GET("/native/api/v19/apps/$APP_UID/end_users/me/check.json")
    val isUserExists: JsonObject

    /**
     * The period string is inserted into the path before .json, so a value such as week produces
     * .../period/week.json; it must be non-null because it is a path value.
     */
    @GET("/native/api/v19/apps/$APP_UID/end_users/orders/period/{period}.json")
    fun getOrderHistory(
        @Path("period") period: String?
    ): TakeAwayOrdersResponse

    /**
     * Both ids are path segments and are required; the list comes wrapped in
     * RealmAparatItemsWrapper.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/aparat/channel/{id}.json")
    fun getAparatVideos(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("id") channelId: Long
    ): RealmAparatItem.RealmAparatItemsWrapper

    /**
     * Only the widget id is sent; no paging or session parameter applies here.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/promo/datas.json")
    fun getPromoContent(
        @Path("added-widget-id") addedWidgetId: Long
    ): RealmPromoContent

    /**
     * The session id is a query value, so passing null requests the stamp items without it.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/stamp/items.json")
    fun getStampItems(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("session_id") sessionId: String?
    ): StampResponse

    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/datas.json")
    fun getTakeAwayGadgetItems(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("category_id") categoryId: Long?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("search[text]") searchQuery: String?,
        @Query("scope") allLevels: String?,
        @Query("load") elementType: String?
    ): TakeAwayGadgetItemWrapper

    /**
     * Overload of the call above without a widget id: it searches take-away data across the whole
     * app, and Kotlin picks this version because its parameter list differs.
     */
    @GET("/native/api/v19/apps/$APP_UID/ta_datas_search.json")
    fun getTakeAwayGadgetItems(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("search[text]") searchQuery: String?
    ): TakeAwayGadgetItemWrapper

    /**
     * Shares its URL with getInformationGadgetItem but parses the body as a take-away item.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getTakeAwayGadgetItem(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("item-id") itemId: Long
    ): RealmTakeAwayItem

    /**
     * The sequence string becomes a path segment, so it selects which neighbouring category set is
     * returned; per_page is optional and omitted when null.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/categories/{category-id}/{next-or-prev}.json")
    fun getTakeAwayNextCategoryItems(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("category-id") categoryId: Long,
        @Path("next-or-prev") sequence: String,
        @Query("per_page") perPage: Int?
    ): RealmTakeAwayItem

    /**
     * Fetches one category by id, parsed into the same RealmTakeAwayItem type used for items.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/categories/{category-id}.json")
    fun getTakeAwaCategoryById(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("category-id") categoryId: Long
    ): RealmTakeAwayItem

    /**
     * Like the category navigation call, but steps from an item; sequence is required because it
     * is part of the path.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/datas/{item-id}/{next-or-prev}.json")
    fun getTakeAwayNextItem(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("item-id") itemId: Long,
        @Path("next-or-prev") sequence: String
    ): RealmTakeAwayItem

    /**
     * Returns the tab layout for a take-away gadget in a single TakeAwayTabsGadgetItems object.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/tabs.json")
    fun getTakeAwayTabsItems(
        @Path("added-widget-id") addedWidgetId: Long
    ): TakeAwayTabsGadgetItems

    /**
     * Goes through the backend's /proxy/twitter route instead of an APP_UID path; the API path and
     * screen name are bracketed query keys, and either is left out when null.
     */
    @GET("/proxy/twitter")
    fun getTwitterItemResponseList(
        @Query("twitter_api[path]") twitterApiPath: String?,
        @Query("twitter_api[params][screen_name]") userName: String?
    ): TwitterResponse.TwitterResponseList

    @GET("/api_captcha/new.json")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun getCaptcha(
        @Query("api_session_token") apiSessionToken: String?
    ): Captcha

    /**
     * Form-encoded: every map entry is sent as one form field, so the caller's map keys must
     * already match the names the form endpoint expects.
     */
    @FormUrlEncoded
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/form_editor/create_result.json")
    fun formEditorSendRequest(
        @Path("added-widget-id") addedWidgetId: Long,
        @FieldMap fields: Map<String, String>?
    ): Void

    /**
     * Same form-map pattern as the form editor; this path has no .json suffix, unlike most others
     * in the events group.
     */
    @FormUrlEncoded
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/events/create")
    fun eventsCreateAttendee(
        @Path("added-widget-id") addedWidgetId: Long,
        @FieldMap fields: Map<String, String>?
    ): Void

    /**
     * The event id and widget id are required path values; uuid is optional and dropped when null.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/events/{eventId}/attends.json")
    fun eventsAllAttends(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("eventId") eventId: Long,
        @Query("uuid") uuid: String?
    ): EventsAllAttendsResponse

    /**
     * Both form fields are nullable, and Retrofit omits a null field from the body rather than
     * sending an empty value.
     */
    @FormUrlEncoded
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/events/refuse.json")
    fun eventsRefusedAttend(
        @Path("added-widget-id") addedWidgetId: Long,
        @Field("id") attendId: Long?,
        @Field("uuid") uuid: String?
    ): EventsRefuseAttendResponse

    /**
     * The request id travels as a query value here, not in the path, and the reply is parsed as a
     * list of statuses.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/events/check_status.json")
    fun eventsCheckGuestStatus(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("id") requestId: Long,
        @Query("uuid") uuid: String?
    ): EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList

    /**
     * Sends the booking as a JSON body; the JsonObject is built by the caller, so its shape is not
     * checked here.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/booking/create.json")
    fun createBooking(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: JsonObject
    ): Void

    /**
     * Creates a delivery location from a caller-built JsonObject and returns the stored location.
     */
    @POST("/native/api/v19/apps/$APP_UID/end_users/locations.json")
    fun createDeliveryLocation(
        @Body deliveryLocation: JsonObject
    ): DeliveryLocation

    /**
     * Lists all saved delivery locations of the current end user without paging.
     */
    @GET("/native/api/v19/apps/$APP_UID/end_users/locations.json")
    fun getDeliveryLocations(): DeliveryLocation.DeliveryLocationList

    /**
     * The DELETE response is still parsed as a DeliveryLocation.
     */
    @DELETE("/native/api/v19/apps/$APP_UID/end_users/locations/{id}.json")
    fun removeDeliveryLocation(
        @Path("id") locationId: Long
    ): DeliveryLocation

    /**
     * Updates the location named by the path id; the JsonObject body carries the new values.
     */
    @PUT("/native/api/v19/apps/$APP_UID/end_users/locations/{id}.json")
    fun updateDeliveryLocation(
        @Path("id") locationId: Long,
        @Body deliveryLocation: JsonObject
    ): DeliveryLocation

    /**
     * Sends a single form field whose key contains brackets; a null email leaves the body without
     * that field.
     */
    @FormUrlEncoded
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/email/datas.json")
    fun createEmailListItem(
        @Path("added-widget-id") addedWidgetId: Long,
        @Field("email_data[email]") email: String?
    ): CreateEmailListItemRequest

    /**
     * Same PUT URL as updateEventsItem: this variant sends a multipart body for image uploads
     * while the other sends JSON, so the body type decides the request's content type.
     */
    @PUT("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItemImage(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("item-id") itemId: Long,
        @Body body: MultipartTypedOutput
    ): RealmEventsItem

    @PUT("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItem(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("item-id") itemId: Long,
        @Body body: JsonObject
    ): RealmEventsItem

    /**
     * Creates a guest list entry from a JSON body and returns it parsed as an events item.
     */
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/guestlist.json")
    fun createEventsItem(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: JsonObject
    ): RealmEventsItem

    /**
     * Creates an information item from a JSON body for the given widget.
     */
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/information.json")
    fun createInformationItem(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: JsonObject
    ): RealmInformationItem

    /**
     * Uses POST to an update path, and shares it with updateInformationItem; only the multipart
     * versus JSON body differs.
     */
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItemImage(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("item-id") itemId: Long,
        @Body body: MultipartTypedOutput
    ): RealmInformationItem

    /**
     * JSON counterpart of the image update above, to the same URL.
     */
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItem(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("item-id") itemId: Long,
        @Body body: JsonObject
    ): RealmInformationItem

    /**
     * The post to delete is chosen by a query value, not a path segment; the result is typed Any,
     * so callers get whatever the converter builds and cannot rely on a concrete type.
     */
    @DELETE("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/remove_post")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun removeNewsfeedPost(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("post_id") postId: Long
    ): Any

    /**
     * Unlike the removal call, the post id for an update must be inside the JSON body, because the
     * path carries only the widget id.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @PUT("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/update_post")
    fun updateNewsfeedPost(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: JsonObject
    ): Any

    /**
     * Calls the current_user_followers endpoint; page and per_page are non-null Int values, so
     * they are always sent.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/current_user_followers")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun getAllFollowings(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<NewsfeedMember>

    /**
     * Returns the current user's own posts, one page per call as chosen by page and per_page.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/current_user_posts")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun getMyNewsfeedItems(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<NewsfeedItem>

    /**
     * Returns posts from all members, one page per call.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/all_posts")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun getNewsfeedItems(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<NewsfeedItem>

    /**
     * Same endpoint as getNewsfeedFollowerItems, but the response is left untyped as Any.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/followers_posts.json")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun getNewsfeedFollowerPosts(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Any

    /**
     * Typed version of the followers_posts call: the same request, parsed into a list of
     * NewsfeedItem.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/followers_posts.json")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun getNewsfeedFollowerItems(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<NewsfeedItem>

    /**
     * Pages through all members; the paging values are required Int arguments.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/all_members")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun getAllMembers(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<NewsfeedMember>

    /**
     * The name filter is nullable and dropped when null, while paging values are always sent.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/search_users")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun searchMembers(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<NewsfeedMember>

    /**
     * Same shape as searchMembers but against the search_followers endpoint.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/search_followers")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun searchFollowings(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<NewsfeedMember>

    /**
     * The response body is parsed directly into a Boolean, so the endpoint must reply with a bare
     * JSON true or false.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/is_following")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun isFollowing(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("followed_by_id") followedById: Long,
        @Query("follower_id") followerId: Long
    ): Boolean

    /**
     * The follow pair is sent as a typed NewsfeedFollowing body; calling it twice for the same
     * pair flips the state back, as the toggle route implies.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/toggle_follow")
    fun toggleFollow(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: NewsfeedFollowing
    ): Any

    /**
     * Returns the updated post in a wrapper, so the caller can refresh its like state from the
     * reply.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/toggle_like")
    fun toggleNewsfeedPostLike(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: JsonObject
    ): NewsfeedItem.RealmNewsfeedItemWrapper

    /**
     * Creates a post from a caller-built JSON body; the response is typed Void, so nothing from
     * the body is returned.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/create_post")
    fun createNewsfeedPost(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: JsonObject
    ): Void

    /**
     * Returns the created comment, which lets the caller append it without refetching the post.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/create_comment")
    fun createNewsfeedPostComment(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: JsonObject
    ): NewsfeedComment

    /**
     * Creates a message template and returns the stored template.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_templates")
    fun createNotificatorTemplate(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: JsonObject
    ): NotificatorTemplate

    /**
     * Deletes the template named by the path id; the reply is typed Any.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @DELETE("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_templates/{id}")
    fun removeNotificatorTemplate(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("id") templateId: Long
    ): Any

    /**
     * Pages through message templates with required page and per_page values.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_templates")
    fun getAllNotificatorTemplates(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<NotificatorTemplate>

    /**
     * Records a message log entry from a JSON body and returns it.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_logs")
    fun createNotificatorLog(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body body: JsonObject
    ): NotificatorLog

    /**
     * Pages through message logs in the same way as templates.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_logs")
    fun getAllNotificatorLogs(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<NotificatorLog>

    /**
     * The rating is posted against one information item; both ids are required path values.
     */
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/information/{item-id}/ratings/create.json")
    fun createRating(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("item-id") itemId: Long,
        @Body body: JsonObject
    ): InfoRating

    /**
     * The reply to an access request is parsed as ErrorResponse, so callers check that object for
     * an error.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/end_users/request_access.json")
    fun requestAccess(
        @Body requestAccessModel: RequestAccessModel
    ): ErrorResponse

    /**
     * Sits outside the /native/api prefix and is not scoped by APP_UID; the body and reply follow
     * the JSON-RPC request and response types.
     */
    @POST("/pm_api/gcm_registration")
    fun registerForPushes(
        @Body body: JsonRpcRequest
    ): JsonRpcResponse

    /**
     * Lists every program of the gadget in one ProgramsList.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/program/datas.json")
    fun getPrograms(
        @Path("added-widget-id") addedWidgetId: Long
    ): Program.ProgramsList

    /**
     * Same list type as getPrograms, but from the my_list endpoint.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/program/datas/my_list.json")
    fun getUserPrograms(
        @Path("added-widget-id") addedWidgetId: Long
    ): Program.ProgramsList

    /**
     * The code query is optional and omitted when null; the program id is a required path value.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/program/datas/{program_data_id}.json")
    fun getProgramDetails(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("program_data_id") programId: Long,
        @Query("code") code: String?
    ): Program

    /**
     * Advances a program by one step; the JSON body carries the step data and the reply is the
     * updated participation.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @PUT("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/program/datas/{program_data_id}/next_step.json")
    fun moveProgramToNextStep(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("program_data_id") programId: Long,
        @Body body: JsonObject
    ): Participation

    /**
     * Reads the promo cart for the session token given as a query value.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/promo/carts.json")
    fun promoShowCartItems(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("api_session_token") apiSessionToken: String?
    ): PromoCarts

    /**
     * Looks up a program by code alone, with no program id in the path.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/program/datas/by_code.json")
    fun getProgramByCode(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("code") code: String?
    ): Program

    /**
     * Lists all participations for the gadget without paging.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/program/participations.json")
    fun getProgramParticipations(
        @Path("added-widget-id") addedWidgetId: Long
    ): Participation.ParticipationsList

    /**
     * Saves a step form; the participation and step ids are both path values and must be non-null.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @PUT("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/save_form.json")
    fun saveProgramStep(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("participation_id") participationId: Long,
        @Path("step_id") stepId: Long,
        @Body body: JsonObject
    ): FormResult

    /**
     * The participation id is declared nullable, but as a path value it must not be null when
     * called, because Retrofit rejects a null path argument.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/program/participations/{participation_id}.json")
    fun getProgramParticipation(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("participation_id") participationId: Long?
    ): Participation

    /**
     * Same participation and step path as saveProgramStep but with POST to send_form; the reply is
     * typed Void.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/send_form.json")
    fun sendProgramFormResultsToUser(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("participation_id") participationId: Long,
        @Path("step_id") stepId: Long,
        @Body body: JsonObject
    ): Void


    // LOGIN
    @POST("/native/api/v19/apps/$APP_UID/end_users/signin.json")
    fun endUserLogin(@Body loginModel: LoginModel): RealmUser

    /**
     * The JSON body is built by the caller; this interface does not fix its field names.
     */
    @POST("/native/api/v19/apps/$APP_UID/end_users/reset_password.json")
    fun resetPassword(@Body body: JsonObject): Void

    /**
     * Uses a separate forgot_password endpoint from reset_password, each taking its own
     * JsonObject.
     */
    @POST("/native/api/v19/apps/$APP_UID/end_users/forgot_password.json")
    fun restorePassword(@Body body: JsonObject): Void

    /**
     * Sends a SignUpModel and returns the created user.
     */
    @POST("/native/api/v19/apps/$APP_UID/end_users/signup.json")
    fun endUserSignUp(@Body loginModel: SignUpModel): RealmUser

    /**
     * Reuses SignUpModel as the body of a profile update, sent with PUT, and returns the updated
     * user.
     */
    @PUT("/native/api/v19/apps/$APP_UID/end_users/me/update.json")
    fun endUserUpdate(@Body loginModel: SignUpModel): RealmUser

    /**
     * Posts to the confirm endpoint; per the Kotlin name, this asks for a new code.
     */
    @POST("/native/api/v19/apps/$APP_UID/end_users/me/confirm.json")
    fun requestNewSmsCode(@Body body: JsonObject): Void

    /**
     * Submits the SMS code to the confirm/sms endpoint; nothing comes back in the body.
     */
    @POST("/native/api/v19/apps/$APP_UID/end_users/me/confirm/sms.json")
    fun confirmUserSms(@Body body: JsonObject): Void

    /**
     * Uses PUT with a caller-built JSON body.
     */
    @PUT("/native/api/v19/apps/$APP_UID/end_users/me/change_password.json")
    fun changePassword(@Body body: JsonObject): Void

    /**
     * The provider string becomes a path segment, so it chooses which link endpoint is hit; the
     * reply is parsed as a SocialModel.
     */
    @PUT("/native/api/v19/apps/$APP_UID/end_users/authentications/link/{provider}.json")
    fun linkEndUserAuthentication(
        @Path("provider") provider: String,
        @Body socialModel: SocialModel
    ): SocialModel

    /**
     * DELETE with only the provider in the path; no body is sent.
     */
    @DELETE("/native/api/v19/apps/$APP_UID/end_users/authentications/unlink/{provider}.json")
    fun unlinkEndUserAuthentication(
        @Path("provider") provider: String
    ): SocialModel

    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/stamp/create.json")
    fun createStamp(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("stamp_data_id") id: Long,
        @Query("session_id") sessionId: String?,
        @Body body: JsonObject
    ): StampResponse.StampCreate

    /**
     * A null id is omitted from the query string, so the request then carries only the session id
     * and the body.
     */
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/stamp/clear.json")
    fun clearStamp(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("stamp_data_id") id: Long?,
        @Query("session_id") sessionId: String?,
        @Body body: JsonObject
    ): StampResponse.StampCreate

    /**
     * The item type string and id are both path segments, so a type value such as product and id 5
     * yield .../cart/product/5.json.
     */
    @DELETE("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/{item-type}/{item-id}.json")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun takeAwayRemoveItemFromCart(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("item-type") itemType: String,
        @Path("item-id") itemId: Long,
        @Query("api_session_token") apiSessionToken: String?
    ): ErrorResponse

    /**
     * The return type is nullable, so the caller must handle a null result as well as a thrown
     * failure.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/midtrans/token.json")
    fun takeAwayGetMidtransToken(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("api_session_token") sessionToken: String?
    ): TakeAwayPaymentFragment.MidtransResponse?

    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/orders/{order-id}/reorder.json")
    fun takeAwayReorder(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("order-id") orderId: Long,
        @Body jsonObject: JsonObject
    ): TakeAwayOrder

    /**
     * Fetches the current cart for the given session token, parsed as an order.
     */
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayShowCartItems(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("api_session_token") apiSessionToken: String?
    ): TakeAwayOrder

    /**
     * Form-encoded with only an Accept header; the session token travels as a form field, not a
     * query value.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/request_invoice.json")
    fun takeAwayRequestInvoice(
        @Path("added-widget-id") addedWidgetId: Long,
        @Field("api_session_token") apiSessionToken: String?
    ): ErrorResponse

    /**
     * Sends the Stripe token and session token as form fields; either is left out when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/stripe.json")
    fun takeAwayStripePurchase(
        @Path("added-widget-id") addedWidgetId: Long,
        @Field("stripe_token") stripeToken: String?,
        @Field("api_session_token") apiSessionToken: String?
    ): ErrorResponse

    /**
     * Sends only the session token; the server handles payment by points.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/points.json")
    fun takeAwayPointsPurchase(
        @Path("added-widget-id") addedWidgetId: Long,
        @Field("api_session_token") apiSessionToken: String?
    ): ErrorResponse

    /**
     * The field map is non-null here, and each of its entries becomes a form field of the process
     * request.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/process.json")
    fun takeAwayProcessOrder(
        @Path("added-widget-id") addedWidgetId: Long,
        @FieldMap fields: Map<String, String>
    ): ErrorResponse

    /**
     * Confirms a PayPal order with its identifier and the session token as form fields.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/confirm.json")
    fun takeAwayConfirmPaypalOrder(
        @Path("added-widget-id") addedWidgetId: Long,
        @Field("identifier") paypalIdentifier: String?,
        @Field("api_session_token") apiSessionToken: String?
    ): ErrorResponse

    /**
     * The form key "[vipps]fallback" is used as written; the nullable reply must be checked before
     * use.
     */
    @FormUrlEncoded
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/vipps.json")
    fun takeAwayVippsPurchase(
        @Path("added-widget-id") addedWidgetId: Long,
        @Field("api_session_token") sessionToken: String?,
        @Field("[vipps]fallback") fallback: String?,
        @Field("phone") phone: String?
    ): TakeAwayPaymentFragment.VippsResponse?

    @PUT("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayUpdateCartItems(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body entity: TakeAwayUpdateCartEntity
    ): Void

    /**
     * Sends the cart line as a typed JSON body and returns the cart response.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/items.json")
    fun takeAwayAddToCart(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body request: TakeAwayAddToCartEntity
    ): TakeAwayAddToCartResponse

    /**
     * Same body and reply types as takeAwayAddToCart, but the product id is in the path.
     */
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/add.json")
    fun takeAwayAddToCartFast(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("product-id") productId: Long,
        @Body request: TakeAwayAddToCartEntity
    ): TakeAwayAddToCartResponse

    /**
     * DELETE with the product in the path and the session token as an optional query value.
     */
    @DELETE("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/remove.json")
    fun takeAwayRemoveFromCartFast(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("product-id") productId: Long,
        @Query("api_session_token") apiSessionToken: String?
    ): TakeAwayAddToCartResponse

    /**
     * Posts a device registration body built by the caller; the reply is typed Any.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/end_users/register_device")
    fun saveFIRToken(
        @Body body: JsonObject
    ): Any

    /**
     * Both search bounds are optional queries; sending neither requests the calendar data with no
     * date range.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas.json")
    fun calendarListData(
        @Path("added-widget-id") addedWidgetId: Long,
        @Query("search[start_at]") searchStartAt: String?,
        @Query("search[end_at]") searchEndAt: String?
    ): CalendarDataModel.CalendarDataList

    /**
     * The calendar data id is a Long path value here, while edit and remove take it as a String.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @GET("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarGetData(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("calendar-data-id") calendarDataId: Long
    ): CalendarDataModel.CalendarData

    /**
     * The CalendarDataModel is sent as JSON and the stored entry comes back as CalendarData.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @POST("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas.json")
    fun calendarCreateData(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body calendarDataModel: CalendarDataModel
    ): CalendarDataModel.CalendarData

    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @PUT("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarEditData(
        @Path("added-widget-id") addedWidgetId: Long,
        @Body calendarDataModel: CalendarDataModel,
        @Path("calendar-data-id") calendarDataId: String
    ): CalendarDataModel.CalendarData

    /**
     * The id is declared String?, yet as a path value it must be non-null at call time.
     */
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    @DELETE("/native/api/v19/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarRemoveData(
        @Path("added-widget-id") addedWidgetId: Long,
        @Path("calendar-data-id") calendarDataId: String?
    ): Void

    /**
     * Sends the search text as the bracketed key q[text]; a null query drops the parameter
     * entirely.
     */
    @GET("/native/api/v19/apps/$APP_UID/datas_search.json")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun getSearchItems(
        @Query("q[text]") query: String?
    ): SearchItem.SearchItemsList

    /**
     * Holds the values spliced into the URLs above; APP_UID must stay const because annotation
     * arguments must be compile-time constants.
     */
    companion object {
        /**
         * A computed getter, so each read builds the value again instead of storing it.
         */
        val BASE_URL: String
            get() = "https://platform.example"
        const val APP_UID = "YOUR_APP_UID"

        /**
         * The paths above write v19 as a literal, so changing this number does not change any
         * request path.
         */
        const val API_VERSION = 19
        /**
         * Copied from BASE_URL once, when the companion object is initialised.
         */
        val BASE_HTTPS_URL = BASE_URL
        /**
         * Built at compile time from a literal prefix plus APP_UID; it does not read BASE_URL, so
         * the two are kept in step only by hand.
         */
        const val BASE_APPM_DOMAIN = "https://platform.example/appm/$APP_UID"
    }
}
