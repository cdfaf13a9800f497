/*
 * Callbacks for a watchlist item's long-press pop-up; implementers supply delete, up and edit,
 * while stick-top, remark and group default to LongPressPopHelper calls on this listener.
 */
package com.ixnelia.watchlist.comm.listener

import unnamed.LongPressPopHelper

interface OnMyStockItemLongPressPopListener {
    fun onDelete();

    fun onUp();

    fun onEdit();

    fun onStickTop(isStickTop:Boolean){
        LongPressPopHelper.setPopListenerEnabled(this, isStickTop);
    }

    fun onRemark() {
        LongPressPopHelper.detachPopListener(this);
    }

    fun onGroup() {
        LongPressPopHelper.attachPopListener(this);
    }

}
