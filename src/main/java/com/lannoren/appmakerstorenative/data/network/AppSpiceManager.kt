/*
 * Declares AppSpiceManager, which the subscription details screen creates and hands out.
 */
package com.lannoren.appmakerstorenative.data.network

class AppSpiceManager
