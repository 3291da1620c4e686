package com.cyrorel.rent.service.entity;

import java.io.Serializable;

/**
 * 将解析后的实体类封装成基类
 */

public class BaseBean implements Serializable{


}
