package app.di;

import android.content.Context;

import app.media.scan.MediaStoreScanner;

public final class SingletonComponent implements ApplicationInjector, A7.a_2, E7.d_2, G7.a_2 {
  public final J1.f_2 app;

  public I7.a_2 contextProvider;

  public I7.a_2 networkProvider;

  public I7.a_2 storageProvider;

  public final SingletonComponent self = this;

  public SingletonComponent(J1.f_2 app) {
    this.app = app;
    initialize();

  }

  private void initialize() {
    // ProviderFactory indices 0, 2 and 1 select what each provider builds; each is wrapped by
    // H7.a_2.a once, here.
    this.contextProvider = H7.a_2.a(new ProviderFactory(this, 0));
    this.storageProvider = H7.a_2.a(new ProviderFactory(this, 2));
    this.networkProvider = H7.a_2.a(new ProviderFactory(this, 1));
  }

  /**
   * Builds a new MediaStoreScanner on each call from app.b, after passing it to D7.c_2.m.
   */
  public static MediaStoreScanner provideStorage(SingletonComponent instance) {
    Context context = instance.app.b;
    D7.c_2.m(context);
    return new MediaStoreScanner(context);
  }
}
