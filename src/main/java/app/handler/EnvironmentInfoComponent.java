/*
 * Creates component instances for a container in one of two ways, chosen by kind. Kind 0 builds a
 * VersionEntry that pairs the stored name with a value read from the Android environment. Any
 * other kind delegates to a ComponentSpec's factory inside a systrace section. The source field
 * holds either the version source or the spec, so it must match kind.
 */
package app.handler;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.g4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentSpec;
import components.InstanceFactory;

import versions.VersionProvider;

public final class EnvironmentInfoComponent implements InstanceFactory {
    /**
     * Selects the branch in create: 0 means an environment lookup, and any other value means
     * traced delegation to a factory.
     */
    public final int kind;
    public final String name;
    public final Object source;

    public EnvironmentInfoComponent(int kind, Object source, String name) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }

    @Override
    public final Object create(g4_2 container) {
        switch (this.kind) {
            case 0:
                VersionSource version = (VersionSource) this.source;
                Context context = (Context) container.a(Context.class);
                String libraryName = this.name;
                // Fallback used whenever a value can't be read, so every entry carries a non-null
                // string.
                String value = "";
                switch (((VersionProvider) version).kind) {
                    case 12:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        return new VersionEntry(libraryName, applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : value);
                    case 13:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion only exists on ApplicationInfo from API 24, so older
                        // devices report the empty fallback.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        return new VersionEntry(libraryName, value);
                    case 14:
                        int sdkInt = Build.VERSION.SDK_INT;
                        String deviceType;
                        // Checks run in this order and the first match wins, so a device reporting
                        // both television and watch is labelled tv. Each later feature is only
                        // queried at or above the API level its check requires (20, 23, 26); a
                        // device matching none gets the empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            deviceType = "tv";
                        } else if (sdkInt >= 20 && context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            deviceType = "watch";
                        } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            deviceType = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            deviceType = "embedded";
                        } else {
                            deviceType = value;
                        }
                        return new VersionEntry(libraryName, deviceType);
                    default:
                        // Default branch: a null installer package name leaves the empty value;
                        // otherwise the name is passed through FirebaseCommonRegistrar.a before
                        // being stored.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new VersionEntry(libraryName, value);
                }

            default:
                ComponentSpec component = (ComponentSpec) this.source;
                try {
                    // The finally block ends the section even if the factory throws, keeping begin
                    // and end calls paired on this thread.
                    Trace.beginSection(this.name);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

}
