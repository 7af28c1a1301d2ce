/*
 * Maps four array resource names to int IDs; the values skip 0x7f030001, so they are not
 * consecutive.
 */
package com.zaldevel.bifuim;

public final class R$array {
  public static int album_picker_edit_palette_colors=0x7f030000;
  public static int com_google_android_gms_fonts_certs=0x7f030002;
  public static int com_google_android_gms_fonts_certs_dev=0x7f030003;
  public static int com_google_android_gms_fonts_certs_prod=0x7f030004;
  private R$array() {}
}
