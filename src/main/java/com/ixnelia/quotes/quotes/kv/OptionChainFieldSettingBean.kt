/*
 * Describes one option-chain table column as a draggable, serializable header entry with an id, a
 * title picked by the current language, visibility, width, and hide and special flags. Equality
 * and hashing use only the id, the base title and visibility. Two entries that differ only in
 * width, flags, localized titles or drag orientation therefore compare equal.
 */
package com.ixnelia.quotes.quotes.kv

import com.drake.brv.item.ItemDrag
import com.evdevan.comm.utils.language.LanguageUtil
import com.velverio.market.util.getDp
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import java.io.Serializable

/********
 * optionId 控件在option页面对应id
 * _title  控件名称
 * isVisibility 是否显示
 * widthDp 表格宽度对应dp
 * isCanHidden 是否可隐藏
 * chtTitle: 繁體語別時的名稱
 * enTitle: 英文語別時的名稱
 * itemOrientationDrag 拖拽方向
 * **/
data class OptionChainFieldSettingBean(
    val optionId: Int,
    private val _title: String,
    override var isVisibility: Boolean = true,
    override val widthDp: Int = getDp(75f),

    val isCanHidden: Boolean = true,
    val isSpecialField: Boolean = false,
    val isSpecialField2: Boolean = false,

    val chtTitle: String = "",
    val enTitle: String = "",

    override var itemOrientationDrag: Int = 3
) : ItemDrag, IBaseTableViewHeaderItemEntity, Serializable {

    override val title: String
        get() {
            // Returns chtTitle for the "cht" language code, enTitle for "en", and the base title
            // for any other code.
            return when (LanguageUtil.getLang()) {
                "cht" -> chtTitle
                "en" -> enTitle
                else -> _title
            }
        }

    /**
     * A non-matching type yields false; otherwise only optionId, base title and visibility are
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        val otherData = (other as? OptionChainFieldSettingBean) ?: return false
        return optionId == otherData.optionId && _title == otherData._title && isVisibility == otherData.isVisibility
    }

    /**
     * Combines the same three fields as equals with the 31 multiplier, so equal entries get equal
     * hash codes.
     */
    override fun hashCode(): Int {
        var result = optionId
        result = 31 * result + _title.hashCode()
        result = 31 * result + isVisibility.hashCode()
        return result
    }

}
