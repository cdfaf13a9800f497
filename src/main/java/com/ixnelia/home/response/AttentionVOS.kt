/*
 * Immutable broker fields plus a mutable checked flag defaulting to false, on a BaseObservable
 * base.
 */
package com.ixnelia.home.response

import androidx.databinding.BaseObservable

data class AttentionVOS(
    val brokerId: Int,
    val code: String,
    val isAuthentication: Int,
    val logo: String,
    val nameFull: String,
    var checked : Boolean = false
): BaseObservable() {

}
