// Kind 0 of app/core/IndexedEmitter.emit (FlowCollector.emit): androidx DataStore's state unwrapping,
// merged in by R8; no job of the app reaches it. Cut out; never compiled.
            0 -> {
                // Unwraps the store state: data is forwarded, failures are rethrown
                val data = when (val state = value as N_2) {
                    is k_2 -> throw state.a
                    is j_2 -> throw state.a
                    is c_2 -> state.a
                    is O_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                // Only a c_2 state gets here, because the k_2, j_2 and O_2 branches all throw; its
                // a is passed on unchanged, and this collector suspends until the delegate's emit
                // returns.
                delegate.emit(data)
            }
