/*
 * Starts with a default source, a default sink and an empty listener list, then registers an
 * AvailabilityCallback on the pending value; source and sink are volatile, so writes from other
 * threads are seen.
 */
package core;

import deferred.PendingValue;

import defaults.DefaultSink;

import lazy.PendingValueHolder;

import sinks.Sink;

import sources.DefaultSource;
import sources.Source;

import java.util.ArrayList;

public final class TaskHolder {
    public volatile Source source;
    public final ArrayList listeners;
    public volatile Sink sink;

    public TaskHolder(PendingValue pendingValue) {
        DefaultSource defaultSource = new DefaultSource();
        DefaultSink defaultSink = new DefaultSink();
        source = defaultSource;
        listeners = new ArrayList();
        sink = defaultSink;
        // Registered after every field is set, so a callback run at once sees them initialized;
        // pendingValue must be a PendingValueHolder.
        AvailabilityCallback callback = new AvailabilityCallback(this);
        ((PendingValueHolder) pendingValue).whenAvailable(callback);
    }
}
