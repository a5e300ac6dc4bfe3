/*
 * draw both spawns and moves coins, so it must be called every frame for coins to appear and be
 * counted, while setPlaying only switches spawning on and off. Each coin is stored as its start
 * time. Its position comes from straight-line interpolation between origin and the coin sprite's
 * offset, and it is drawn at the sprite's size.
 */
package effects;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;

import engine.Sprite;
import engine.Vector2;

import in.lorlara.airhorns.customeView.AirHornView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The coins earned by sounding the horn. While playing, a coin leaves origin every SPAWN_MILLIS
 * and flies to the coin counter (the centre of the given coin sprite) in FLIGHT_MILLIS. Each coin
 * that arrives adds one to AirHornView.money. Coins already flying finish after the sound stops.
 */
public class CoinMover {
    public static final long SPAWN_MILLIS = 500;
    public static final long FLIGHT_MILLIS = 700;

    public final Sprite coin;
    public final Vector2 origin;
    /** Start time of each coin in flight. */
    public final ArrayList<Long> coins = new ArrayList<>();
    public boolean playing;
    /**
     * Uptime of the last spawn; it starts at 0, so the first frame after playing is set spawns a
     * coin at once.
     */
    public long lastSpawn;
    private final RectF rect = new RectF();

    public CoinMover(Sprite coin, Vector2 origin) {
        this.coin = coin;
        this.origin = origin;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void draw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // At most one coin per frame, so a gap between frames longer than SPAWN_MILLIS does not
        // make up the coins it skipped.
        if (playing && now - lastSpawn >= SPAWN_MILLIS) {
            coins.add(now);
            lastSpawn = now;
        }
        float w = coin.size.x;
        float h = coin.size.y;
        Iterator<Long> it = coins.iterator();
        while (it.hasNext()) {
            // t runs from 0 at spawn to 1 at arrival; e.g. 350 ms into the flight gives 0.5,
            // halfway along the path.
            float t = (now - it.next()) / (float) FLIGHT_MILLIS;
            if (t >= 1f) {
                it.remove();
                // Counted on removal, so each coin adds exactly one, even if no frame ever drew it
                // at its end point.
                AirHornView.money++;
                continue;
            }
            float x = origin.x + (coin.offset.x - origin.x) * t;
            float y = origin.y + (coin.offset.y - origin.y) * t;
            rect.set(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
            // Without a bitmap, coins still fly and are counted; only the drawing is skipped.
            if (coin.bitmap != null) {
                canvas.drawBitmap(coin.bitmap, null, rect, coin.drawPaint);
            }
        }
    }
}
