/*
 * Checked exception base for decoding errors. When kind is 1 the message goes through
 * Preconditions.checkNotEmpty, so an empty or null detail message is rejected; any other kind
 * accepts the message as given.
 */
package decoder;

import com.google.android.gms.common.internal.Preconditions;

public abstract class DecoderException extends Exception {
    public DecoderException(String str, int kind) {
        super(kind != 1 ? str : Preconditions.checkNotEmpty(str, "Detail message must not be empty"));
    }

    public DecoderException(String str, Throwable th, int kind) {
        super(kind != 1 ? str : Preconditions.checkNotEmpty(str, "Detail message must not be empty"), th);
    }

    public DecoderException() {
    }

    public DecoderException(Throwable th) {
        super(th);
    }
}
