package com.cyrorel.rent.service.entity;

/**
 * 预定结果:生成的订单
 */
public class ReserveBean extends BaseBean {
    private String messcode;
    private String message;
    private OrderInfoDtoBean orderInfoDto;

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public OrderInfoDtoBean getOrderInfoDto() {
        return orderInfoDto;
    }

    public void setOrderInfoDto(OrderInfoDtoBean orderInfoDto) {
        this.orderInfoDto = orderInfoDto;
    }

    public static class OrderInfoDtoBean extends BaseBean {
        private Long soiId;

        public Long getSoiId() {
            return soiId;
        }

        public void setSoiId(Long soiId) {
            this.soiId = soiId;
        }
    }
}
