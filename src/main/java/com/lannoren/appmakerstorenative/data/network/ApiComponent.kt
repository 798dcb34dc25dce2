/*
 * Builds two clients over one base URL: a blocking Retrofit 1 RestAdapter for LannorenApi, and a
 * Retrofit 2 client with Gson and Deferred results for SubsApi. Only the SubsApi client adds the
 * user's bearer header.
 */
package com.lannoren.appmakerstorenative.data.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.SubsApi

import okhttp3.OkHttpClient

import retrofit.RestAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both APIs on one server: the base URL is the setting that points the app at it.
 */
class ApiComponent(baseUrl: String) {
    val lannorenApi: LannorenApi = RestAdapter.Builder()
        .setEndpoint(baseUrl)
        .build()
        .create(LannorenApi::class.java)

    val subsApi: SubsApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = UserToken.token
            // The token is read on each request, so signing in or out takes effect on the next
            // call; with no token the request is sent unchanged, and token t1 gives Authorization:
            // Bearer t1.
            chain.proceed(if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(SubsApi::class.java)
}
