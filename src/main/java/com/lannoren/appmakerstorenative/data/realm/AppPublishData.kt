/*
 * Declares AppPublishData, a class with no properties of its own.
 */
package com.lannoren.appmakerstorenative.data.realm

class AppPublishData
