/*
 * Holds six animator resource IDs as static int fields with consecutive values from 2130837507 to
 * 2130837512; the private constructor blocks instances.
 */
package io.flutter.plugins.firebase.core;

public final class R$animator {
  public static int fragment_close_enter = 2130837507;

  public static int fragment_close_exit = 2130837508;

  public static int fragment_fade_enter = 2130837509;

  public static int fragment_fade_exit = 2130837510;

  public static int fragment_open_enter = 2130837511;

  public static int fragment_open_exit = 2130837512;

  private R$animator()  {}
}
