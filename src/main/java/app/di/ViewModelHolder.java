/*
 * Creates one ViewModelSwitchProvider per view model. All twelve share the singletons and this
 * holder and differ only by index. Each provider's get later builds its view model from the
 * singleton graph and from the SavedStateHandle kept here.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelHolder {
  public final SingletonComponent singletons;

  /**
   * Read by the providers for indices 1, 3, 4, 5, 8 and 10, so every view model built through this
   * holder that takes a handle gets this one.
   */
  public final SavedStateHandle savedStateHandle;

  public ViewModelSwitchProvider baseViewModelProvider;

  public ViewModelSwitchProvider folderFileViewModelProvider;

  public ViewModelSwitchProvider homeViewModelProvider;

  public ViewModelSwitchProvider languageViewModelProvider;

  public ViewModelSwitchProvider listMediaViewModelProvider;

  public ViewModelSwitchProvider loadingScanFileViewModelProvider;

  public ViewModelSwitchProvider mainViewModelProvider;

  public ViewModelSwitchProvider permissionViewModelProvider;

  public ViewModelSwitchProvider previewFileViewModelProvider;

  public ViewModelSwitchProvider recoveredViewModelProvider;

  public ViewModelSwitchProvider scanningFileCompleteViewModelProvider;

  public ViewModelSwitchProvider splashViewModelProvider;

  public ViewModelHolder(SingletonComponent singletons,
      ActivityComponent activityComponent, SavedStateHandle savedStateHandleParam) {
    this.singletons = singletons;
    this.savedStateHandle = savedStateHandleParam;
    // Runs after savedStateHandle is set, although the providers read it only later, when get is
    // called.
    initialize();

  }

  /**
   * These indices must match the cases in ViewModelSwitchProvider.get; an index above 11 would
   * make get throw AssertionError.
   */
  private void initialize() {
    this.baseViewModelProvider = new ViewModelSwitchProvider(singletons, this, 0);
    this.folderFileViewModelProvider = new ViewModelSwitchProvider(singletons, this, 1);
    this.homeViewModelProvider = new ViewModelSwitchProvider(singletons, this, 2);
    this.languageViewModelProvider = new ViewModelSwitchProvider(singletons, this, 3);
    this.listMediaViewModelProvider = new ViewModelSwitchProvider(singletons, this, 4);
    this.loadingScanFileViewModelProvider = new ViewModelSwitchProvider(singletons, this, 5);
    this.mainViewModelProvider = new ViewModelSwitchProvider(singletons, this, 6);
    this.permissionViewModelProvider = new ViewModelSwitchProvider(singletons, this, 7);
    this.previewFileViewModelProvider = new ViewModelSwitchProvider(singletons, this, 8);
    this.recoveredViewModelProvider = new ViewModelSwitchProvider(singletons, this, 9);
    this.scanningFileCompleteViewModelProvider = new ViewModelSwitchProvider(singletons, this, 10);
    this.splashViewModelProvider = new ViewModelSwitchProvider(singletons, this, 11);
  }
}
