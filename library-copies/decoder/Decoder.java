/*
 * Declares the input-queue, output-dequeue, flush and release calls of a decoder.
 */
package decoder;

public interface Decoder {
    void flush();

    Object dequeueInputBuffer();

    void queueInputBuffer(codec.DecoderInput input);

    Object dequeueOutputBuffer();

    void release();
}
