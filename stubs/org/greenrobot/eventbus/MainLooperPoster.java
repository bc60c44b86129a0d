// Stand-in part of the eventbus AAR (see android/AndroidComponentsImpl): hands each event to its subscriber on the main looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class MainLooperPoster implements Poster {
    private final EventBus eventBus;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainLooperPoster(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        handler.post(() -> eventBus.invokeSubscriber(subscription, event));
    }
}
