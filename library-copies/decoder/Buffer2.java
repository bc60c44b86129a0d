/*
 * Holds an int of bit flags and a type tag that subclasses share. Flags are combined with OR and
 * tested as a whole mask, and when type is 1 toString prints the flags as four characters instead
 * of the default object text.
 */
package decoder;

public abstract class Buffer2 {
    public int flags;
    public int type = 0;

    public Buffer2() {
    }

    public static String fourCcToString(int value) {
        StringBuilder sb = new StringBuilder(4);
        sb.append((char) ((value >> 24) & 255));
        sb.append((char) ((value >> 16) & 255));
        sb.append((char) ((value >> 8) & 255));
        sb.append((char) (value & 255));
        return sb.toString();
    }

    public static int getHighByte(int value) {
        return (value >>> 24) & 255;
    }

    public final void addFlag(int flag) {
        this.flags = flag | this.flags;
    }

    public final boolean hasFlag(int flag) {
        // True only if every bit of flag is set, so a mask of 0 is always true and 0b0110 fails
        // when only 0b0100 is set.
        return (flag & this.flags) == flag;
    }

    @Override
    public String toString() {
        if (this.type != 1) {
            return super.toString();
        }
        return fourCcToString(this.flags);
    }

    public Buffer2(int flags) {
        this(flags, 2);
    }

    public Buffer2(int flags, int type) {
        this.type = type;
        this.flags = flags;
    }
}
