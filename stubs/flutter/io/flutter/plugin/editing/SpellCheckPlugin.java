// Stand-in for the Flutter engine's SpellCheckPlugin: the device's spell checker can't be had here,
// so every word is taken as spelled right (no suggestion spans).
package io.flutter.plugin.editing;

import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;

public class SpellCheckPlugin {
  public void initiateSpellCheck(String locale, String text, MethodChannel.Result result) {
    result.success(new ArrayList<Object>());
  }
}
