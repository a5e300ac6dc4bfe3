package volume;

/**
 * The music volume as a level from 0 to 5, set by the horn screen's volume bar.
 */
public final class VolumeLevelHolder {
    public static int level;
}
