/*
 * Holds its own constant int id for app_name, distinct from the value in R.
 */
package com.synelio.repository.speechinteraction;

/**
 * 此类非原生R文件
 */
public final class R2 {

    public static final class string {
        public static final int app_name = 2132082689;
    }
}
