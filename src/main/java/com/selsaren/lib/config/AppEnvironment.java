package com.selsaren.lib.config;

import org.jetbrains.annotations.NotNull;

/**
 *  @desc App环境配置
 */
public enum AppEnvironment {

    /**
     * Each constant carries a fixed string that getValue returns. For example, DecodeQA gives
     * "QA".
     */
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
    public static uc.a_2 getEntries() {
        return $ENTRIES;
    }

    // 定义枚举项
    private static final uc.a_2 $ENTRIES = com.bumptech.glide.c_2.n(values());
}
