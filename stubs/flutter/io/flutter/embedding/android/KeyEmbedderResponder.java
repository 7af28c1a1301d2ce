// Stand-in for the Flutter engine's KeyEmbedderResponder: the keys held down, physical key to
// logical key.
package io.flutter.embedding.android;

import java.util.HashMap;
import java.util.Map;

public class KeyEmbedderResponder implements KeyboardManager.Responder {
  private final HashMap<Long, Long> pressingRecords = new HashMap<>();

  public Map<Long, Long> getPressedState() {
    return pressingRecords;
  }
}
