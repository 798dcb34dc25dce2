/*
 * Declares SocialModel among the login entities, defining no members.
 */
package com.lannoren.appmakerstorenative.data.entity.login

class SocialModel
