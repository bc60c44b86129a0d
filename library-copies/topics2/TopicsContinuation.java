/*
 * Suspension state for TopicsBase.fetchTopics: resuming stores the incoming result, sets the top
 * bit of label, and re-enters fetchTopics with this same continuation.
 */
package topics2;

public final class TopicsContinuation extends coroutineimpl.BaseContinuation {
    public Object result;
    public int label;
    public TopicsBase manager;
    public final TopicsBase owner;

    public TopicsContinuation(TopicsBase topicsBase, coroutines.Continuation continuation) {
        super(continuation);
        this.owner = topicsBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TopicsBase.fetchTopics(this.owner, null, this);
    }
}
