/*
 * Declares NewsfeedItem with an empty nested RealmNewsfeedItemWrapper class.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

class NewsfeedItem {
    class RealmNewsfeedItemWrapper
}
