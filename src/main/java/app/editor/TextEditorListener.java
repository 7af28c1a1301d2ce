/*
 * Callback for delete and insert edits on an Editable text buffer.
 */
package app.editor;

import android.text.Editable;

public interface TextEditorListener {
    void onDelete(Editable text);
    void onInsert(Editable text, int start);
}
