/*
 * Input buffer that holds sample bytes, optional supplemental bytes, a timestamp and encryption
 * details, and reuses its ByteBuffers across samples. Callers reserve room with
 * ensureSpaceForWrite before writing, call flipBuffers to switch both buffers from writing to
 * reading, and call clear to reset flags, positions and decodeOnly for the next sample. bufferMode
 * picks heap allocation for 1 or direct allocation for 2; any other mode cannot allocate at all.
 */
package decoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import media.ModuleRegistry;
import text.StringHelper;

public class DecoderInputBuffer extends Buffer2 {
    public ByteBuffer data;
    public boolean decodeOnly;
    public final int bufferMode;
    public long timeUs;
    public final int paddingSize;
    public ByteBuffer supplementalData;
    public final EncryptionInfo encryptionInfo = new EncryptionInfo();

    static {
        ModuleRegistry.register("media3.decoder");
    }

    public DecoderInputBuffer(int bufferMode) {
        this.bufferMode = bufferMode;
        this.paddingSize = 0;
    }

    public void clear() {
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer supplemental = this.supplementalData;
        if (supplemental != null) {
            ((Buffer) supplemental).clear();
        }
        this.decodeOnly = false;
    }

    /**
     * Any mode other than 1 or 2 throws DecoderStateException, reporting the current capacity (0
     * when no buffer exists yet) against the requested size.
     */
    public final ByteBuffer createBuffer(int size) {
        int mode = this.bufferMode;
        if (mode == 1) {
            return ByteBuffer.allocate(size);
        }
        if (mode == 2) {
            return ByteBuffer.allocateDirect(size);
        }
        ByteBuffer byteBuffer = this.data;
        throw new DecoderStateException(StringHelper.concat("Buffer too small (", byteBuffer == null ? 0 : byteBuffer.capacity(), " < ", size, ")"));
    }

    /**
     * The padding size, always 0 here since the only constructor sets it so, is added to the
     * request; a grown buffer keeps the old byte order and the bytes already written.
     */
    public final void ensureSpaceForWrite(int length) {
        int required = length + this.paddingSize;
        ByteBuffer current = this.data;
        if (current == null) {
            this.data = createBuffer(required);
            return;
        }
        int capacity = current.capacity();
        int position = current.position();
        int needed = required + position;
        if (capacity < needed) {
            ByteBuffer grown = createBuffer(needed);
            grown.order(current.order());
            // Flipping limits the copy to the bytes written so far, so the new buffer's position
            // ends right after them; for example, position 10 and a request for 20 on a 16-byte
            // buffer gives a 30-byte buffer positioned at 10.
            if (position > 0) {
                ((Buffer) current).flip();
                grown.put(current);
            }
            this.data = grown;
        } else {
            this.data = current;
        }
    }

    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer supplemental = this.supplementalData;
        if (supplemental != null) {
            ((Buffer) supplemental).flip();
        }
    }
}
