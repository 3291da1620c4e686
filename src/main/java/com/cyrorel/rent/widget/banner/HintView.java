/*
 * Contract: initView takes a length and gravity; setCurrent takes an index.
 */
package com.cyrorel.rent.widget.banner;

public interface HintView {

    void initView(int length, int gravity);

    void setCurrent(int current);

}
