/*
 * Replaces text through its l28 target, which must be a zlb, after first calling b().
 */
package unnamed;

public final class TextFieldController extends h28 {

    public TextFieldController(l28 e) {
        super(e);
    }

    public final void setText(String text) {
        b();
        ((zlb) this.e).B(text);
    }
}
