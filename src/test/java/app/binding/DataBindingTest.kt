/*
 * Checks that the generated data-binding classes inflate and bind the app's layouts under
 * Robolectric. One activity, built per test instance, supplies the inflater and the content frame.
 * The tests walk every layout in the mapper's table, bind activity content with its include, bind
 * nested setting rows, bind a list row and a dialog, and then drive the pending-binding cycle of
 * one binding. That cycle runs first on the main looper and then under a lifecycle owner. Fields
 * are checked by view id and identity, so a layout that renames an id or drops an include fails
 * here.
 */
package app.binding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import norririx.vn.mobile.DataBinderMapperImpl
import norririx.vn.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Layouts bind through DataBindingUtil and the app's DataBinderMapperImpl into the binding classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    /**
     * setup() takes the activity through create, start and resume, so setContentView and later
     * binding see a resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun everyMapperLayoutInflatesAndBinds() {
        // Keys of the table are layout resource ids; keyAt walks them by index, so every layout
        // the mapper knows is visited.
        val table = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        for (i in 0 until table.size()) {
            // main_activity hosts the navigation graph and is inflated by MainActivity itself
            if (table.keyAt(i) == R.layout.main_activity) continue
            // A null parent with attachToParent false inflates a detached root, so each layout is
            // bound without a host view.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, table.keyAt(i), null, false)
            // The resource entry name is the failure message, so a layout that yields no binding
            // is named in the report.
            assertNotNull(activity.resources.getResourceEntryName(table.keyAt(i)), binding)
            // The binding stores itself on its root under the dataBinding tag id; a different
            // object there would make a lookup by view return the wrong binding.
            assertSame(binding, binding!!.root.getTag(R.id.dataBinding))
        }
    }

    @Test
    fun activityLayoutBindsItsViewsAndInclude() {
        activity.setContentView(R.layout.language_activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Index 0 starts binding at the first child of the content frame, which after
        // setContentView is the layout's root.
        val binding = DataBindingUtil.bindToAddedViews<CollectionItemBindingImpl>(content, 0, R.layout.language_activity)
        assertEquals(R.id.collection, binding.collection.id)
        assertEquals(R.id.button, binding.button.id)
        assertEquals(R.id.imageView, binding.imageView.id)
        assertEquals(R.id.collectionFrame, binding.frameB.id)
        // Binding clears the tags the layout carried for it, so a tag left on frame would mean the
        // view was not processed.
        assertNull(binding.frame.tag)
        assertSame(binding.root, content.getChildAt(0))
        // the native-ad placeholder include has its own (view) binding
        assertEquals(R.id.content, binding.content.shimmerContainerNative.id)
        // The include's root sits directly inside frame, so the included binding wraps the subtree
        // of this layout and not a separate inflation.
        assertSame(binding.frame, binding.content.root.parent)
    }

    @Test
    fun includedBindingLayoutsGetTheirOwnBindings() {
        val view = inflater.inflate(R.layout.setting_fragment, null)
        // getDataBinder is handed a tree built by the plain LayoutInflater, so this checks binding
        // of an already inflated view.
        val binding = DataBindingUtil.sMapper.getDataBinder(view, R.layout.setting_fragment) as ItemNavigationBindingImpl
        assertEquals(R.id.icon, binding.icon.id)
        assertEquals(R.id.content, binding.content.shimmerContainerNative.id)
        val rows = listOf(binding.item1, binding.item2, binding.item3, binding.item4, binding.item5, binding.item6)
        // Six distinct roots: every include got its own view and no two rows share one.
        assertEquals(6, rows.map { it.root }.toSet().size)
        for (row in rows) {
            assertTrue(row is ItemSettingBindingImpl)
            // Each row points back to the outer binding that created it.
            assertSame(binding, row.mContainingBinding)
            assertSame(row, row.root.getTag(R.id.dataBinding))
            assertEquals(R.id.settingTitle, row.title.id)
        }
    }

    @Test
    fun listRowAndDialogBindTheirViews() {
        val parent = FrameLayout(activity)
        val row = DataBindingUtil.inflate<ItemImagesBindingImpl>(inflater, R.layout.image_item, parent, false)!!
        assertEquals(R.id.thumbnail, row.ivImage.id)
        assertEquals(R.id.imageIcon, row.ivPlay.id)
        assertEquals(R.id.badge, row.ivCheckbox.id)
        assertSame(row.root, row.rootLayout)
        // attachToParent true adds the dialog root to parent, which the next line checks.
        val dialog = DataBindingUtil.inflate<LottieTextCardBinding>(inflater, R.layout.loading_recover_dialog, parent, true)!!
        assertSame(dialog.root, parent.getChildAt(0))
        // These ids are compared as literal ints, so a resource table that renumbers them breaks
        // these four checks.
        assertEquals(2131362007, dialog.imageView.id)
        assertEquals(2131362451, dialog.animation.id)
        assertEquals(2131363029, dialog.titleText.id)
        assertEquals(2131363070, dialog.subtitleText.id)
    }

    @Test
    fun executePendingBindingsRunsExecuteBindingsOnceAfterInvalidateAll() {
        val view = inflater.inflate(R.layout.uninstall_layout, null)
        val binding = DataBindingUtil.sMapper.getDataBinder(view, R.layout.uninstall_layout) as CheckboxListItemBinding
        // Idling runs the rebind that creating the binding scheduled, so the binding starts with
        // nothing pending.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())

        // invalidateAll marks every expression dirty, and hasPendingBindings reports true until
        // the bindings run.
        binding.invalidateAll()
        assertTrue(binding.hasPendingBindings())
        // Runs the bindings synchronously on this thread and clears the dirty flags.
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
        // Drains the callback that invalidateAll posted so it cannot run later in the test.
        shadowOf(Looper.getMainLooper()).idle()

        // without an owner the rebind is posted to the main looper
        binding.invalidateAll()
        // The posted rebind runs here and clears the flags without an explicit execute.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())

        // with a lifecycle owner the rebind waits until the owner is started
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // CREATED is below STARTED, so the binding holds its rebind.
        owner.registry.currentState = Lifecycle.State.CREATED
        binding.setLifecycleOwner(owner)
        binding.invalidateAll()
        shadowOf(Looper.getMainLooper()).idle()
        // Still pending after idling: the rebind is not run while the owner is only created.
        assertTrue(binding.hasPendingBindings())
        // LifecycleRegistry dispatches the state change synchronously, so reaching STARTED runs
        // the held rebind before the next line, with no idling.
        owner.registry.currentState = Lifecycle.State.STARTED
        assertFalse(binding.hasPendingBindings())
    }
}
