/*
 * Orders SortItems by their pinyin strings. When exactly one of the two starts with '#', that one
 * is greater; otherwise String.compareTo decides. Both pinyin values must be non-null.
 */
package com.cyrorel.rent.utils.citylist;

import java.util.Comparator;

/**
 * 按拼音排序,"#" 开头的排在最后
 */
public class PinyinComparator implements Comparator<SortItem> {

    @Override
    public int compare(SortItem a, SortItem b) {
        boolean aOther = a.getPinyin().startsWith("#");
        boolean bOther = b.getPinyin().startsWith("#");
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        return a.getPinyin().compareTo(b.getPinyin());
    }
}
