/*
 * Lists the serializable navigation destinations; Editor is the only one.
 */
package com.calrivik.code

import kotlinx.serialization.Serializable

@Serializable
sealed interface Route {
    @Serializable
    data object Editor : Route
}
