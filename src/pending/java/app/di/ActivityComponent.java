package app.di;

public final class ActivityComponent implements z7.a_2, E7.a_2, E7.f_2, G7.a_2 {
  public final SingletonComponent singletons;

  public I7.a_2 serviceProvider;

  public final ActivityComponent self = this;

  public ActivityComponent(SingletonComponent singletons) {
    this.singletons = singletons;
    initialize();

  }

  /**
   * Wraps ServiceProvider once, so serviceProvider is set before the constructor returns.
   */
  private void initialize() {
    this.serviceProvider = H7.a_2.a(new ServiceProvider());
  }

}
