/*
 * Maps each PullState constant's ordinal to a fixed case number from 1 to 6, for example Loading
 * to 3. Each entry sits in its own try block, so a constant missing at runtime is skipped and its
 * slot stays 0 instead of stopping class initialization.
 */
package player.state;

import refresh.PullState;

public abstract class PlayStateSwitchMap {
    public static final int[] $SwitchMap$refresh$PullState = new int[PullState.values().length];

    static {
        try {
            $SwitchMap$refresh$PullState[PullState.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$refresh$PullState[PullState.PullUpToLoad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$refresh$PullState[PullState.Loading.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$refresh$PullState[PullState.LoadReleased.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$refresh$PullState[PullState.ReleaseToLoad.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$refresh$PullState[PullState.Refreshing.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
