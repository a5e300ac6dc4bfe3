/*
 * A single static field shared across the process; it is zero until first set.
 */
package sound;

/**
 * The music volume as a level from 0 to 5, set when the horn screen opens and by its volume bar.
 */
public final class VolumeLevelHolder {
    public static int volumeLevel;
}
