// Stand-in for the Flutter engine's TextInputChannel: the "flutter/textinput" channel's handler slot and
// the JSON shapes its calls carry (only the members the tree reads).
package io.flutter.embedding.engine.systemchannels;

import org.json.JSONException;
import org.json.JSONObject;

public class TextInputChannel {
  /** What the "TextInput.*" calls are handed to; the engine keeps it private. */
  public TextInputMethodHandler textInputMethodHandler;

  public void setTextInputMethodHandler(TextInputMethodHandler handler) {
    textInputMethodHandler = handler;
  }

  public interface TextInputMethodHandler {
    void setClient(int textInputClientId, Configuration configuration);

    void setEditingState(TextEditState editingState);

    void setPlatformViewClient(int id, boolean usesVirtualDisplay);

    void setEditableSizeAndTransform(double width, double height, double[] transform);
  }

  public enum TextInputType {
    TEXT, DATETIME, NAME, POSTAL_ADDRESS, NUMBER, PHONE, MULTILINE, EMAIL, URL, VISIBLE_PASSWORD, NONE, WEB_SEARCH, TWITTER;

    static TextInputType fromValue(String name) {
      return valueOf(name.substring(name.indexOf('.') + 1).replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase());
    }
  }

  public static class InputType {
    public final TextInputType type;
    public final boolean isSigned;
    public final boolean isDecimal;

    public InputType(TextInputType type, boolean isSigned, boolean isDecimal) {
      this.type = type;
      this.isSigned = isSigned;
      this.isDecimal = isDecimal;
    }
  }

  public static class Configuration {
    public final InputType inputType;
    public final Autofill autofill;

    public Configuration(InputType inputType, Autofill autofill) {
      this.inputType = inputType;
      this.autofill = autofill;
    }

    public static Configuration fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
      JSONObject type = json.getJSONObject("inputType");
      InputType inputType = new InputType(TextInputType.fromValue(type.getString("name")),
          type.optBoolean("signed", false), type.optBoolean("decimal", false));
      JSONObject autofill = json.optJSONObject("autofill");
      return new Configuration(inputType, autofill == null ? null : new Autofill(autofill.getString("uniqueIdentifier")));
    }

    public static class Autofill {
      public final String uniqueIdentifier;

      public Autofill(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
      }
    }
  }

  public static class TextEditState {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;

    public TextEditState(String text, int selectionStart, int selectionEnd) {
      this.text = text;
      this.selectionStart = selectionStart;
      this.selectionEnd = selectionEnd;
    }

    public static TextEditState fromJson(JSONObject json) throws JSONException {
      return new TextEditState(json.getString("text"), json.getInt("selectionBase"), json.getInt("selectionExtent"));
    }
  }
}
