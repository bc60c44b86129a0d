/*
 * Holds state for a suspended MediaTypeMapping.show call; l saves the resumed value in result,
 * sets label's top bit and re-enters show with false, null, false and itself.
 */
package app.ads;

public final class ShowSuspendContinuation extends O7.c_2 {
    public final MediaTypeMapping owner;
    public MediaTypeMapping step;
    public MediaTypeMapping step2;
    public Object result;
    public int label;

    public ShowSuspendContinuation(MediaTypeMapping provider, M7.a_2 continuation) {
        super(continuation);
        this.owner = provider;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.show(false, null, false, this);
    }
}
