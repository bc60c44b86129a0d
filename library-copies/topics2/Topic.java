/*
 * Immutable value identifying a topic by taxonomy version, model version and topic code. Two
 * topics are equal exactly when all three fields match, and the hash mixes the same three fields,
 * so equal topics always hash alike.
 */
package topics2;

import androidx.datastore.preferences.protobuf.k_2;

import text.StringHelper;

public final class Topic {
    public final int topicCode;
    public final long modelVersion;
    public final long taxonomyVersion;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Topic)) {
            return false;
        }

        Topic topic = (Topic) obj;

        return this.taxonomyVersion == topic.taxonomyVersion
                && this.modelVersion == topic.modelVersion
                && this.topicCode == topic.topicCode;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order taxonomy, model, code with the usual multiplier of 31.
        int result = Long.hashCode(taxonomyVersion);
        result = 31 * result + Long.hashCode(modelVersion);
        result = 31 * result + Integer.hashCode(topicCode);
        return result;
    }

    @Override
    public String toString() {
        // Appends the three fields labelled TaxonomyVersion, ModelVersion and TopicCode, in that
        // order, between "Topic { " and " }".
        return k_2.j("Topic { ", StringHelper.finish(new StringBuilder("TaxonomyVersion=").append(taxonomyVersion)
                .append(", ModelVersion=").append(modelVersion).append(", TopicCode="), topicCode, " }"));
    }
}
