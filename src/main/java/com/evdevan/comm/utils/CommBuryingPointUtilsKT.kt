package com.evdevan.comm.utils

class CommBuryingPointUtilsKT {
    /**
     * paths lives in the companion, so every caller reads and changes the same list.
     */
    companion object {
        /**
         * 埋点路径
         */
        val paths: MutableList<String> = arrayListOf()
    }
}
