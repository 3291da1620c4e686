/*
 * Maps each character of a name to exactly one lowercase initial, so the result is as long as the
 * input. ASCII letters pass through lowercased, and all other ASCII becomes '#'.
 */
package com.cyrorel.rent.utils.citylist;

import java.text.Collator;
import java.util.Locale;

/**
 * 汉字转拼音首字母,城市列表用它的第一个字母分组、排序。
 * 按中文排序规则(Collator, Locale.CHINA,拼音序)找出每个汉字落在哪个字母的区间里,
 * 区间从该字母拼音序最靠前的字开始(啊、芭、擦……)。
 * (ICU 的 Han-Latin 音译把"厦门"读成 sha men,会分到 S 组,所以不用它。)
 */
public class PinYinUtils {

    /**
     * Skips i, u and v, which no standard pinyin syllable starts with, so the two strings both
     * have 23 entries and are matched by index.
     */
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";

    /**
     * 如 "北京" -> "bj","厦门" -> "xm";字母原样(转小写),其它字符为 "#"
     */
    public static String getPingYin(String name) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        StringBuilder pinyin = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (c < 128) {
                pinyin.append(Character.isLetter(c) ? Character.toLowerCase(c) : '#');
                continue;
            }
            // Scans from the last range start downward and stops at the first start the character
            // does not sort before, which is the range it falls in; a character that sorts before
            // every start leaves i at -1 and gives '#'.
            int i = FIRST_CHARS.length() - 1;
            while (i >= 0 && collator.compare(String.valueOf(c), String.valueOf(FIRST_CHARS.charAt(i))) < 0) {
                i--;
            }
            pinyin.append(i < 0 ? '#' : LETTERS.charAt(i));
        }
        return pinyin.toString();
    }
}
