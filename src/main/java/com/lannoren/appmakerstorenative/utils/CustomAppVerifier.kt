package com.lannoren.appmakerstorenative.utils

// Compares this build's application id against the ids of custom-built apps.
object CustomAppVerifier {
    /**
     * Both operands are string literals, so each check's result is fixed per build.
     */
    fun isWeGou() = "com.example.hostbuild" == "com.example.shopalpha"
    fun isSushiPanda() = "com.example.hostbuild" == "com.example.shopbeta"
    fun isFoN() = "com.example.hostbuild" == "com.example.shopgamma"
}
