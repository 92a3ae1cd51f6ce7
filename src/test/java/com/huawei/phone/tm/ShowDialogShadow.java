package com.huawei.phone.tm;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityGroup;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Managed dialogs as Android runs them: Robolectric's showDialog builds the dialog with onCreateDialog(int) only,
 * while Android calls onCreateDialog(int, Bundle), the one the app's screens override. Register {@link Group} too
 * where a tab host (an ActivityGroup, whose Robolectric shadow builds them the same way) shows one.
 */
@Implements(Activity.class)
public class ShowDialogShadow extends ShadowActivity {
    @RealObject
    private Activity real;

    @ForType(Activity.class)
    interface Real {
        @Direct
        boolean showDialog(int id, Bundle args);

        @Direct
        void dismissDialog(int id);

        @Direct
        void removeDialog(int id);
    }

    @Implementation
    protected boolean showDialog(int id, Bundle args) {
        return reflector(Real.class, real).showDialog(id, args);
    }

    @Implementation
    protected void dismissDialog(int id) {
        reflector(Real.class, real).dismissDialog(id);
    }

    @Implementation
    protected void removeDialog(int id) {
        reflector(Real.class, real).removeDialog(id);
    }

    /** The same for ActivityGroup, in place of Robolectric's ShadowActivityGroup. */
    @Implements(ActivityGroup.class)
    public static class Group extends ShowDialogShadow {
    }
}
