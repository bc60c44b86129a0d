// Hilt-generated activity injection (ActivityComponentManager, context listener, injectOnce) that was
// merged into app/language/InjectedActivityBase.java; moved here unchanged. The app builds its view models
// through its own factory instead (viewmodel.CoroutineLauncher), so nothing reaches this code.
import android.app.Activity;

import generated.GeneratedComponentOwner;

import managers.ActivityComponentManager;

import listener.ActivityContextListener;

import main.MainActivityInjector;
import onboarding.OldOnboardingActivityInjector;
import onboarding.OnBoardingActivityInjector;
import permission.PermissionActivityInjector;
import shortcut.NoteShortCutActivityInjector;
import shortcut.UninstallActivityInjector;
import splash.SplashActivityInjector;

import norririx.vn.mobile.presenter.language.LanguageActivity;
import norririx.vn.mobile.presenter.main.MainActivity;
import norririx.vn.mobile.presenter.onboarding.OldOnboardingActivity;
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity;
import norririx.vn.mobile.presenter.permission.PermissionActivity;
import norririx.vn.mobile.presenter.shortcut.NoteShortCutActivity;
import norririx.vn.mobile.presenter.shortcut.UninstallActivity;
import norririx.vn.mobile.presenter.splash.SplashActivity;

    // (constructor lines)
        lock = new Object();
        // Starts false so the first injectOnce call does its work.
        injected = false;

    // Lazily initialized
    public final Object lock;
    /**
     * Read without the lock in getComponentManager, so it must stay volatile for another thread to
     * see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

        // Arrow cases do not fall through, so the default written first still only matches kinds
        // outside 1 to 7, including 0 and negatives.
        switch (kind) {
            default -> addContextListener(new ActivityContextListener(this, 1));
            case 1 -> addContextListener(new ActivityContextListener(this, 3));
            case 2 -> addContextListener(new ActivityContextListener(this, 4));
            case 3 -> addContextListener(new ActivityContextListener(this, 5));
            case 4 -> addContextListener(new ActivityContextListener(this, 6));
            case 5 -> addContextListener(new ActivityContextListener(this, 8));
            case 6 -> addContextListener(new ActivityContextListener(this, 9));
            case 7 -> addContextListener(new ActivityContextListener(this, 10));
        @Override
    public final Object generatedComponent() {
        // Every branch makes the same call, so kind does not change the result here.
        switch(kind) {
            case 0:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            case 3:
                return getComponentManager().generatedComponent();
            case 4:
                return getComponentManager().generatedComponent();
            case 5:
                return getComponentManager().generatedComponent();
            case 6:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Double-checked creation under lock keeps one manager per activity. All branches and the
     * getComponentManagerN helpers share the same field, so whichever runs first fixes the
     * instance.
     */
    public final ActivityComponentManager getComponentManager() {
        switch(kind) {
            case 0:
                return getComponentManager0();
            case 1:
                return getComponentManager1();
            case 2:
                return getComponentManager2();
            case 3:
                return getComponentManager3();
            case 4:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 5:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 6:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            default:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
        }
    }

    private ActivityComponentManager getComponentManager0() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private ActivityComponentManager getComponentManager1() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private ActivityComponentManager getComponentManager2() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private ActivityComponentManager getComponentManager3() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Builds a new manager on every call; go through getComponentManager to keep a single instance
     * per activity.
     */
    public final ActivityComponentManager createComponentManager() {
        switch(kind) {
            case 0:
                return new ActivityComponentManager((Activity)this);
            case 1:
                return new ActivityComponentManager((Activity)this);
            case 2:
                return new ActivityComponentManager((Activity)this);
            case 3:
                return new ActivityComponentManager((Activity)this);
            case 4:
                return new ActivityComponentManager((Activity)this);
            case 5:
                return new ActivityComponentManager((Activity)this);
            case 6:
                return new ActivityComponentManager((Activity)this);
            default:
                return new ActivityComponentManager((Activity)this);
        }
    }

    /**
     * Repeat calls do nothing once injected is set. The flag is a plain field with no lock, so
     * calls are expected from one thread.
     */
    public void injectOnce() {
        switch(kind) {
            case 0:
                if (!injected) {
                    // Set before the component is fetched and cast, so a thrown ClassCastException
                    // still leaves injected true and a retry does nothing.
                    injected = true;
                    ((BillingUtils) generatedComponent()).getClass();
                    // Throws ClassCastException if kind does not match the concrete activity
                    // class; the same holds in every branch below.
                    LanguageActivity activity = (LanguageActivity)this;
                    return;
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    ((MainActivityInjector)generatedComponent()).getClass();
                    MainActivity activity = (MainActivity)this;
                    return;
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    ((OldOnboardingActivityInjector)generatedComponent()).getClass();
                    OldOnboardingActivity activity = (OldOnboardingActivity)this;
                    return;
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    ((OnBoardingActivityInjector)generatedComponent()).getClass();
                    OnBoardingActivity activity = (OnBoardingActivity)this;
                    return;
                }
                return;
            case 4:
                if (!injected) {
                    injected = true;
                    ((PermissionActivityInjector)generatedComponent()).getClass();
                    PermissionActivity activity = (PermissionActivity)this;
                    return;
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    ((NoteShortCutActivityInjector)generatedComponent()).getClass();
                    NoteShortCutActivity activity = (NoteShortCutActivity)this;
                    return;
                }
                return;
            case 6:
                if (!injected) {
                    injected = true;
                    ((UninstallActivityInjector)generatedComponent()).getClass();
                    UninstallActivity activity = (UninstallActivity)this;
                    return;
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    ((SplashActivityInjector)generatedComponent()).getClass();
                    SplashActivity activity = (SplashActivity)this;
                    return;
                }
                return;
            }
    }

