/*
 * Unchecked exception thrown when an input buffer cannot be allocated.
 */
package decoder;

public final class DecoderStateException extends IllegalStateException {
    public DecoderStateException(String str) {
        super(str);
    }
}
