            /**
             * Builds a SubscriptionDialog styled from the activity's theme, sets both of its
             * dismiss flags, gives it a sheet callback bound to itself and reads a boolean theme
             * attribute into themeFlag. It then installs a fresh UpdateOptions on bomd.
             */
            TypedValue typedValue = new TypedValue();
            int themeResId;

            /**
             * The style comes from the theme attribute when it resolves, with references followed;
             * otherwise a fixed fallback style is used.
             */
            if (activity.getTheme().resolveAttribute(2130968762, typedValue, true)) {
                themeResId = typedValue.resourceId;
            } else {
                themeResId = 2132083425;
            }
            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(activity,
                    themeResId);
            subscriptionDialog.dismissible = true;
            subscriptionDialog.dismissOnTouchOutside = true;
            subscriptionDialog.callback = new dialogs.SheetCallback(subscriptionDialog);
            subscriptionDialog.getDialogDelegate().requestFeature(1);
            TypedArray attributes = subscriptionDialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969129});
            /**
             * An attribute missing from the dialog's theme reads as false.
             */
            subscriptionDialog.themeFlag = attributes.getBoolean(0, false);
            TypedArray repeatedAttributes = subscriptionDialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969129});
            subscriptionDialog.themeFlag = repeatedAttributes.getBoolean(0, false);
        UpdateOptions updateOptions = new UpdateOptions();
        updateOptions.mode = 0;
        updateOptions.subMode = 0;
        updateOptions.enabled = true;
        bomd.updateOptions = updateOptions;
