/*
 * Validates passwords and other strings against regular expressions, and converts tag ids into an
 * 11-character dashed form or a 6-character form. Each validator needs the whole input to match,
 * not just a substring. An 18-character id must be all digits. Its last ten digits are read as a
 * decimal number and re-encoded as hex before being split into two-character groups. Inputs of any
 * other length come back unchanged.
 */
package com.calvirio.boundtick.util

import android.util.Log
import com.calvirio.boundtick.R
import java.util.regex.Pattern

//钉签相关工具类
object PrismartUtils {

    private val TAG = "PrismartUtils"

    /**
     * 是否合法的密码
     */
    fun isPassWordMatch(psw: String): Boolean {
        // 正则表达式，判断密码是否合法
        val pattern =
            "^(?=.*\\d)(?=.*[a-zA-Z])(?=.*[~!@#$%^&*])[\\da-zA-Z~!@#$%^&*]{6,18}\$"
        return matchesWhole(pattern, psw)
    }

    /**
     * 按给定规则判断密码是否合法
     */
    fun isPassWordMatchRule(psw: String, rule: String): Boolean {
        // The rule is compiled on every call, so a malformed rule throws PatternSyntaxException.
        return matchesWhole(rule, psw)
    }

    /**
     * 只能是由数字、大小写英文字母、-、_ 组成。
     */
    fun is_alphanumeric(str: String): Boolean {
        // The + quantifier requires at least one character, so an empty string returns false.
        return matchesWhole("[A-Za-z0-9_-]+", str)
    }

    /**
     * 判断是否是数字
     */
    fun isNumeric(str: String?): Boolean {
        // The * quantifier lets an empty string count as numeric.
        val pattern = Pattern.compile("[0-9]*")
        val isNum = pattern.matcher(str)
        return isNum.matches()
    }

    // 判断是否包含英文字母
    fun judgeContainsStr(cardNum: String?): Boolean {
        // Returns true if at least one ASCII letter appears anywhere in the string.
        val regex = ".*[a-zA-Z]+.*"
        val m = Pattern.compile(regex).matcher(cardNum)
        return m.matches()

    }


    /**
     * pattern 模式
     * data 字段
     * return 是否匹配
     */
    private fun matchesWhole(pattern: String, data: String): Boolean {
        //对字符进行匹配
        val p = Pattern.compile(pattern)
        val m = p.matcher(data)
        return m.matches()
    }

    //将钉签id转换成11位格式
    fun get_11_Eslid(str: String): String {
        // A 6-character id is split into pairs and suffixed: "a1b2c3" becomes "A1-B2-C3-99".
        if (str.length == 6) {
            val s1 = str.substring(0, 2)
            val s2 = str.substring(2, 4)
            val s3 = str.substring(4, 6)
            return (s1 + "-" + s2 + "-" + s3 + "-" + "99").toUpperCase()
        } else if (str.length == 11) {
            return str
        } else if (str.length == 18) {
            //18位id：取后10位数字转成16进制，16进制每两个字符一组，通过 - 连接起来。
            if (isNumeric(str)) {
                // The digit check above ensures toLong succeeds, and ten digits always fit in a
                // Long. For example, 4294967295 becomes hex "ffffffff" and then "FF-FF-FF-FF". The
                // largest value, 9999999999, gives nine hex characters, of which only the first
                // eight are used.
                val tenStr = str.substring(8, 18)
                val longvalue = tenStr.toLong()
                val ss = java.lang.Long.toHexString(longvalue)
                if (ss.length < 8) {
                    // Small values give fewer than 8 hex characters, and then the original id is
                    // returned.
                    return str
                }
                val s1 = ss.substring(0, 2)
                val s2 = ss.substring(2, 4)
                val s3 = ss.substring(4, 6)
                val s4 = ss.substring(6, 8)
                Log.i(TAG, s1 + "-" + s2 + "-" + s3 + "-" + s4)
                return (s1 + "-" + s2 + "-" + s3 + "-" + s4).toUpperCase()
            } else {
                // A non-numeric 18-character id shows an error toast and falls through to return
                // the input unchanged.
                ToastUtils.showToast(R.string.eslid_err)
            }
        }
        return str
    }

    //将钉签id转换成6位格式
    fun get_6_Eslid(str: String): String? {
        if (str.length == 6) {
            val s1 = str.substring(0, 2)
            val s2 = str.substring(2, 4)
            val s3 = str.substring(4, 6)
            // A 6-character input only changes case, so "a1b2c3" becomes "A1B2C3".
            return (s1 + s2 + s3).toUpperCase()
        } else if (str.length == 11) {
            // An 11-character id is returned as-is, not shortened to 6 characters.
            return str
        } else if (str.length == 18) {
            //18位id：取后10位数字转成16进制，取前6个字符拼接。
            if (isNumeric(str)) {
                // The last ten digits 4294967295 become hex "ffffffff", and the first six
                // characters give "FFFFFF".
                val tenStr = str.substring(8, 18)
                val longvalue = tenStr.toLong()
                val ss = java.lang.Long.toHexString(longvalue)
                if (ss.length < 6) {
                    return str
                }
                val s1 = ss.substring(0, 2)
                val s2 = ss.substring(2, 4)
                val s3 = ss.substring(4, 6)
                Log.i(TAG, s1 + s2 + s3)
                return (s1 + s2 + s3).toUpperCase()
            } else {
                ToastUtils.showToast(R.string.eslid_err)
            }
        }
        return str
    }


}
