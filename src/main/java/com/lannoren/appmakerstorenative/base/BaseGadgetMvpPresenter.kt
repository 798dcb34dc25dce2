/*
 * Shared base for gadget presenters: it holds the view from attachView until detachView, the
 * gadget id its owner sets, and the gadget fetched in the background.
 */
package com.lannoren.appmakerstorenative.base

import android.util.Log

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.data.realm.RealmGadget

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseGadgetMvpPresenter<V : GadgetMvpView> : MvpPresenter<V> {
    var view: V? = null
    var gadgetId: Long = 0
    protected var gadget: RealmGadget? = null

    override fun attachView(mvpView: V) {
        view = mvpView
    }

    override fun detachView() {
        view = null
    }

    /**
     * Loads the gadget off the main thread, as LannorenApi's calls block.
     */
    protected fun getGadgetSettings() {
        GlobalScope.launch {
            try {
                // Assigned from the coroutine's background thread; on any exception gadget keeps
                // its previous value and the failure is only logged with the id.
                gadget = AMSApplication.app.apiComponent.lannorenApi.getGadget(gadgetId, null)
            } catch (e: Exception) {
                Log.e("BaseGadgetMvpPresenter", "Gadget $gadgetId not loaded", e)
            }
        }
    }
}
