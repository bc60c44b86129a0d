/*
 * Builds one kind of view model per instance, chosen by index in get. It uses the application
 * context from the singletons and the SavedStateHandle from the holder. Counting and listing view
 * models receive RecoveredMediaLoader objects from the static helpers below, each pairing a newly
 * built scanner with a mode number.
 */
package app.di;

import android.content.Context;

import norririx.vn.mobile.base.BaseViewModel;
import norririx.vn.mobile.presenter.folderfile.FolderFileViewModel;
import norririx.vn.mobile.presenter.home.HomeViewModel;
import norririx.vn.mobile.presenter.language.LanguageViewModel;
import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel;
import norririx.vn.mobile.presenter.main.MainViewModel;
import norririx.vn.mobile.presenter.permission.PermissionViewModel;
import norririx.vn.mobile.presenter.previewfile.PreviewFileViewModel;
import norririx.vn.mobile.presenter.recovered.RecoveredViewModel;
import norririx.vn.mobile.presenter.scanfilecomplete.ScanningFileCompleteViewModel;
import norririx.vn.mobile.presenter.splash.SplashViewModel;

import app.media.scan.ImageScanner;
import app.media.scan.VideoScanner;
import app.media.scan.MediaScannerImpl;
import app.recovery.RecoveredMediaLoader;

import usecase.SetDataReverseUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import repository.AdsConfigRepository;

public final class ViewModelSwitchProvider implements Provider {
  public final SingletonComponent singletons;

  public final ViewModelHolder holder;

  /**
   * Expected to be 0 to 11, as set by ViewModelHolder; any other value fails only when get is
   * called, not at construction.
   */
  public final int index;

  public ViewModelSwitchProvider(SingletonComponent singletons, ViewModelHolder holder, int index) {
    this.singletons = singletons;
    this.holder = holder;
    this.index = index;
  }

  @Override
  public final Object get() {
    // Every call builds a new view model, and scanners and loaders are also built anew each time,
    // apart from whatever singletons.adsConfigRepositoryProvider returns.
    switch (index) {
      case 0: return new BaseViewModel();

      case 1: return new FolderFileViewModel(holder.savedStateHandle);

      // Each helper call builds its own scanner, so Home's four loaders share none.
      case 2: return new HomeViewModel(createCountImageLoader(holder), createCountVideoLoader(holder), createCountFileOtherLoader(holder), createCountRecoveredLoader(holder));

      case 3: return new LanguageViewModel(holder.savedStateHandle);

      case 4: return new ListMediaViewModel(holder.savedStateHandle, createRecordMediaLoader(holder), new SetDataReverseUseCase(5, 0));

      // Each scanner gets the app context, null-checked first.
      case 5: {
        Context context = singletons.app;
        Preconditions.checkNotNullFromProvides(context);
        ImageScanner imageScanner = new ImageScanner(context);
        MediaScannerImpl mediaScanner = new MediaScannerImpl(context);
        // Held as fileScanner but built as a VideoScanner; it is passed as the third argument,
        // after the image and media scanners.
        VideoScanner fileScanner = new VideoScanner(context);
        return new LoadingScanFileViewModel(imageScanner, mediaScanner, fileScanner, holder.savedStateHandle);
      }

      // Takes the same three per-type loaders as Home, but not the recovered-count one.
      case 6: return new MainViewModel(createCountImageLoader(holder), createCountVideoLoader(holder), createCountFileOtherLoader(holder));

      case 7: return new PermissionViewModel();

      // provideStorage runs twice for one PreviewFileViewModel, once inside
      // createRecordMediaLoader and once here, giving two separate MediaStoreScanner objects.
      case 8: return new PreviewFileViewModel(holder.savedStateHandle, createRecordMediaLoader(holder), SingletonComponent.provideStorage(singletons));

      // All three loaders wrap a MediaStoreScanner, with modes 5, 6 and 4, rather than the image,
      // video and media scanners Home uses.
      case 9: return new RecoveredViewModel(createRecoveredImageLoader(holder), createRecoveredVideoLoader(holder), createRecoveredFileOtherLoader(holder));

      case 10: return new ScanningFileCompleteViewModel(holder.savedStateHandle);

      // The cast needs adsConfigRepositoryProvider, built by ProviderFactory index 1, to return an
      // AdsConfigRepository; anything else throws ClassCastException here.
      case 11: return new SplashViewModel((AdsConfigRepository) singletons.adsConfigRepositoryProvider.get());

      // Reached only for an index outside 0 to 11; the index becomes the error's message.
      default: throw new AssertionError(index);
    }
  }

  /**
   * Each of the three count helpers null-checks the app context first, so a null context fails
   * here with Preconditions' NullPointerException rather than inside a scanner.
   */
  private static RecoveredMediaLoader createCountImageLoader(ViewModelHolder holder) {
    Context context = holder.singletons.app;
    Preconditions.checkNotNullFromProvides(context);
    return new RecoveredMediaLoader(new ImageScanner(context), 1);
  }

  private static RecoveredMediaLoader createCountVideoLoader(ViewModelHolder holder) {
    Context context = holder.singletons.app;
    Preconditions.checkNotNullFromProvides(context);
    return new RecoveredMediaLoader(new VideoScanner(context), 3);
  }

  private static RecoveredMediaLoader createCountFileOtherLoader(ViewModelHolder holder) {
    Context context = holder.singletons.app;
    Preconditions.checkNotNullFromProvides(context);
    return new RecoveredMediaLoader(new MediaScannerImpl(context), 0);
  }

  /**
   * The recovered-count, record and recovered-list helpers all go through provideStorage, which
   * also returns a new MediaStoreScanner per call.
   */
  private static RecoveredMediaLoader createCountRecoveredLoader(ViewModelHolder holder) {
    return new RecoveredMediaLoader(SingletonComponent.provideStorage(holder.singletons), 2);
  }

  /**
   * The mode 7 loader, used by both ListMedia and PreviewFile through separate calls, so each gets
   * its own instance.
   */
  private static RecoveredMediaLoader createRecordMediaLoader(ViewModelHolder holder) {
    return new RecoveredMediaLoader(SingletonComponent.provideStorage(holder.singletons), 7);
  }

  private static RecoveredMediaLoader createRecoveredImageLoader(ViewModelHolder holder) {
    return new RecoveredMediaLoader(SingletonComponent.provideStorage(holder.singletons), 5);
  }

  private static RecoveredMediaLoader createRecoveredVideoLoader(ViewModelHolder holder) {
    return new RecoveredMediaLoader(SingletonComponent.provideStorage(holder.singletons), 6);
  }

  private static RecoveredMediaLoader createRecoveredFileOtherLoader(ViewModelHolder holder) {
    return new RecoveredMediaLoader(SingletonComponent.provideStorage(holder.singletons), 4);
  }
}
