package engine;

/**
 * The screen that hosts an AirHornView. The view casts it to ItemActivity for its calls.
 */
public interface AirHornListener {
}
