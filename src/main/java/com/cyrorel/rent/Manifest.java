/*
 * Holds the app's one custom permission name as a string constant.
 */
package com.cyrorel.rent;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.cyrorel.rent.permission.JPUSH_MESSAGE";
  }
}
