// The kotlinx-serialization half of app/listmedia/ImageViewerLauncher (mode 1: element
// descriptors of an enum-like serial class, merged in by R8); the app uses only mode 0 (open the
// tapped file's preview). Cut out unchanged; never compiled.
import serialization.builders.DescriptorFactory;

import serialization.descriptor.EmptyBuilderAction;
import serialization.descriptor.SerialDescriptor;
import serialization.descriptor.SerialKind;

import serialization.internal.SerialClassInfo;


    /**
     * Mode 1: number is the element count, first is the serial name and second is the class info.
     */
    public ImageViewerLauncher(int count, String serialName, SerialClassInfo classInfo) {
        super(0);
        this.mode = 1;
        // number becomes the array length in the descriptor branch. A negative count throws
        // NegativeArraySizeException there, and elementNames needs at least that many entries.
        this.number = count;
        this.first = serialName;
        this.second = classInfo;
    }
            default: {
                // One element descriptor per declared element name
                SerialDescriptor[] descriptors = new SerialDescriptor[this.number];
                for (int i = 0; i < this.number; i++) {
                    // Each name is serialName, a dot and the element name, with kind OBJECT, no
                    // child descriptors and an empty builder action. For example, serialName Color
                    // with elements RED and GREEN gives Color.RED and Color.GREEN.
                    descriptors[i] = DescriptorFactory.buildSerialDescriptor((String) this.first + "." + ((SerialClassInfo) this.second).elementNames[i], SerialKind.OBJECT, new SerialDescriptor[0], EmptyBuilderAction.INSTANCE);
                }
                // A count of zero returns an empty array.
                return descriptors;
            }
