package app.datastore

import android.content.Context

/** Default migrations producer for a preferences store: no migrations. */
class MigrationsProvider : (Context) -> List<Any?> {
  override fun invoke(it: Context): List<Any?> {
    return emptyList()
  }

  companion object {
    /**
     * Shared instance; the provider holds no state, so one is enough.
     */
    @JvmField val INSTANCE: MigrationsProvider = MigrationsProvider()
  }
}
