/*
 * Static pass-through helpers: apart from one empty method, each forwards its arguments unchanged
 * to one Android, Material or Intercom method or constructor and returns its result. They hold no
 * state, and callers choose between the overloads by argument types.
 */
package io.sentry;

import android.content.res.loader.ResourcesLoader;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.textfield.TextInputLayout;

import io.intercom.android.nexus.EventData;

public final class SentryWrapper$$ExternalSyntheticApiModelOutline0 {
    public static Object m(EventData data, Object key, Object defaultValue) {
        return data.getOrDefault(key, defaultValue);
    }

    /**
     * Takes nothing and does nothing, so calling it has no effect.
     */
    public static void m_3() {
    }

    public static ResourcesLoader m() {
        return new ResourcesLoader();
    }

    public static AutofillId m(TextInputLayout layout) {
        return layout.getAutofillId();
    }

    public static void m(AppBarLayout layout, boolean cluster) {
        layout.setKeyboardNavigationCluster(cluster);
    }

    /**
     * Sets only the ambient shadow color; m$1 with the same argument types sets the spot shadow
     * color instead.
     */
    public static void m(BottomAppBar bar, int color) {
        bar.setOutlineAmbientShadowColor(color);
    }

    public static void m(NavigationBarItemView view, boolean enabled) {
        view.setDefaultFocusHighlightEnabled(enabled);
    }

    /**
     * Fills structure through the regular autofill callback; m$1 with these arguments uses the
     * virtual-structure callback, both passing flags through unchanged.
     */
    public static void m(TextInputLayout layout, ViewStructure structure, int flags) {
        layout.onProvideAutofillStructure(structure, flags);
    }

    public static void m$1(BottomAppBar bar, int color) {
        bar.setOutlineSpotShadowColor(color);
    }

    public static void m$1(TextInputLayout layout, ViewStructure structure, int flags) {
        layout.onProvideAutofillVirtualStructure(structure, flags);
    }
}
