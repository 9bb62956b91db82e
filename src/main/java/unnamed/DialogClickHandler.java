/*
 * A dialog button listener whose kind picks the action. Kind 0 opens a share chooser for the
 * payload string, using the context held by the source. Any other kind confirms a JavaScript
 * prompt with the text typed into the payload EditText.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class DialogClickHandler implements DialogInterface.OnClickListener
{
    public final int kind;
    public final Object source;
    public final Object payload;
    
    public DialogClickHandler(final int kind, final Object source, final Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The source and payload objects are cast per branch, so their types must match the kind
        // or onClick throws ClassCastException.
        final int kind = this.kind;
        final Object source = this.source;
        final Object payload = this.payload;
        switch (kind) {
            default: {
                ((JsPromptResult)source).confirm(((EditText)payload).getText().toString());
                break;
            }
            case 0: {
                final ShareContext shareContext = (ShareContext)source;
                final String s = (String)payload;
                final ShareLauncher shareLauncher = AppGlobals.INSTANCE.shareLauncher;
                // The chooser wraps a plain-text SEND intent that carries the string as
                // EXTRA_TEXT.
                final Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", s), "Share via");
                ShareLauncher.launch(shareContext.context, intent);
                break;
            }
        }
    }
}
