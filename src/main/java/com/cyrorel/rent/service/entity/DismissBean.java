/*
 * Its only field is messcode, which is null when the reply has none.
 */
package com.cyrorel.rent.service.entity;

/**
 * 只带结果码的通用回复(收藏、取消订单、退款、评价、反馈等)
 */
public class DismissBean extends BaseBean {
    private String messcode;

    public String getMesscode() {
        return messcode;
    }
}
