/*
 * TopicsBase subclass constructed directly from the platform TopicsManager.
 */
package topics2;

import android.adservices.topics.TopicsManager;

public final class TopicsManagerCompat extends TopicsBase {

    public TopicsManagerCompat(TopicsManager topicsManager) {
        super(topicsManager);
    }
}
