/*
 * Two navigation actions a header click can report.
 */
package app.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NavigationAction {

  BACK,
  CLOSE;

  /**
   * Built once from values(), so getEntries returns the same list.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return ENTRIES;
  }
}
