/*
 * Callback contract whose provide call hands back a ProvidedItem each time.
 */
package callbacks;

public interface Provider {
    ProvidedItem provide();
}
