/*
 * Holds state for a suspended MediaTypeMapping.load call; l saves the resumed value in result,
 * sets label's top bit and re-enters load with itself.
 */
package app.ads;

public final class LoadSuspendContinuation extends O7.c_2 {
    public final MediaTypeMapping owner;
    public MediaTypeMapping step;
    public Object result;
    public int label;

    public LoadSuspendContinuation(MediaTypeMapping provider, M7.a_2 continuation) {
        super(continuation);
        this.owner = provider;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
