/*
 * Callback contract whose get call returns an untyped value each time.
 */
package callbacks;

public interface Supplier {
    Object get();
}
