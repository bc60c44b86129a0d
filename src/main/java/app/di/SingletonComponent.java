package app.di;

import android.content.Context;

import app.media.scan.MediaStoreScanner;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonComponent {
  public final Context app;

  public Provider sharedPreferencesProvider;

  public Provider adsConfigRepositoryProvider;

  public Provider remoteConfigProvider;

  public final SingletonComponent self = this;

  public SingletonComponent(Context app) {
    this.app = app;
    initialize();

  }

  private void initialize() {
    // ProviderFactory indices 0, 2 and 1 select what each provider builds; each is wrapped by
    // DoubleCheck.provider once, here.
    this.sharedPreferencesProvider = DoubleCheck.provider(new ProviderFactory(this, 0));
    this.remoteConfigProvider = DoubleCheck.provider(new ProviderFactory(this, 2));
    this.adsConfigRepositoryProvider = DoubleCheck.provider(new ProviderFactory(this, 1));
  }

  /**
   * Builds a new MediaStoreScanner on each call from app, after a null check.
   */
  public static MediaStoreScanner provideStorage(SingletonComponent instance) {
    Context context = instance.app;
    Preconditions.checkNotNullFromProvides(context);
    return new MediaStoreScanner(context);
  }
}
