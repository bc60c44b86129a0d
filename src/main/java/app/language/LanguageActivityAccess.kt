package app.language

import norririx.vn.mobile.presenter.language.LanguageActivity
import norririx.vn.mobile.presenter.language.LanguageViewModel

/** The language screen's view model, for its click handlers. */
fun LanguageActivity.getViewModel(): LanguageViewModel = viewModel
