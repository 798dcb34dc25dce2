/*
 * Declares RequestAccessModel, a class that has no members defined.
 */
package com.lannoren.appmakerstorenative.data.entity

class RequestAccessModel
