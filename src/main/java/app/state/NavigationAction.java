package app.state;

import enums.Entries;

import org.jetbrains.annotations.NotNull;

public enum NavigationAction {

  BACK,
  CLOSE;

  /**
   * Built once at class initialization from values(); getEntries always returns this same
   * instance.
   */
  private static final Entries ENTRIES = com.bumptech.glide.c_2.n(values());

  @NotNull
  public static Entries getEntries() {
    return ENTRIES;
  }
}
