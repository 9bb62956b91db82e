/*
 * Wraps an EditText's input connection so deletion requests first go through
 * InputHelper.deleteSpanAtSelection on the field's current Editable. The request is forwarded to
 * the wrapped connection only when that helper returns false.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class EditTextInputConnection extends InputConnectionWrapper {
   public final EditText editText;
   public final InputHelper helper;

   public EditTextInputConnection(EditText editText, InputConnection connection) {
      // The false argument makes the wrapper non-mutable, so its target connection cannot be
      // swapped later.
      super(connection, false);
      InputHelper inputHelper = new InputHelper(1);
      this.editText = editText;
      this.helper = inputHelper;
   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      // The result of getClass() is discarded; the call only throws if helper is null, since the
      // method that follows is static.
      this.helper.getClass();
      return InputHelper.deleteSpanAtSelection(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      this.helper.getClass();
      // Differs from deleteSurroundingText only in passing true and in falling back to the
      // code-point variant.
      return InputHelper.deleteSpanAtSelection(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
