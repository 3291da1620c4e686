/*
 * Holds app-wide constants: a hotline number, the shared-preferences file name, a cache name,
 * location interval and distance values, a fragment tag, network timeouts and a permission-related
 * code. SP_FILE is the only field that is not final, and GlobalApplication reads it once at
 * startup to build SPUtils.
 */
package com.cyrorel.rent.app;

public class Constants {
    public static final String HOT_PHONE_NUMBER = "4001234567";
    //sp
    public static String SP_FILE = "spFiles";
    public static final String CACHE_RETROFIT = "cache";
    public static final long LOCATION_TIME = 3000;
    public static final float LOCATION_DISTANCE = 0;
    //first fragment
    public static final String FIRST_FRAGMENT = "first_fragment";
    // 网络超时
    public static final int READ_TIMEOUT = 30;
    public static final int CONNECT_TIMEOUT = 30;
    /******************************************************************权限*************************************************************/
    public static final int BAIDU_READ_PHONE_STATE =1;

}
