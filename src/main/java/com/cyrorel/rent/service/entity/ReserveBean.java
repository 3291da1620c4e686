/*
 * Holds a booking reply: a status code and the order that was created.
 */
package com.cyrorel.rent.service.entity;

/**
 * 预定结果:生成的订单
 */
public class ReserveBean extends BaseBean {
    private String messcode;
    private OrderInfoDtoBean orderInfoDto;

    public String getMesscode() {
        return messcode;
    }

    public OrderInfoDtoBean getOrderInfoDto() {
        return orderInfoDto;
    }

    public static class OrderInfoDtoBean extends BaseBean {
        /**
         * The id is a boxed Long, so it reads as null when unset; unboxing it into a long would
         * then throw NullPointerException.
         */
        private Long soiId;

        public Long getSoiId() {
            return soiId;
        }
    }
}
