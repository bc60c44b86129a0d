package app.di;

import N5.c0_2;

import app.language.LanguageActivityInjector;
import app.language.LanguageSettingActivityInjector;

import builders.StatusBinder;

import intro.IntroActivityInjector;
import intro.OnboardingActivityInjector;

import main.MainActivityInjector;

import media.MediaActivityInjector;
import media.MediaPreviewActivityInjector;

import permission.PermissionActivityInjector;
import permission.PermissionGuideActivityInjector;

import splash.SplashActivityInjector;

/**
 * Sits below SingletonComponent and ActivityComponent and keeps both, so the view-model factory it
 * builds can reach singleton and activity-level dependencies.
 */
public final class ViewModelComponent implements LanguageActivityInjector, LanguageSettingActivityInjector, MainActivityInjector, PermissionActivityInjector, PermissionGuideActivityInjector, MediaActivityInjector, MediaPreviewActivityInjector, IntroActivityInjector, OnboardingActivityInjector, SplashActivityInjector, D7.a_2, E7.h_2, G7.a_2 {
  public final ViewModelComponent self = this;

  public final SingletonComponent singletons;

  public final ActivityComponent activityComponent;

  public ViewModelComponent(SingletonComponent singletons,
      ActivityComponent activityComponent) {
    this.singletons = singletons;
    this.activityComponent = activityComponent;
  }

  /**
   * Builds the view-model factory. The key list names twelve view models in the same order as
   * indices 0 to 11 in ViewModelSwitchProvider, so adding or removing one means changing both
   * places.
   */
  public final l5.c_2 viewModelFactory() {
    // Class names of every view model this component can build.
    c0_2 viewModelKeys = c0_2.n("norririx.vn.mobile.base.BaseViewModel", "norririx.vn.mobile.presenter.folderfile.FolderFileViewModel", "norririx.vn.mobile.presenter.home.HomeViewModel", "norririx.vn.mobile.presenter.language.LanguageViewModel", "norririx.vn.mobile.presenter.listmedia.ListMediaViewModel", "norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel", "norririx.vn.mobile.presenter.main.MainViewModel", "norririx.vn.mobile.presenter.permission.PermissionViewModel", "norririx.vn.mobile.presenter.previewfile.PreviewFileViewModel", "norririx.vn.mobile.presenter.recovered.RecoveredViewModel", "norririx.vn.mobile.presenter.scanfilecomplete.ScanningFileCompleteViewModel", "norririx.vn.mobile.presenter.splash.SplashViewModel");
    // Both components are set on the binder before it is handed to the factory, so anything it
    // builds later can use them.
    StatusBinder binder = new StatusBinder();
    binder.singletonComponent = singletons;
    binder.activityComponent = activityComponent;
    return new l5.c_2(21, viewModelKeys, binder);
  }
}
