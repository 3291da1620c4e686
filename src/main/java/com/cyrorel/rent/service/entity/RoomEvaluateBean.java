/*
 * Declares RoomEvaluateBean as an empty subclass of BaseBean that adds no members.
 */
package com.cyrorel.rent.service.entity;

public class RoomEvaluateBean extends BaseBean {

}
