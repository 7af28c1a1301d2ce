/*
 * Shares one ConfigApi through a volatile static field, visible across threads.
 */
package com.selsaren.lib.config;

public final class ConfigHolder {

    public static volatile ConfigApi instance;

    public ConfigHolder() {
        super();
    }
}
