/*
 * A mutable pair of floats whose fields are changed in place by their holders.
 */
package engine;

/**
 * A point or size in view pixels.
 */
public class Vector2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
