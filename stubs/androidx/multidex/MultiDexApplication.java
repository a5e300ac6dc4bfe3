package c1;

import android.app.Application;

// Stand-in for the MultiDex application base class.
public class c_2 extends Application {
}
