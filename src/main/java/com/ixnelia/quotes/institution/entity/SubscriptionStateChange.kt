package com.ixnelia.quotes.institution.entity

/** Posted when the user subscribes to or unsubscribes from an institution of the type (1 US 13F, 2 HK). */
class SubscriptionStateChange(val institutionType: Int)
