/*
 * Converts a trimmed string to toneless lowercase pinyin. Each CJK ideograph in U+4E00–U+9FA5 is
 * replaced with its first pinyin4j reading, and every other character is copied unchanged.
 */
package com.calvirio.boundtick.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    //传入中文  返回拼音
    public static String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat(); //初始化输出的格式
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE); //小写 还是 大写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//声调
        // ü is written as v, e.g. 女 becomes "nv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V); //u
        char[] strChar = src.trim().toCharArray(); //把字符串转成 字符数组
        StringBuilder pingyin = new StringBuilder();
        try {
            for (char c : strChar) {
                // Syllables are appended with no separator and mixed text keeps its other
                // characters, e.g. "中国A" gives "zhongguoA".
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {//如果c为中文字符则不会空
                    pingyin.append(PinyinHelper.toHanyuPinyinStringArray(c, format)[0]);//第一个音；亮出所有发音则为数组
                } else {
                    pingyin.append(c);
                }

            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            // If the format combination is rejected, the loop stops early and the text converted
            // up to that point is returned.
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }

        return pingyin.toString();
    }

}
