/*
 * Keeps the ViewModelComponent it was built from in parent, its only state, and stands for every
 * injector interface named on its declaration. The body adds no methods, so each of those
 * interfaces' methods must already have a body.
 */
package app.di;

public final class FragmentComponent implements base.BaseFragmentInjector, app.folder.ui.FolderFileFragmentInjector, app.folder.ui.FolderListFragmentInjector, app.folder.ui.FolderDetailFragmentInjector, app.folder.ui.FolderPickerFragmentInjector, app.home.listeners.HomeFragmentInjector, app.listmedia.ListMediaFragmentInjector, app.scanfile2.ScanFileFragmentInjector, app.preview.PreviewFileFragmentInjector, app.recovered.RecoveredFragmentInjector, app.recovered.RecoveredListFragmentInjector, app.scanfile.LoadingScanFileFragmentInjector, app.scanfile.ScanProgressFragmentInjector, app.scanfile.ScanResultFragmentInjector, app.scanfile.ScanSummaryFragmentInjector, app.scanning.ScanningFragmentInjector, app.scanning.ScanningCompleteFragmentInjector, app.scanning.ScanningImageFragmentInjector, app.scanning.ScanningVideoFragmentInjector, app.settings.actions.SettingsFragmentInjector, D7.b_2, G7.a_2 {
  /**
   * Final and public, and set once by the constructor; it is this component's only link to the
   * wider graph.
   */
  public final ViewModelComponent parent;

  public FragmentComponent(ViewModelComponent parent) {
    this.parent = parent;
  }
}
