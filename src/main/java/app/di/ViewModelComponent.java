/*
 * Produces the ViewModelFactory for this scope. Each viewModelFactory call builds a new
 * ComponentHolder that carries the singleton and activity components, then pairs it with the list
 * of view model class names.
 */
package app.di;

import java.util.Arrays;
import java.util.List;

import builders.ComponentHolder;

public final class ViewModelComponent {
  public final ViewModelComponent self = this;

  public final SingletonComponent singletons;

  public final ActivityComponent activityComponent;

  public ViewModelComponent(SingletonComponent singletons,
      ActivityComponent activityComponent) {
    this.singletons = singletons;
    this.activityComponent = activityComponent;
  }

  public final ViewModelFactory viewModelFactory() {
    // Class names of every view model this component can build.
    List<String> viewModelKeys = Arrays.asList("norririx.vn.mobile.base.BaseViewModel", "norririx.vn.mobile.presenter.folderfile.FolderFileViewModel", "norririx.vn.mobile.presenter.home.HomeViewModel", "norririx.vn.mobile.presenter.language.LanguageViewModel", "norririx.vn.mobile.presenter.listmedia.ListMediaViewModel", "norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel", "norririx.vn.mobile.presenter.main.MainViewModel", "norririx.vn.mobile.presenter.permission.PermissionViewModel", "norririx.vn.mobile.presenter.previewfile.PreviewFileViewModel", "norririx.vn.mobile.presenter.recovered.RecoveredViewModel", "norririx.vn.mobile.presenter.scanfilecomplete.ScanningFileCompleteViewModel", "norririx.vn.mobile.presenter.splash.SplashViewModel");
    // A fresh binder is built on every call. The list order matches ViewModelHolder's indices 0 to
    // 11, from the base view model first to splash last.
    ComponentHolder binder = new ComponentHolder();
    binder.singletonComponent = singletons;
    binder.activityComponent = activityComponent;
    return new ViewModelFactory(viewModelKeys, binder);
  }
}
