/*
 * Calls every gadget view offers its presenter: progress on and off, and errors.
 */
package com.lannoren.appmakerstorenative.base

interface GadgetMvpView {
    fun startProgress()
    fun stopProgress(success: Boolean)
    fun showError(message: String)
}
