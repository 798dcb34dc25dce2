/*
 * Declares an empty class with no fields, constructor parameters or members.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory

class Subscription
