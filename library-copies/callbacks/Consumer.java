/*
 * Callback contract that accepts one untyped value and returns nothing.
 */
package callbacks;

public interface Consumer {
    void accept(Object value);
}
