/*
 * Keeps the SingletonComponent it was built from and one retainedLifecycleProvider. DoubleCheck
 * wraps that provider, so every get returns the first RetainedLifecycleProvider result.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponent {
  public final SingletonComponent singletons;

  public Provider retainedLifecycleProvider;

  public final ActivityComponent self = this;

  public ActivityComponent(SingletonComponent singletons) {
    this.singletons = singletons;
    initialize();

  }

  /**
   * Wraps RetainedLifecycleProvider once, so retainedLifecycleProvider is set before the constructor returns.
   */
  private void initialize() {
    this.retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
  }

}
