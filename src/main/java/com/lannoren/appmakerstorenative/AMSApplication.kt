/*
 * Application subclass that, at startup, publishes itself through the static app field and builds
 * the one ApiComponent the whole process shares, using LannorenApi.BASE_URL.
 */
package com.lannoren.appmakerstorenative

import android.app.Application

import com.lannoren.appmakerstorenative.data.network.ApiComponent
import com.lannoren.appmakerstorenative.data.network.LannorenApi

class AMSApplication : Application() {
    lateinit var apiComponent: ApiComponent

    override fun onCreate() {
        super.onCreate()
        app = this
        apiComponent = ApiComponent(LannorenApi.BASE_URL)
    }

    companion object {
        lateinit var app: AMSApplication
    }
}
