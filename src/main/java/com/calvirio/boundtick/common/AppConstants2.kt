/*
 * Holds string and integer compile-time constants in one object; each const val is inlined into
 * callers at compile time, so changing a value means recompiling every user.
 */
package com.calvirio.boundtick.common

object AppConstants2 {

    const val INTENT_RESULT = "intent_result"
    /**
     * PRISMART 状态码描述
     */
    const val PRISMART_CODE_1001 = "1001"
    /**
     * These codes are strings, not numbers, so any match against them is a string comparison.
     */
    const val PRISMART_CODE_1002 = "1002"
    const val PRISMART_CODE_1003 = "1003"
    const val PRISMART_CODE_1004 = "1004"
    const val PRISMART_CODE_1005 = "1005"
    const val PRISMART_CODE_1006 = "1006"
    const val PRISMART_CODE_1007 = "1007"
    const val PRISMART_CODE_1008 = "1008"
    const val PRISMART_CODE_1508 = "1508"
    const val PRISMART_CODE_1111 = "1111"
    const val INTENT_KEY = "intent_key"
    const val INTENT_KEY2 = "intent_key2"

    const val IS_SHOW_SELECT_GOODS = "is_show_select_goods"

    const val INTENT_KEY_MATERIAL = "intent_key_material"

    const val INTENT_KEY_WANT = "intent_key_want"

    const val INTENT_TEMPLATE_ID = "intent_template_id"

    /**
     * These are Int hex literals: 0x111 is 273, 0x222 is 546, 0x333 is 819 and 0x999 is 2457.
     */
    const val INTENT_MATERIAL = 0x111

    const val INTENT_MATERIAL_IMG = 0x222

    const val INTENT_MATERIAL_VIDEO = 0x333

    const val INTENT_REQUEST = 0x999

    /**
     * 视频/图片 分辨率设置 跳转
     */
    const val INTENT_KEY_RESOLUTION = "intent_key_resolution"

    /**
     * 视频/图片 摆放位置 跳转
     */
    const val INTENT_KEY_LOCATION = "intent_key_location"

    const val INTENT_GOODS_CONTENT_TYPE = "intent_goods_content_type"

    const val  WANT_PREVIEW = 1
    const val  WANT_LOOKALL = 2

    /**
     * 0x886 is 2182 in decimal.
     */
    const val INTENT_RESULT_FINISH = 0x886

    const val INTENT_FROM_MARKETING_PUT = "intent_from_marketing_put"

    const val INTENT_FROM_SU_GUO = "intent_su_guo"

    /**
     * A single line-feed character, with no carriage return.
     */
    const val ENTER = "\n"
}
