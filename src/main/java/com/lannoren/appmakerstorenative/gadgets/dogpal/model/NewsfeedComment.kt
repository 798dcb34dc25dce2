/*
 * Declares NewsfeedComment as a model class with an empty body.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

class NewsfeedComment
