/*
 * start cancels the previous run and resets every state. It then launches one child per loader
 * under a single parent job in viewModelScope, so the counts run together and stop together on
 * cancel or when the view model is cleared.
 */
package app.scanning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recovery.RecoveredMediaLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import media.model.MediaType
import norririx.vn.mobile.base.BaseViewModel
import params.UseCaseParams

/**
 * MainViewModel's three counting loaders (photos, videos, other files), each with the state it
 * publishes: the running count with NONE_TYPE, then the count with the loader's type once it is
 * done. start() counts again from zero; a done count is also kept in BaseViewModel.
 */
class FileCounter(
    private val viewModel: ViewModel,
    private val counts: List<Triple<RecoveredMediaLoader, MutableStateFlow<Pair<Int, MediaType>>, MediaType>>,
) {
    private var job: Job? = null

    fun start() {
        // Cancelling the parent cancels its three children too, so an old loader no longer writes
        // into the states being reset.
        job?.cancel()
        // Reset first, so a count done by an earlier scan is not taken for this one.
        for ((_, state, _) in counts) state.value = Pair(0, MediaType.NONE_TYPE)
        job = viewModel.viewModelScope.launch {
            for ((loader, state, type) in counts) launch {
                // A non-Int value throws ClassCastException, which fails that child and, through
                // the shared parent, its siblings.
                loader.execute(UseCaseParams()).collect { state.value = Pair(it as Int, MediaType.NONE_TYPE) }
                // The last collected count, or 0 when the loader emitted nothing, since start
                // reset the state. Example: values 0, 1, 2 leave 2, and then (2, IMAGE) is
                // published.
                val count = state.value.first
                when (type) {
                    MediaType.IMAGE -> BaseViewModel.imageCount = count
                    MediaType.VIDEO -> BaseViewModel.videoCount = count
                    else -> BaseViewModel.fileOtherCount = count
                }
                state.value = Pair(count, type)
            }
        }
    }

    companion object {
        /** The count alone, as the folder scan reads it; a change of type alone is no new value. */
        fun countOf(state: StateFlow<Pair<Int, MediaType>>): Flow<Int> = state.map { it.first }.distinctUntilChanged()
    }
}
