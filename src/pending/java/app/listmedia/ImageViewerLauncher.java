package app.listmedia;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment;

import app.ui.base.BaseNavigationFragment;

import serialization.builders.DescriptorFactory;

import media.model.MediaFileInfo;

import serialization.descriptor.EmptyBuilderAction;
import serialization.descriptor.SerialDescriptor;
import serialization.descriptor.SerialKind;

import serialization.internal.SerialClassInfo;

import functions.Lambda;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves two unrelated zero-argument actions. mode picks the action, and the meaning of
 * number, first and second depends on it.
 */
public final class ImageViewerLauncher extends Lambda implements Function0 {

    public final int mode;
    public final int number;
    public final Object first;
    public final Object second;

    /**
     * Mode 0: first is the fragment, second is the tapped file and number is its index.
     */
    public ImageViewerLauncher(ListMediaFragment listMediaFragment, MediaFileInfo mediaFileInfo, int index) {
        super(0);
        this.mode = 0;
        this.first = listMediaFragment;
        this.second = mediaFileInfo;
        this.number = index;
    }

    /**
     * Mode 1: number is the element count, first is the serial name and second is the class info.
     */
    public ImageViewerLauncher(int count, String serialName, SerialClassInfo classInfo) {
        super(0);
        this.mode = 1;
        this.number = count;
        this.first = serialName;
        this.second = classInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ListMediaFragment listMediaFragment = (ListMediaFragment) this.first;
                Pair[] pairs = new Pair[2];
                // IMAGE_KEY and INDEX_ITEM are the argument names sent along with the navigation.
                pairs[0] = new Pair<>("IMAGE_KEY", (MediaFileInfo) this.second);
                pairs[1] = new Pair<>("INDEX_ITEM", Integer.valueOf(this.number));
                BaseNavigationFragment.navigateTo$default(listMediaFragment, R.id.detailSlideShowFragment, com.bumptech.glide.e_2.e(pairs), 4);
                return Unit.INSTANCE;
            }
            default: {
                // One element descriptor per declared element name
                SerialDescriptor[] descriptors = new SerialDescriptor[this.number];
                for (int i = 0; i < this.number; i++) {
                    descriptors[i] = DescriptorFactory.buildSerialDescriptor((String) this.first + "." + ((SerialClassInfo) this.second).elementNames[i], SerialKind.OBJECT, new SerialDescriptor[0], EmptyBuilderAction.INSTANCE);
                }
                return descriptors;
            }
        }
    }
}
