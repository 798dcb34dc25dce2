/*
 * Declares NotificatorTemplate, a model class whose body is empty.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator.model

class NotificatorTemplate
