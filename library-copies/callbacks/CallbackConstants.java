/*
 * Holds one shared instance, created once when the class loads.
 */
package callbacks;

public abstract class CallbackConstants {
    public static final com.google.gson.internal.e_2 GSON_FACTORY = new com.google.gson.internal.e_2(21);
}
