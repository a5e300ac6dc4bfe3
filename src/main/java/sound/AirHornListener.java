package sound;

/**
 * The horn view's host; see engine.AirHornListener.
 */
public interface AirHornListener extends engine.AirHornListener {
}
