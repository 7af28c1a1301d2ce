/*
 * Holds the integer id of the one plurals resource, under type byte 0x10.
 */
package com.selsaren.client.upgrade.lib;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f100002;

  private R$plurals() {}
}
