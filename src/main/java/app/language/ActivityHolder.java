/*
 * Holds a single language activity reference, fixed at construction, for code that needs it.
 */
package app.language;

import norririx.vn.mobile.presenter.language.LanguageActivity;

public final class ActivityHolder {
    public final LanguageActivity activity;
    public ActivityHolder(LanguageActivity activity) {
        this.activity = activity;
    }
}
