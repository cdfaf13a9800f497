/*
 * Carries integer data and result values, a message and a settable itemPositon, each defaulting to
 * zero or empty.
 */
package com.ixnelia.quotes.institution.entity

data class SubscriptionsResult(val data: Int = 0,
                               val msg: String = "",
                               val result: Int = 0,
                               var itemPositon: Int = 0)
