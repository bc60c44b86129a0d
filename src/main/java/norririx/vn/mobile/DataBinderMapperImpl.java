/*
 * Builds the data-binding object for an inflated layout from that layout's resource id. The static
 * block fills INTERNAL_LAYOUT_ID_LOOKUP, which maps each R.layout id to a small local constant.
 * getDataBinder(View, int) turns the incoming id into that constant and checks the root view's tag
 * against the marker string expected for that layout. It then either hands the root to a
 * one-argument binding constructor, or collects child views with ViewDataBinding.mapBindings,
 * builds the binding from them, stores it on the root under R.id.dataBinding and invalidates it.
 * Ids missing from the table give null, and the View[] overload returns null whenever it does not
 * throw.
 */
package norririx.vn.mobile;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import norririx.vn.mobile.presenter.widget.CustomRatingBar;
import norririx.vn.mobile.presenter.widget.GradientTextView;
import norririx.vn.mobile.presenter.widget.StorageUsageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import included.IncludedLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.CardBinding;
import app.binding.CollectionBinding;
import app.binding.ItemCollectionBindingImpl;
import app.binding.CollectionItemBindingImpl;
import app.binding.CollectionPercentItemBinding;
import app.binding.CollectionViewBinding;
import app.binding.ExpandedCardBinding;
import app.binding.FrameBinding;
import app.binding.FrameProgressItemBinding;
import app.binding.GridItemBinding;
import app.binding.ImageTextItemBinding;
import app.binding.IconHolderContentBinding;
import app.binding.IconLabelContentBinding;
import app.binding.ItemAdBindingImpl;
import app.binding.ItemAvatarBindingImpl;
import app.binding.ItemDownloadBindingImpl;
import app.binding.ItemImagesBindingImpl;
import app.binding.ItemNavigationBindingImpl;
import app.binding.ItemPlayerBindingImpl;
import app.binding.ItemSettingBindingImpl;
import app.binding.ItemSettingsListBindingImpl;
import app.binding.LabelValueContentBinding;
import app.binding.LinearBinding;
import app.binding.LottieBinding;
import app.binding.LottieCardBinding;
import app.binding.LottieTextCardBinding;
import app.binding.MaterialButtonItemBinding;
import app.binding.NativeAdBinding;
import app.binding.PhotoCardBinding;
import app.binding.PlaceholderBinding;
import app.binding.PlayerControlsBinding;
import app.binding.PlayerItemBinding;
import app.binding.ProfileHeaderContentBinding;
import app.binding.ProgressItemBinding;
import app.binding.RatingBinding;
import app.binding.RelativeContainerContentBinding;
import app.binding.SimpleTextBinding;
import app.binding.SingleViewItemBinding;
import app.binding.SliderBannerBinding;
import app.binding.SliderLayoutContentBinding;
import app.binding.ItemFrameBindingImpl;
import app.binding.StorageBinding;
import app.binding.StorageCapacityContentBinding;
import app.binding.TabBinding;
import app.binding.TextBinding;
import app.binding.TextPairItemBinding;
import app.binding.TextRowBinding;
import app.binding.AudioRowBinding;
import app.binding.CardGridContentBinding;
import app.binding.TitleSubtitleContentBinding;
import app.binding.HeaderCardBinding;
import app.binding.CheckboxListItemBinding;

/**
 * The lookup table is the only state this class has. It is written once in the static initializer
 * and then read by both getDataBinder overloads, so adding a layout takes three matching edits: a
 * constant, a put, and a switch case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 52 with no gaps, one per layout. Zero is never used, and this
   * matters: SparseIntArray.get returns 0 for a missing key, so getDataBinder reads 0 as "no
   * layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 1;

  private static final int LAYOUT_BASEEMPTYDEFAULTITEM = 2;

  private static final int LAYOUT_BASELOADMOREDEFAULTITEM = 3;

  private static final int LAYOUT_BASELOADINGDEFAULTITEM = 4;

  private static final int LAYOUT_BOTTOMSHEETFILTER = 5;

  private static final int LAYOUT_CAPACITYFRAGMENT = 6;

  private static final int LAYOUT_CONFIRMDELETEDIALOGDIALOG = 7;

  private static final int LAYOUT_CONFIRMDIALOG = 8;

  private static final int LAYOUT_DATEITEM = 9;

  private static final int LAYOUT_DIALOGLOADING = 10;

  private static final int LAYOUT_EMPTYFILELAYOUT = 11;

  private static final int LAYOUT_EMPTYLISTFILELAYOUT = 12;

  private static final int LAYOUT_FILEOTHERITEM = 13;

  private static final int LAYOUT_FILEOTHERSELECTITEM = 14;

  private static final int LAYOUT_FILTERBOTTOMSHEETSDIALOG = 15;

  private static final int LAYOUT_FOLDERFILEFRAGMENT = 16;

  private static final int LAYOUT_FOLDERFILEOTHERITEM = 17;

  private static final int LAYOUT_FOLDERIMAGEITEM = 18;

  private static final int LAYOUT_HOMEFRAGMENT = 19;

  private static final int LAYOUT_IMAGEITEM = 20;

  private static final int LAYOUT_ITEMSETTING = 21;

  private static final int LAYOUT_LANGUAGEACTIVITY = 22;

  private static final int LAYOUT_LANGUAGEITEM = 23;

  private static final int LAYOUT_LAYOUTNATIVEFULLSCREENONB = 24;

  private static final int LAYOUT_LISTMEDIAFRAGMENT = 25;

  private static final int LAYOUT_LOADINGDELETEDIALOG = 26;

  private static final int LAYOUT_LOADINGRECOVERDIALOG = 27;

  private static final int LAYOUT_LOADINGSCANFILEFRAGMENT = 28;

  private static final int LAYOUT_MAINACTIVITY = 29;

  private static final int LAYOUT_NATIVEFULLSCREENFRAGMENT = 30;

  private static final int LAYOUT_NOTESHORTCUTLAYOUT = 31;

  private static final int LAYOUT_OLDONBOARDINGACTIVITY = 32;

  private static final int LAYOUT_ONBOARDINGACTIVITY = 33;

  private static final int LAYOUT_ONBOARDINGFRAGMENT = 34;

  private static final int LAYOUT_PERMISSIONACTIVITY = 35;

  private static final int LAYOUT_PERMISSIONDIALOG = 36;

  private static final int LAYOUT_PERMISSIONITEM = 37;

  private static final int LAYOUT_PREPARESCANFRAGMENT = 38;

  private static final int LAYOUT_PREVIEWFILEFRAGMENT = 39;

  private static final int LAYOUT_PREVIEWPHOTOFRAGMENT = 40;

  private static final int LAYOUT_PREVIEWVIDEOFRAGMENT = 41;

  private static final int LAYOUT_RATINGAPPDIALOGLAYOUT = 42;

  private static final int LAYOUT_RECOVEREDCHILDFRAGMENT = 43;

  private static final int LAYOUT_RECOVEREDFRAGMENT = 44;

  private static final int LAYOUT_REQUESTPERMISSIONDIALOG = 45;

  private static final int LAYOUT_RESULTFRAGMENT = 46;

  private static final int LAYOUT_SCANNINGFILECOMPLETEFRAGMENT = 47;

  private static final int LAYOUT_SCANNINGFRAGMENT = 48;

  private static final int LAYOUT_SETTINGFRAGMENT = 49;

  private static final int LAYOUT_SORTBOTTOMSHEETSDIALOG = 50;

  private static final int LAYOUT_SPLASHACTIVITY = 51;

  /**
   * This is the highest local id, and it equals the capacity given to the table below. A new
   * layout would take 53 and would also need a put and a case, or lookups for it fall through to
   * null.
   */
  private static final int LAYOUT_UNINSTALLLAYOUT = 52;

  /**
   * The capacity of 52 matches the 52 puts in the static block, so the initial fill never has to
   * grow the backing arrays. Keys are resource ids; values are the constants the switch in
   * getDataBinder branches on.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each put pairs one R.layout id with its constant. A second put for the same key would
    // replace the first, leaving one binding per resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_empty_default_item, LAYOUT_BASEEMPTYDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_load_more_default_item, LAYOUT_BASELOADMOREDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_loading_default_item, LAYOUT_BASELOADINGDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filter, LAYOUT_BOTTOMSHEETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capacity_fragment, LAYOUT_CAPACITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_delete_dialog_dialog, LAYOUT_CONFIRMDELETEDIALOGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, LAYOUT_CONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_item, LAYOUT_DATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_file_layout, LAYOUT_EMPTYFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_file_layout, LAYOUT_EMPTYLISTFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_other_item, LAYOUT_FILEOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_other_select_item, LAYOUT_FILEOTHERSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_bottom_sheets_dialog, LAYOUT_FILTERBOTTOMSHEETSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_file_fragment, LAYOUT_FOLDERFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_file_other_item, LAYOUT_FOLDERFILEOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_image_item, LAYOUT_FOLDERIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item, LAYOUT_IMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_activity, LAYOUT_LANGUAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_item, LAYOUT_LANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_full_screen_onb, LAYOUT_LAYOUTNATIVEFULLSCREENONB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_media_fragment, LAYOUT_LISTMEDIAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_delete_dialog, LAYOUT_LOADINGDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_recover_dialog, LAYOUT_LOADINGRECOVERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_scan_file_fragment, LAYOUT_LOADINGSCANFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_full_screen_fragment, LAYOUT_NATIVEFULLSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_short_cut_layout, LAYOUT_NOTESHORTCUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_onboarding_activity, LAYOUT_OLDONBOARDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_activity, LAYOUT_ONBOARDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_fragment, LAYOUT_ONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_activity, LAYOUT_PERMISSIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_dialog, LAYOUT_PERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_item, LAYOUT_PERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prepare_scan_fragment, LAYOUT_PREPARESCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_file_fragment, LAYOUT_PREVIEWFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_photo_fragment, LAYOUT_PREVIEWPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_video_fragment, LAYOUT_PREVIEWVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_app_dialog_layout, LAYOUT_RATINGAPPDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recovered_child_fragment, LAYOUT_RECOVEREDCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recovered_fragment, LAYOUT_RECOVEREDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_permission_dialog, LAYOUT_REQUESTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_fragment, LAYOUT_RESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scanning_file_complete_fragment, LAYOUT_SCANNINGFILECOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scanning_fragment, LAYOUT_SCANNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_bottom_sheets_dialog, LAYOUT_SORTBOTTOMSHEETSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uninstall_layout, LAYOUT_UNINSTALLLAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. It translates layoutId, returns null if there
   * is no match, requires a non-null tag, and branches on the local id. It then requires the tag
   * to equal that layout's marker string and builds the binding. Example: R.layout.date_item maps
   * to 9, the root's tag must be "layout/date_item_0", and an IconLabelContentBinding over the
   * root is returned. If the id matches but the tag is wrong, an IllegalArgumentException names
   * the layout and the tag it received.
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // A resource id that was never put reads back as 0. That sends unknown layouts straight to the
    // final return null without their tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values from the table count as a match. This check is what stops the
    // missing-key 0 from being treated as a layout.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case below. Only the plain tag is used here, not
      // the keyed R.id.dataBinding tag that is written further down.
      final Object tag = view.getTag();
      // A missing tag gets a plain RuntimeException. This keeps it separate from the
      // IllegalArgumentException thrown when a tag is present but holds the wrong marker.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 52 cases either returns a binding or throws, so no case falls into the next.
      // If the public table ever yielded a value outside 1 to 52, no case would match and the
      // method would return null.
      switch(localizedLayoutId) {
        // Calling equals on the literal means a tag that is not a String, or a String for another
        // layout, fails the check. Control then reaches the throw below rather than building a
        // binding over the wrong views.
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            // In this case, as in the others that call new X(view), the root is handed to the
            // binding's one-argument constructor. This method maps no views, clears no tag and
            // calls no invalidateAll in these cases; those steps appear only in the cases that map
            // views first.
            return new MaterialButtonItemBinding(view);
          }
          // The received tag is appended through string concatenation, so its toString() shows up
          // in the message. That helps tell which layout's marker actually reached this view.
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEMPTYDEFAULTITEM: {
          if ("layout/base_empty_default_item_0".equals(tag)) {
            // A direct-constructor case. The returned binding is not tagged onto the root here,
            // unlike the mapped cases, so anything that later looks for R.id.dataBinding relies on
            // the constructor.
            return new ImageTextItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for base_empty_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELOADMOREDEFAULTITEM: {
          if ("layout/base_load_more_default_item_0".equals(tag)) {
            // Asks mapBindings for 3 slots. Slot 0 is cast to the root LinearLayout, slot 1 to a
            // ProgressBar and slot 2 to a TextView. If the layout's views at those slots change
            // type, these casts throw ClassCastException; a null slot casts without error.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ProgressItemBinding.sViewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            ProgressBar progressBar1 = (ProgressBar) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            // Every mapped case in this method passes null as the first constructor argument and
            // the inflated root as the second. The mapped views follow in the constructor's own
            // order.
            ProgressItemBinding binding = new ProgressItemBinding(null, view, rootLayout, progressBar1, textView2);
            // -1 marks every binding as dirty until the first rebind
            binding.mDirtyFlags = -1L;
            // The plain tag is cleared only after the marker check above has read the root's tag.
            // If container is that same root, a later getDataBinder call on this view would stop
            // at "view must have a tag".
            binding.container.setTag(null);
            // The binding is stored under the keyed R.id.dataBinding tag, which is separate from
            // the plain tag cleared above. getTag(R.id.dataBinding) on the root then returns this
            // binding.
            view.setTag(R.id.dataBinding, binding);
            // Called last, after the fields, flags and keyed tag are all set. Whatever it triggers
            // therefore sees a binding that is already fully wired and reachable from its root.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for base_load_more_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELOADINGDEFAULTITEM: {
          if ("layout/base_loading_default_item_0".equals(tag)) {
            return new FrameProgressItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for base_loading_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILTER: {
          if ("layout/bottom_sheet_filter_0".equals(tag)) {
            // Another direct-constructor case. Example: a root tagged
            // "layout/bottom_sheet_filter_0" under R.layout.bottom_sheet_filter (local id 5)
            // becomes a SimpleTextBinding.
            return new SimpleTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPACITYFRAGMENT: {
          if ("layout/capacity_fragment_0".equals(tag)) {
            return new StorageCapacityContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for capacity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMDELETEDIALOGDIALOG: {
          if ("layout/confirm_delete_dialog_dialog_0".equals(tag)) {
            // Asks for five slots, 0 to 4, all cast to RelativeLayout or TextView. The constructor
            // receives slots 3, 4 and 0 in that order, so its parameter order decides which field
            // each view lands in.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, TitleSubtitleContentBinding.sViewsWithIds);
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            TitleSubtitleContentBinding binding = new TitleSubtitleContentBinding(null, view, textView3, textView4, rootLayout);
            // The -1L written here has all 64 bits set, so any flag index from 0 to 63 reads as
            // dirty until the first rebind clears it.
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for confirm_delete_dialog_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMDIALOG: {
          if ("layout/confirm_dialog_0".equals(tag)) {
            // Asks for four slots. The constructor takes the texts from slots 3 and then 2, in
            // descending order, followed by the slot-0 RelativeLayout root.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, LabelValueContentBinding.sViewsWithIds);
            TextView textView3 = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            LabelValueContentBinding binding = new LabelValueContentBinding(null, view, textView3, textView2, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEITEM: {
          if ("layout/date_item_0".equals(tag)) {
            return new IconLabelContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            // A single slot and no id map, so only the root is found. It is indexed straight out
            // of the returned array, and null fills the constructor's third argument.
            FrameLayout rootLayout = (FrameLayout) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            // The argument order differs from the mapped cases: the root view comes first, then
            // the cast root layout, then null.
            PlaceholderBinding binding = new PlaceholderBinding(view, rootLayout, null);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) binding.view).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            // Same ending as the other mapped cases: flags set, plain tag cleared, binding stored,
            // then invalidated.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYFILELAYOUT: {
          if ("layout/empty_file_layout_0".equals(tag)) {
            return new AudioRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for empty_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTFILELAYOUT: {
          if ("layout/empty_list_file_layout_0".equals(tag)) {
            return new TextRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for empty_list_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEOTHERITEM: {
          if ("layout/file_other_item_0".equals(tag)) {
            // Passes HeaderCardBinding.idIndexMap where most cases pass an sViewsWithIds map; the
            // call's shape is the same. The five slots are AppCompat images at 4 and 1, the
            // ConstraintLayout root at 0, and texts at 2 and 3.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, HeaderCardBinding.idIndexMap);
            AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            // Images go to the constructor as 4 then 1, texts as 2 then 3. Swapping two same-typed
            // arguments would still compile but would bind the wrong views.
            HeaderCardBinding binding = new HeaderCardBinding(null, view, imageView4, imageView1, rootLayout, textView2, textView3);
            // This class's flag field is named dirtyFlags rather than mDirtyFlags. It receives the
            // same all-bits value as the other cases.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for file_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEOTHERSELECTITEM: {
          if ("layout/file_other_select_item_0".equals(tag)) {
            // Same slot shapes as file_other_item, but read through PlayerControlsBinding's own
            // map. Changing the ids used for one of these layouts does not change the other.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, PlayerControlsBinding.idIndexMap);
            AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            PlayerControlsBinding binding = new PlayerControlsBinding(null, view, imageView4, imageView1, rootLayout, textView2, textView3);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for file_other_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERBOTTOMSHEETSDIALOG: {
          if ("layout/filter_bottom_sheets_dialog_0".equals(tag)) {
            // Asks for 19 slots, 0 to 18. FrameLayouts sit at 0, 2, 5, 8, 11 and 14, ImageViews at
            // 1, 4, 7, 10, 13 and 16, and TextViews at 3, 6, 9, 12, 15, 17 and 18.
            Object[] bindings = ViewDataBinding.mapBindings(view, 19, null, GridItemBinding.sViewsWithIds);
            FrameLayout frameLayout8 = (FrameLayout) bindings[8];
            FrameLayout frameLayout11 = (FrameLayout) bindings[11];
            FrameLayout frameLayout5 = (FrameLayout) bindings[5];
            FrameLayout frameLayout2 = (FrameLayout) bindings[2];
            FrameLayout frameLayout14 = (FrameLayout) bindings[14];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            ImageView imageView1 = (ImageView) bindings[1];
            ImageView imageView4 = (ImageView) bindings[4];
            ImageView imageView7 = (ImageView) bindings[7];
            ImageView imageView10 = (ImageView) bindings[10];
            ImageView imageView13 = (ImageView) bindings[13];
            ImageView imageView16 = (ImageView) bindings[16];
            TextView textView9 = (TextView) bindings[9];
            TextView textView12 = (TextView) bindings[12];
            TextView textView6 = (TextView) bindings[6];
            TextView textView3 = (TextView) bindings[3];
            TextView textView15 = (TextView) bindings[15];
            TextView textView18 = (TextView) bindings[18];
            TextView textView17 = (TextView) bindings[17];
            // Arguments follow the constructor's signature, not slot order: the frames go in as 8,
            // 11, 5, 2, 14 and then the root 0. Keep any reordering in step with the constructor,
            // since mixing up two FrameLayouts compiles cleanly.
            GridItemBinding binding = new GridItemBinding(null, view, frameLayout8, frameLayout11, frameLayout5, frameLayout2,
                frameLayout14, rootLayout, imageView1, imageView4, imageView7, imageView10, imageView13, imageView16,
                textView9, textView12, textView6, textView3, textView15, textView18, textView17);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for filter_bottom_sheets_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERFILEFRAGMENT: {
          if ("layout/folder_file_fragment_0".equals(tag)) {
            // A direct-constructor case: R.layout.folder_file_fragment (local id 16) with tag
            // "layout/folder_file_fragment_0" yields a CollectionBinding.
            return new CollectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for folder_file_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERFILEOTHERITEM: {
          if ("layout/folder_file_other_item_0".equals(tag)) {
            // Two slots: the LinearLayout root at 0 and one TextView at 1, passed to the
            // constructor in that order.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, LinearBinding.sViewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            LinearBinding binding = new LinearBinding(null, view, rootLayout, textView1);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for folder_file_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERIMAGEITEM: {
          if ("layout/folder_image_item_0".equals(tag)) {
            // Asks for 11 slots. A TextView sits at 1, then three repeating groups of
            // MaterialCardView, ImageView and AppCompatImageView at 2 to 4, 5 to 7 and 8 to 10.
            // The root LinearLayout is at 0.
            Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, CardBinding.sViewsWithIds);
            MaterialCardView cardView2 = (MaterialCardView) bindings[2];
            MaterialCardView cardView5 = (MaterialCardView) bindings[5];
            MaterialCardView cardView8 = (MaterialCardView) bindings[8];
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView9 = (ImageView) bindings[9];
            AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
            AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
            AppCompatImageView imageView10 = (AppCompatImageView) bindings[10];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            // The constructor gets the three cards, then the three plain images, then the three
            // AppCompat images, each group in ascending slot order. The root and the text come
            // last.
            CardBinding binding = new CardBinding(null, view, cardView2, cardView5, cardView8, imageView3, imageView6,
                imageView9, imageView4, imageView7, imageView10, rootLayout, textView1);
            binding.mDirtyFlags = -1L;
            // This case clears the tag on the field named footerLayout. The other mapped cases
            // mostly clear a field named rootLayout.
            binding.footerLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for folder_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            // Asks for 22 slots, 0 to 21. The constructor takes slots 15, 1, 6, 7, 0, 12, 14, 9,
            // 10, 18 and 16 in that order. Slot 2 is handled below as an included layout.
            Object[] bindings = ViewDataBinding.mapBindings(view, 22, null, StorageBinding.sViewsWithIds);
            ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
            ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
            FrameLayout frameLayout1 = (FrameLayout) bindings[1];
            Guideline guideline8 = (Guideline) bindings[8];
            AppCompatImageView imageView13 = (AppCompatImageView) bindings[13];
            AppCompatImageView imageView6 = (AppCompatImageView) bindings[6];
            AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
            AppCompatImageView imageView11 = (AppCompatImageView) bindings[11];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            LinearLayout linearLayout12 = (LinearLayout) bindings[12];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            LinearLayout linearLayout9 = (LinearLayout) bindings[9];
            LinearLayout linearLayout10 = (LinearLayout) bindings[10];
            ScrollView scrollView3 = (ScrollView) bindings[3];
            // StorageUsageView is a widget from this project, so the layout must keep that exact
            // class at slot 18 or this cast throws.
            StorageUsageView storageUsageView18 = (StorageUsageView) bindings[18];
            TextView textView5 = (TextView) bindings[5];
            AppCompatTextView textView21 = (AppCompatTextView) bindings[21];
            AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
            AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
            AppCompatTextView textView20 = (AppCompatTextView) bindings[20];
            AppCompatTextView textView17 = (AppCompatTextView) bindings[17];
            // The root at slot 0 is the fifth argument here, not the first. Each view argument
            // lines up by position with the constructor's parameters.
            StorageBinding binding = new StorageBinding(null, view, constraintLayout15, frameLayout1, imageView6, imageView7,
                rootLayout, linearLayout12, linearLayout14, linearLayout9, linearLayout10, storageUsageView18, textView16);
            binding.mDirtyFlags = -1L;
            // This case clears two plain tags, on frameContainer and on rootLayout, before the
            // binding is stored. The other mapped cases each clear one.
            binding.frameContainer.setTag(null);
            binding.rootLayout.setTag(null);
            // binds the included layout, if present
            Object includedView = bindings[2];
            // Slot 2 is the only slot checked for null in this method. The others are cast and
            // passed on, and casting null does not throw.
            if (includedView != null) {
              // The value returned by bind is not kept, so this binding holds no reference to the
              // included layout's binding.
              IncludedLayoutBinding.bind((View) includedView);
            }
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEITEM: {
          if ("layout/image_item_0".equals(tag)) {
            // Asks for four slots: three AppCompatImageViews at 1, 2 and 3 and the
            // ConstraintLayout root at 0. The constructor takes the images in the order 2, 1, 3.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ItemImagesBindingImpl.sViewsWithIds);
            AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ItemImagesBindingImpl binding = new ItemImagesBindingImpl(null, view, imageView2, imageView1, imageView3, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            // Five slots. The root LinearLayout is at 0, images at 1 and 3, texts at 2 and 4. The
            // constructor takes root, image 3, text 4, image 1, text 2.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ItemSettingBindingImpl.sViewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ItemSettingBindingImpl binding = new ItemSettingBindingImpl(null, view, rootLayout, imageView3, textView4, imageView1, textView2);
            binding.dirtyFlags = -1L;
            // Unlike the other Impl cases, which clear rootLayout, layout or nativeAd, this one
            // clears the tag on the field named container.
            binding.container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEACTIVITY: {
          if ("layout/language_activity_0".equals(tag)) {
            return new CollectionItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for language_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEITEM: {
          if ("layout/language_item_0".equals(tag)) {
            // Three slots: a ShapeableImageView at 1 from the Material library, the root
            // LinearLayout at 0, and a TextView at 2.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ItemAvatarBindingImpl.sViewsWithIds);
            ShapeableImageView imageView1 = (ShapeableImageView) bindings[1];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            ItemAvatarBindingImpl binding = new ItemAvatarBindingImpl(null, view, imageView1, rootLayout, textView2);
            binding.dirtyFlags = -1L;
            // The tag is cleared on the field named layout, after the marker check above has
            // already run on the root.
            binding.layout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEFULLSCREENONB: {
          if ("layout/layout_native_full_screen_onb_0".equals(tag)) {
            // Asks for ten slots. Their types include the Mobile Ads MediaView at 2 and
            // NativeAdView as the root at 0, and the constructor takes only the root. Every slot
            // is still cast, so a type change at any of slots 1 to 9 throws here.
            Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ItemAdBindingImpl.sViewsWithIds);
            AppCompatImageView imageView6 = (AppCompatImageView) bindings[6];
            AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
            AppCompatButton button9 = (AppCompatButton) bindings[9];
            AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
            MediaView mediaView2 = (MediaView) bindings[2];
            MaterialCardView cardView3 = (MaterialCardView) bindings[3];
            ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
            CardView cardView5 = (CardView) bindings[5];
            NativeAdView rootLayout = (NativeAdView) bindings[0];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            ItemAdBindingImpl binding = new ItemAdBindingImpl(null, view, rootLayout);
            binding.dirtyFlags = -1L;
            // The ad root's plain tag is cleared through the field named nativeAd, before the
            // binding is stored under R.id.dataBinding.
            binding.nativeAd.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_native_full_screen_onb is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTMEDIAFRAGMENT: {
          if ("layout/list_media_fragment_0".equals(tag)) {
            // A direct-constructor case: list_media_fragment (local id 25) yields an
            // ItemCollectionBindingImpl.
            return new ItemCollectionBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_media_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDELETEDIALOG: {
          if ("layout/loading_delete_dialog_0".equals(tag)) {
            // Five slots. An AppCompat image is at 1, a LottieAnimationView at 2, the project's
            // GradientTextView at 3, a TextView at 4 and the FrameLayout root at 0.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, LottieCardBinding.sViewsWithIds);
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            LottieAnimationView animationView2 = (LottieAnimationView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            GradientTextView gradientTextView3 = (GradientTextView) bindings[3];
            LottieCardBinding binding = new LottieCardBinding(null, view, imageView1, rootLayout, animationView2, textView4, gradientTextView3);
            binding.mDirtyFlags = -1L;
            binding.frame.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for loading_delete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGRECOVERDIALOG: {
          if ("layout/loading_recover_dialog_0".equals(tag)) {
            // Same shape as loading_delete_dialog, except that slot 3 is a plain TextView here. A
            // GradientTextView at that slot also passes this cast, but the reverse does not hold.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, LottieTextCardBinding.sViewsWithIds);
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            LottieAnimationView animationView2 = (LottieAnimationView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            LottieTextCardBinding binding = new LottieTextCardBinding(null, view, imageView1, rootLayout, animationView2, textView4, textView3);
            binding.mDirtyFlags = -1L;
            binding.frame.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for loading_recover_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGSCANFILEFRAGMENT: {
          if ("layout/loading_scan_file_fragment_0".equals(tag)) {
            return new CollectionPercentItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for loading_scan_file_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            // Two slots: the ConstraintLayout root at 0 and a FragmentContainerView at 1. The
            // constructor takes them in that order.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, SingleViewItemBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FragmentContainerView containerView1 = (FragmentContainerView) bindings[1];
            SingleViewItemBinding binding = new SingleViewItemBinding(null, view, rootLayout, containerView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) binding.firstView).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEFULLSCREENFRAGMENT: {
          if ("layout/native_full_screen_fragment_0".equals(tag)) {
            return new NativeAdBinding(view);
          }
          throw new IllegalArgumentException("The tag for native_full_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTESHORTCUTLAYOUT: {
          if ("layout/note_short_cut_layout_0".equals(tag)) {
            return new TextPairItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for note_short_cut_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OLDONBOARDINGACTIVITY: {
          if ("layout/old_onboarding_activity_0".equals(tag)) {
            return new SliderBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for old_onboarding_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGACTIVITY: {
          if ("layout/onboarding_activity_0".equals(tag)) {
            return new SliderLayoutContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGFRAGMENT: {
          if ("layout/onboarding_fragment_0".equals(tag)) {
            return new CardGridContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONACTIVITY: {
          if ("layout/permission_activity_0".equals(tag)) {
            return new ProfileHeaderContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for permission_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONDIALOG: {
          if ("layout/permission_dialog_0".equals(tag)) {
            // Five slots, all cast: the FrameLayout root at 0 and TextViews at 1 to 4. Only the
            // root is passed to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, IconHolderContentBinding.sViewsWithIds);
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            IconHolderContentBinding binding = new IconHolderContentBinding(null, view, rootLayout);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) binding.iconView).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONITEM: {
          if ("layout/permission_item_0".equals(tag)) {
            // Three slots: the RelativeLayout root at 0, an AppCompatTextView at 1 and an
            // ImageView at 2. Only the root reaches the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, RelativeContainerContentBinding.sViewsWithIds);
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            ImageView imageView2 = (ImageView) bindings[2];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            RelativeContainerContentBinding binding = new RelativeContainerContentBinding(null, view, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREPARESCANFRAGMENT: {
          if ("layout/prepare_scan_fragment_0".equals(tag)) {
            return new PhotoCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for prepare_scan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWFILEFRAGMENT: {
          if ("layout/preview_file_fragment_0".equals(tag)) {
            return new ExpandedCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for preview_file_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWPHOTOFRAGMENT: {
          if ("layout/preview_photo_fragment_0".equals(tag)) {
            return new FrameBinding(view);
          }
          throw new IllegalArgumentException("The tag for preview_photo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWVIDEOFRAGMENT: {
          if ("layout/preview_video_fragment_0".equals(tag)) {
            return new PlayerItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for preview_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGAPPDIALOGLAYOUT: {
          if ("layout/rating_app_dialog_layout_0".equals(tag)) {
            // Asks for nine slots, including the project's CustomRatingBar at 5. The constructor
            // takes slots 0, 8, 6, 7, 5, 2 and 4 in that order.
            Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, RatingBinding.sViewsWithIds);
            ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageView imageView8 = (ImageView) bindings[8];
            FrameLayout frameLayout6 = (FrameLayout) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            CustomRatingBar ratingBar5 = (CustomRatingBar) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            RatingBinding binding = new RatingBinding(null, view, rootLayout, imageView8, frameLayout6, textView7, ratingBar5, textView2, textView4);
            binding.mDirtyFlags = -1L;
            // The tag is cleared through the field named layoutRoot, which is the name this class
            // uses.
            binding.layoutRoot.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for rating_app_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOVEREDCHILDFRAGMENT: {
          if ("layout/recovered_child_fragment_0".equals(tag)) {
            return new CollectionViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for recovered_child_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOVEREDFRAGMENT: {
          if ("layout/recovered_fragment_0".equals(tag)) {
            return new TabBinding(view);
          }
          throw new IllegalArgumentException("The tag for recovered_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTPERMISSIONDIALOG: {
          if ("layout/request_permission_dialog_0".equals(tag)) {
            // Four slots: texts at 1, 2 and 3 and the RelativeLayout root at 0. The constructor
            // takes them as 2, 3, 0, 1.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, TextBinding.sViewsWithIds);
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            TextBinding binding = new TextBinding(null, view, textView2, textView3, rootLayout, textView1);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for request_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTFRAGMENT: {
          if ("layout/result_fragment_0".equals(tag)) {
            return new LottieBinding(view);
          }
          throw new IllegalArgumentException("The tag for result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANNINGFILECOMPLETEFRAGMENT: {
          if ("layout/scanning_file_complete_fragment_0".equals(tag)) {
            // A direct-constructor case: scanning_file_complete_fragment (local id 47) yields an
            // ItemPlayerBindingImpl.
            return new ItemPlayerBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for scanning_file_complete_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANNINGFRAGMENT: {
          if ("layout/scanning_fragment_0".equals(tag)) {
            return new ItemDownloadBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for scanning_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new ItemNavigationBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTBOTTOMSHEETSDIALOG: {
          if ("layout/sort_bottom_sheets_dialog_0".equals(tag)) {
            // Asks for 11 slots. The FrameLayout root is at 0, LinearLayouts at 1, 3, 5 and 7,
            // ImageViews at 2, 4, 6 and 8, and TextViews at 9 and 10.
            Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, ItemSettingsListBindingImpl.sViewsWithIds);
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView4 = (ImageView) bindings[4];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView8 = (ImageView) bindings[8];
            TextView textView10 = (TextView) bindings[10];
            TextView textView9 = (TextView) bindings[9];
            // The constructor order is 3, 7, 5, 0, 1, then the images 2, 4, 6, 8, then the texts
            // 10 and 9. The same-typed LinearLayouts and texts are where a swap would go unnoticed
            // at compile time.
            ItemSettingsListBindingImpl binding = new ItemSettingsListBindingImpl(null, view, linearLayout3, linearLayout7,
                linearLayout5, rootLayout, linearLayout1, imageView2, imageView4, imageView6, imageView8, textView10, textView9);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for sort_bottom_sheets_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new ItemFrameBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_UNINSTALLLAYOUT: {
          if ("layout/uninstall_layout_0".equals(tag)) {
            // The last case, local id 52: uninstall_layout yields a CheckboxListItemBinding over
            // the root.
            return new CheckboxListItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for uninstall_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from the table, or its value matches no case. Null
    // tells the caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * The overload for layouts with several root views. It returns null for an empty array, looks up
   * layoutId, and for a known layout requires views[0] to carry a tag, throwing if it does not. No
   * case here builds a binding, so every call that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // The length check comes first, so views[0] below is never read from an empty array. A null
    // array would already throw NullPointerException on this line.
    if(views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload. A missing id reads as 0, which skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on views[1] and later are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This return is reached for unknown ids and for known ids whose first view has a tag.
    return null;
  }

  /**
   * Lists the other mappers whose layouts are outside this table. A new list is built on each
   * call; the app has no other mapper, so it stays empty.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 only reserves space; no element is added, so size() is 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The list is returned without being wrapped, so the caller receives a mutable, freshly
    // allocated list.
    return result;
  }
}
