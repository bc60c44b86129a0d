/*
 * Decoded output buffer with a timestamp, whose subclasses define how it is released.
 */
package decoder;

public abstract class OutputBuffer extends Buffer2 {
    public long timeUs;

    public abstract void release();
}
