package com.lanbenex.fast_ui.item_view.select.bean

/**
 * 选择项实体类
 */
data class SelectItemBean(
    var name: String,//显示名称
    var code: String,//关联已取值字段
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore other and isSelect.
     */
    var other: String? = null//其它自由取用
    var isSelect: Boolean = false//是否已选择
}
