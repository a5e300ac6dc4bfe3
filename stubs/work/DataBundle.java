package work;

// Stand-in for WorkManager's data bundle: only its log tag is read.
public class DataBundle {
    public static final String tag = "WM-Data";
}
