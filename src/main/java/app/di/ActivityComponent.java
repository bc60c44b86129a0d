package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponent {
  public final SingletonComponent singletons;

  public Provider serviceProvider;

  public final ActivityComponent self = this;

  public ActivityComponent(SingletonComponent singletons) {
    this.singletons = singletons;
    initialize();

  }

  /**
   * Wraps ServiceProvider once, so serviceProvider is set before the constructor returns.
   */
  private void initialize() {
    this.serviceProvider = DoubleCheck.provider(new ServiceProvider());
  }

}
