/*
 * Unchecked wrapper that passes its message and cause straight to RuntimeException.
 */
package com.cyrorel.rent.service.download.exception;

/**
 * 未知错误
 */

public class CustomizeException extends RuntimeException {
    public CustomizeException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
