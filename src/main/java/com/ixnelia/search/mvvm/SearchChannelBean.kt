/*
 * Holds a nullable list of channel entries for search.
 */
package com.ixnelia.search.mvvm

import java.util.ArrayList

class SearchChannelBean {
    var list: ArrayList<ListDTO>? = null

    /**
     * Every field is nullable except type, which defaults to 1.
     */
    data class ListDTO(
        var cid: String? = null,
        var img: String? = null,
        var subs: String? = null,
        var tags: ArrayList<String>? = null,
        var title: String? = null,
        var type: Int = 1
    )
}
