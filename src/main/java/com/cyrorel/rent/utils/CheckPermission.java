/*
 * Reports whether the camera can really be used by opening it and writing its own parameters back.
 * Any runtime failure means false.
 */
package com.cyrorel.rent.utils;

import android.hardware.Camera;

/**
 * 有的系统授权后仍然禁止相机:真正打开一次相机来判断
 */
public class CheckPermission {

    public static boolean cameraIsCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
