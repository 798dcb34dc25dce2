/*
 * Presenter life cycle: attach a view, report it ready, then detach it.
 */
package com.lannoren.appmakerstorenative.base

interface MvpPresenter<V> {
    fun attachView(mvpView: V)
    fun viewIsReady()
    fun detachView()
}
