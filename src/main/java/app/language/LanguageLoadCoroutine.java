/*
 * Coroutine body that replaces the list in the view model's mutableLanguages with the one
 * LanguageViewModel.updateSelection derives from it and the captured LanguageInfo. create copies
 * both captured values into a new instance bound to the given continuation. invoke builds that
 * instance and runs it at once, and invokeSuspend does the work in a single pass.
 */
package app.language;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import norririx.vn.mobile.presenter.language.LanguageViewModel;

import kotlinx.coroutines.CoroutineScope;

import result.ResultHolder;

import media.model.LanguageInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

public final class LanguageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageViewModel viewModel;
    public final LanguageInfo dataSource;
    public LanguageLoadCoroutine(LanguageViewModel viewModel, LanguageInfo dataSource, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.dataSource = dataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageLoadCoroutine(viewModel, dataSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageLoadCoroutine)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resumption before any state is touched.
        ResultKt.throwOnFailure(result);
        List languages = (List)((ResultHolder)viewModel.mutableLanguages.getValue()).value;
        // When the holder has no list yet, nothing is updated and the coroutine still finishes
        // with Unit.
        if (languages != null) {
            ArrayList updated = LanguageViewModel.updateSelection(viewModel, dataSource, languages);
            ViewUtils.updateValue(viewModel.mutableLanguages, updated);
        }

        return Unit.INSTANCE;
    }
}
