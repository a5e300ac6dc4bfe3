package androidx.multidex;

import android.app.Application;

// Stand-in for the MultiDex application base class.
public class MultiDexApplication extends Application {
}
