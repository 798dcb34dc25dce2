/*
 * Declares FormResult among the program entities as a memberless class.
 */
package com.lannoren.appmakerstorenative.data.entity.program

class FormResult
