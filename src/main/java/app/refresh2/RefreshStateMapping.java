/*
 * At class load, builds a table from RefreshState ordinal to branch numbers 1 through 5 for switch
 * dispatch; states not listed keep 0. Each entry catches NoSuchFieldError, so a missing constant
 * leaves its slot at 0 instead of failing class initialization.
 */
package app.refresh2;

import app.refresh.RefreshState;

public abstract class RefreshStateMapping {

    // switch 映射：RefreshState 序号 -> 分支编号
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length, so every ordinal of the loaded enum has a slot.
        int[] mapping = new int[RefreshState.values().length];
        try {
            mapping[RefreshState.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RefreshState.PullDownToRefresh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RefreshState.ReleaseToRefresh.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RefreshState.RefreshReleased.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RefreshState.Refreshing.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }

}
