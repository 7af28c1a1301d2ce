/*
 * Lists the market categories in declaration order, so ordinal() follows that order from Favor at
 * 0 to Stock at 6. getEntries returns an EnumEntries built once from values().
 */
package com.selsaren.lib.config;

import org.jetbrains.annotations.NotNull;

/**
 *  @desc 市场类型
 */
public enum MarketType {

    Favor,
    Total,
    Forex,
    Crypto,
    Commodity,
    IndexPrice,
    Stock,
    ;

    MarketType() {
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
