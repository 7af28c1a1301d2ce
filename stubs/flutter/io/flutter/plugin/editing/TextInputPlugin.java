// Stand-in for the Flutter engine's TextInputPlugin: the state its "flutter/textinput" handler works on
// (the engine keeps these fields private; the tree's merged handler reads them). There is no text
// field here: nothing edits text.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;

public class TextInputPlugin {
  public final View mView;
  public final InputMethodManager mImm;
  public final AutofillManager afm;
  public InputTarget inputTarget = new InputTarget(InputTarget.Type.NO_TARGET, 0);
  public TextInputChannel.Configuration configuration;
  public SparseArray<TextInputChannel.Configuration> autofillConfiguration;
  public final ListenableEditingState mEditable = new ListenableEditingState();
  public Rect lastClientRect;
  public boolean isInputConnectionLocked;

  public TextInputPlugin(View view, TextInputChannel textInputChannel) {
    mView = view;
    mImm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    afm = view.getContext().getSystemService(AutofillManager.class);
    textInputChannel.setTextInputMethodHandler(new MethodHandler(this));
  }

  /** Tells autofill the focused field is gone. */
  public void notifyViewExited() {
    if (afm != null && configuration != null && configuration.autofill != null) {
      afm.notifyViewExited(mView, configuration.autofill.uniqueIdentifier.hashCode());
    }
  }

  public void updateAutofillConfigurationIfNeeded(TextInputChannel.Configuration configuration) {
    if (configuration == null || configuration.autofill == null) {
      autofillConfiguration = null;
      return;
    }
    autofillConfiguration = new SparseArray<>();
    autofillConfiguration.put(configuration.autofill.uniqueIdentifier.hashCode(), configuration);
  }

  /** The handler the plugin gives the channel; `plugin` is the plugin it works on. */
  public static class MethodHandler implements TextInputChannel.TextInputMethodHandler {
    public final TextInputPlugin plugin;

    MethodHandler(TextInputPlugin plugin) {
      this.plugin = plugin;
    }

    @Override
    public void setClient(int textInputClientId, TextInputChannel.Configuration configuration) {
      plugin.inputTarget = new InputTarget(InputTarget.Type.FRAMEWORK_CLIENT, textInputClientId);
      plugin.configuration = configuration;
      plugin.updateAutofillConfigurationIfNeeded(configuration);
    }

    @Override
    public void setEditingState(TextInputChannel.TextEditState editingState) {
      plugin.mEditable.text = editingState.text;
    }

    @Override
    public void setPlatformViewClient(int id, boolean usesVirtualDisplay) {
      plugin.inputTarget = new InputTarget(usesVirtualDisplay
          ? InputTarget.Type.VIRTUAL_DISPLAY_PLATFORM_VIEW : InputTarget.Type.PHYSICAL_DISPLAY_PLATFORM_VIEW, id);
      plugin.isInputConnectionLocked = usesVirtualDisplay;
    }

    @Override
    public void setEditableSizeAndTransform(double width, double height, double[] transform) {
      plugin.lastClientRect = new Rect(0, 0, (int) width, (int) height);
    }
  }

  public static class InputTarget {
    public enum Type { NO_TARGET, FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW }

    public final Type type;
    public final int id;

    public InputTarget(Type type, int id) {
      this.type = type;
      this.id = id;
    }
  }

  /** The edited text and the watchers told of its changes. */
  public static class ListenableEditingState {
    public String text = "";
    private final java.util.List<Object> listeners = new java.util.ArrayList<>();

    public void addEditingStateListener(Object listener) {
      listeners.add(listener);
    }

    public void removeEditingStateListener(Object listener) {
      listeners.remove(listener);
    }
  }
}
