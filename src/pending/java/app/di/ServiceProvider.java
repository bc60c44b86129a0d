package app.di;

/**
 * Returns a new D7.h_2 on every call; ActivityComponent wraps it in H7.a_2.a.
 */
public final class ServiceProvider implements I7.a_2 {
  @Override
  public final Object get() {
    return new D7.h_2();
  }
}
