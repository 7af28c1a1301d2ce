/*
 * Lists three app environments, each carrying a fixed string value read through getValue.
 * getEntries returns a kotlin EnumEntries built once from values() during class loading.
 */
package com.selsaren.lib.config;

import org.jetbrains.annotations.NotNull;

/**
 *  @desc App环境配置
 */
public enum AppEnvironment {

    AppStore("APPSTORE"),
    DecodeOfficial("OFFICIAL"),
    DecodeQA("QA"),;

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    // 私有构造函数
    AppEnvironment(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        // $ENTRIES is assigned after the constants are constructed, so getEntries must not be
        // called from the constructor.
        return $ENTRIES;
    }

    // 定义枚举项
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
