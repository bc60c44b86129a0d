/*
 * Keeps no state; each get allocates a fresh RetainedLifecycleImpl, so any sharing depends on how
 * the caller wraps this provider.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Returns a new RetainedLifecycleImpl on every call; ActivityComponent wraps it in DoubleCheck.provider.
 */
public final class RetainedLifecycleProvider implements Provider {
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
