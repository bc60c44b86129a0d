package norririx.vn.mobile.presenter.language

/** The language screen reopened with a tapped language (IS_LANGUAGE_DUP_KEY) before its list was ready. */
class LanguageDupActivity : LanguageActivity()
