/*
 * Stand-in for androidx.databinding.DataBinderMapper (the data-binding runtime is not served): turns
 * an inflated layout into its binding class; the app's DataBinderMapperImpl answers for its layouts.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** Mappers of other modules whose layouts this one does not know. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
