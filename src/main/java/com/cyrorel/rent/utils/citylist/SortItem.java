/*
 * Plain mutable data holder with no logic of its own. The same class serves as a city entry before
 * grouping and as a letter group after it, and which fields are filled depends on that role.
 */
package com.cyrorel.rent.utils.citylist;

import java.util.ArrayList;

/**
 * 城市列表的一项:排序时是一个城市(name、pinyin、areaCode),
 * 分组后是一个字母(letter)和它下面的城市(names,共 nums 个)
 */
public class SortItem {

    private String name;
    private String pinyin;
    private String areaCode;
    private String letter;
    /**
     * Set on its own: setNames does not update it, so it matches names.size() only if the caller
     * sets both.
     */
    private int nums;
    private ArrayList<CitysBean> names;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this item.
     */
    public ArrayList<CitysBean> getNames() {
        return names;
    }

    public void setNames(ArrayList<CitysBean> names) {
        this.names = names;
    }

    public static class CitysBean {

        private String areaCode;
        private String cityName;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
