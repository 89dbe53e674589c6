package com.synelio.repository.base.store;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app, kept in the application's SharedPreferences file "AppConfig" so
 * they survive restarts.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * The preferences of the running application. Callers pass no context, so the application is
     * taken from the process's ActivityThread, which is set before any app code runs.
     */
    private SharedPreferences getPreferences() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The running application is not available", e);
        }
    }

    public void setStringConfig(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * The stored text, or null when the key has never been set.
     */
    public String getStringConfig(String key) {
        return getPreferences().getString(key, null);
    }

    public String getStringConfig(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void setBooleanConfig(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public Boolean getBooleanConfig(String key, Boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void setIntConfig(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public Integer getIntConfig(String key, Integer defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public void setLongConfig(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public Long getLongConfig(String key, Long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    /**
     * Removes the key, so its getters return their defaults again.
     */
    public void deleteConfig(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
