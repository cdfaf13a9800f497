/*
 * Sealed set of singleton link kinds, one object per scheme.
 */
package com.view.text.config

sealed class LinkType {
    object TEL:LinkType()
    object EMAIL:LinkType()
    object HTTP:LinkType()
    object SMS:LinkType()
    object MMS:LinkType()
    object GEO:LinkType()
}
