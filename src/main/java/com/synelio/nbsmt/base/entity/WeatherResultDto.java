/*
 * Pairs the success flag with a WeatherDto; each keeps its default until deserialization sets it.
 */
package com.synelio.nbsmt.base.entity;

/**
 * Reply of the weather request.
 */
public class WeatherResultDto {

    private boolean success;
    private WeatherDto result;

    public boolean isSuccess() {
        return success;
    }

    public WeatherDto getResult() {
        return result;
    }
}
