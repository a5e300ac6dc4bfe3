/*
 * Runs an air-horn screen: a press starts the selected sound, a release stops it depending on the
 * play-after and looping flags, and an overlay of horn, coin and balance graphics is drawn.
 * onSizeChanged calls setup, which sizes every sprite from the view's dimensions, picks the horn
 * bitmap from a bundled drawable or a network load, and posts frameTask. startSound and stopSound
 * swap the shared static MediaPlayer, toggle the static playing flag, and drive the activity's
 * timer. While playing or while coins remain, onDraw keeps invalidating; once idle it stores the
 * balance in preferences.
 */
package in.lorlara.airhorns.customeView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cache.CachePolicy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import effects.CoinMover;

import engine.AirHornListener;
import engine.SoundImageTarget;
import engine.Sprite;
import engine.Vector2;

import executor.LoadExecutors;

import in.lorlara.airhorns.ItemActivity;
import in.lorlara.airhorns.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import label.MoneyLabel;

import request.LoadFuture;

import tasks.ViewTask;

import app.ui.AppUtils;

public class AirHornView extends View {
    public final int defaultLevel;
    public boolean animating;
    public Sprite coinSprite;
    public CoinMover coinMover;
    public Sprite rateIcon;
    public ArrayList<Sprite> hornSprites;
    public MoneyLabel moneyLabel;
    public final Handler handler;
    public AirHornListener listener;
    public float centerXRatio;
    /**
     * Read from the "rate" preference in setup and raised on each ACTION_DOWN; its range decides
     * whether the rate icon swallows touches.
     */
    public int rateCounter;
    public long lastFrameTime;
    public float touchX;
    public float touchY;
    /**
     * Static, like playing, mediaPlayer and soundName, so every instance of this view shares one
     * balance, one play flag, one player and one selected sound.
     */
    public static int money;
    public static boolean playing;
    public static MediaPlayer mediaPlayer;
    /**
     * Used only in looping mode to tell the first release after a press, which keeps the sound
     * going, from the second, which stops it.
     */
    public boolean firstRelease = true;
    public boolean looping = false;
    public boolean playAfter = false;
    /**
     * Milliseconds left in the one-second horn animation; updateAnimation counts it down and
     * resets it to 1000 once it drops below zero.
     */
    public long remainingMillis = 1000;
    public float hornHeight;
    public float hornWidth;
    public static String soundName = "s1";

    public final ViewTask frameTask = new ViewTask(4, this);

    public AirHornView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultLevel = 5;
        animating = false;
        hornSprites = new ArrayList<>();
        handler = new Handler();
    }


    /**
     * Every size is derived from getWidth and getHeight, so this must run after layout.
     * onSizeChanged calls it for each nonzero size. Each call rereads stored money and the rate
     * counter, releases the old MediaPlayer for a new one, rebuilds the horn sprites and posts
     * another frameTask.
     */
    public final void setup() {

        try {
            money = AppUtils.getIntPref("money");
            this.rateCounter = AppUtils.getIntPref("rate");
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            hornSprites.clear();
            // Horn side is half the height, capped at half the width when half of that value would
            // exceed the width: height 1000 and width 600 give 500, while width 200 gives 250 >
            // 200, so the side becomes 100.
            hornWidth = (int) (getHeight() * 0.5f);
            if ((hornWidth * 0.5f) > getWidth()) {
                hornWidth = getWidth() * 0.5f;
            }
            // Horn sprites are square.
            hornHeight = hornWidth;

            try {
                // Decoded from coin1 with 10% of the width passed twice and 8% of the width passed
                // twice; width 1000 gives 100, 100, 80, 80.
                coinSprite = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.coin1),
                        getWidth() * .1f , getWidth() * .1f ,
                        getWidth() * .1f * 0.8f, getWidth() * .1f *0.8f);

                // The balance label is placed from the coin sprite's size and sized from its scale
                // and offset, so this must run after coinSprite is built.
                moneyLabel = new MoneyLabel(new Vector2(coinSprite.size.x *2,coinSprite.size.y), coinSprite.scale.y * coinSprite.offset.y * 0.6f);

                Sprite coinShape2 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.coin1),
                        getWidth() * .1f , getWidth() * .1f ,
                        getWidth() * .1f * 0.8f, getWidth() * .1f *0.8f);
                // A second coin sprite for CoinMover, anchored at the view's centre point.
                this.coinMover = new CoinMover(coinShape2, new Vector2(getWidth() * 0.5f , getHeight() * 0.5f));


                // Width 1000 gives 200, 200, an x of 1000 - 120 = 880 and a y of 180, which puts
                // the icon near the top-right corner.
                this.rateIcon = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.rate_icon),
                        getWidth() * .2f, getWidth() * .2f,
                        getWidth() - (getWidth() * .2f * 0.6f), getWidth() * .2f * 0.9f);
                // ARGB 0x22ffffff is white with low alpha, so the icon is drawn faint.
                this.rateIcon.paint.setColor(0x22ffffff);
                this.rateIcon.setScale(0.3f);
            } catch (OutOfMemoryError e){
                e.printStackTrace();
                getContext();
                e.getMessage();
            }

            centerXRatio = 0.5f;
            Resources res = getResources();
            try {
                // A one-element array so code given the array can replace the bitmap; it starts as
                // the bundled s1 drawable.
                final Bitmap[] ba = {BitmapFactory.decodeResource(getResources(), res.getIdentifier("s1", "drawable", getContext().getPackageName()))};


                // Bundled sounds have a drawable with the same name as the sound.
                if (AppUtils.isDefaultSound(soundName)) {
                    getResources().getIdentifier(soundName, "drawable", getContext().getPackageName());
                    ba[0] = BitmapFactory.decodeResource(getResources(), res.getIdentifier(soundName, "drawable", getContext().getPackageName()));
                } else {
                    try {
                        String url = "http://media.example/airhorn/" + soundName + ".webp";
                        // Other sounds fetch their image over the network through Glide, with
                        // SoundImageTarget receiving ba and the resources.
                        RequestManager requestManager = Glide.with(this);
                        RequestBuilder<Bitmap> request = new RequestBuilder<Bitmap>(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                                .apply(RequestManager.DECODE_TYPE_BITMAP)
                                .diskCacheStrategy(CachePolicy.DEFAULT)
                                .skipMemoryCache(false)
                                .load(url)
                                .listener(new SoundImageTarget(this, ba, res));
                        // the same future serves as target and as listener of the request
                        LoadFuture future = new LoadFuture();
                        request.into(future, future, request, LoadExecutors.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getContext();
                        e.getMessage();

                        try {
                            // If the network request cannot be built, the horn falls back to s1,
                            // the list is replaced by two sprites at 40% of the height, and a
                            // redraw is requested.
                            ba[0] = BitmapFactory.decodeResource(getResources(), res.getIdentifier("s1", "drawable", getContext().getPackageName()));
                            hornSprites = new ArrayList<>();
                            Sprite bottomRight = new Sprite(ba[0], hornWidth, hornHeight, centerXRatio * getWidth(), getHeight() * 0.4f);
                            hornSprites.add(bottomRight);

                            Sprite bottomLeft = new Sprite(ba[0], hornWidth, hornHeight, centerXRatio * getWidth(), getHeight() * 0.4f);
                            hornSprites.add(bottomLeft);
                            invalidate();
                        } catch (OutOfMemoryError | Exception e1) {
                            e1.printStackTrace();
                            getContext();
                            e1.getMessage();
                        }
                    }

                }

                // Both horn sprites are built from whatever ba[0] holds when this line runs and
                // sit at 60% of the height; after the fallback branch above, these two are
                // appended after its two.
                Sprite bottomRight = new Sprite(ba[0], hornWidth, hornHeight, centerXRatio * getWidth(), getHeight() * 0.6f);
                hornSprites.add(bottomRight);
                Sprite bottomLeft = new Sprite(ba[0], hornWidth, hornHeight, centerXRatio * getWidth(), getHeight() * 0.6f);
                hornSprites.add(bottomLeft);

                // Every call to setup posts frameTask again.
                handler.post(frameTask);
                getHeight();
                getWidth();
                getHeight();
            }  catch (OutOfMemoryError e){
                e.printStackTrace();
                getContext();
                e.getMessage();
            }

        } catch (Exception e) {
            e.printStackTrace();
            getContext();
            e.getMessage();
        }
    }

    /**
     * Advances the horn animation by the time since the previous call and is skipped entirely
     * while two or fewer horn sprites exist.
     */
    public final void updateAnimation() {
        try{
            if (this.hornSprites.size() <= 2)
                return;
            invalidate();
            long elapsed = System.currentTimeMillis() - this.lastFrameTime;
            // Gaps of 100 ms or more only record the time, so the first call after a pause does
            // not jump the animation forward.
            if (elapsed < 100) {
                this.remainingMillis -= elapsed;

                // cubic easing over the remaining time of the one-second animation
                float a = remainingMillis / 1000.0f;
                float b = 1.0f - a;

                // With 500 ms left, a and b are 0.5 and both cubes are 0.125: the first sprite
                // gets offset 0.125 × height and factor 0.625, and the second gets offset 0.125 ×
                // height and scale 0.25. Near the start, a ≈ 1 gives the first sprite the full
                // height as offset and the second scale 2.
                float len = b * b * b;
                float back = a * a * a;
                Vector2 vj = new Vector2(0, getHeight() * back);
                this.hornSprites.get(0).transform(vj, 0.5f + len);

                vj = new Vector2(0, getHeight() * len);
                this.hornSprites.get(1).transform(vj, 1f);
                this.hornSprites.get(1).setScale(back * 2);
            }
            // Updated on every call, including skipped frames, so the next elapsed value is
            // measured from here.
            this.lastFrameTime = System.currentTimeMillis();

            // Once time runs out, both sprites return to zero offset and factor 1, animating is
            // cleared, and the countdown is rearmed for the next run.
            if (this.remainingMillis < 0) {
                this.hornSprites.get(0).transform(new Vector2(0, 0), 1f);
                this.hornSprites.get(1).transform(new Vector2(0, 0), 1f);
                this.hornSprites.get(1).setScale(1f);
                this.animating = false;
                this.remainingMillis = 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
            getContext();
            e.getMessage();
        }
    }

    /**
     * Sets playing before anything else. The old player is released before the new one is created.
     * Non-bundled sounds play from files/AirHornSound/<name>.mp3, and the directory is created if
     * missing. If MediaPlayer.create returns null, the NullPointerException from setLooping is
     * caught and playing is cleared.
     */
    public final void startSound() {
        playing = true;
        try{
            mediaPlayer.release();
            Resources res = getResources();
            // Bundled sounds come from the raw resource with the sound's name, and other sounds
            // from the app's private files.
            if(AppUtils.isDefaultSound(soundName)) {
                int soundId = res.getIdentifier(soundName, "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), soundId);
            }else{
                String path = getContext().getFilesDir().getAbsolutePath()+"/AirHornSound";
                File file = new File(path);
                if(!file.exists()){
                    file.mkdir();
                }
                File file1 = new File(file,soundName+".mp3");
                mediaPlayer = MediaPlayer.create(getContext(), Uri.fromFile(file1));
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            if (listener != null) {
                // The listener is cast to ItemActivity, so only that activity type may be
                // registered here.
                final ItemActivity activity = (ItemActivity) listener;
                try {
                    if (activity.timerView != null) {
                        // Sets the timer's base to the current elapsedRealtime, so it counts from
                        // this press.
                        activity.timerView.setBase(SystemClock.elapsedRealtime());
                        try {
                            activity.timerView.running = true;
                            activity.timerView.updateRunning();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
            getContext();
            e.getMessage();
            playing = false;
        }
        invalidate();
    }

    /**
     * Stops the shared player if it is running, then clears playing, stops the activity's timer
     * and asks it to update the score.
     */
    public final void stopSound(){
        try {
            if (mediaPlayer != null) {
                // stop is only called while the player is playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
            getContext();
            e.getMessage();
        }catch (Exception e){
            e.printStackTrace();
            getContext();
            e.getMessage();
        }
        // Cleared even when stopping failed, so onDraw stops its invalidate loop and saves the
        // balance.
        playing = false;
        invalidate();
        if (listener != null) {
            ItemActivity activity = (ItemActivity) listener;
            try {
                if (activity.timerView != null) {
                    try {
                        activity.timerView.running = false;
                        activity.timerView.updateRunning();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.updateScore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when the loop or play-after mode changes: a sound still running is stopped, so the new
     * mode starts from a clean press.
     */
    public final void refreshPlayback() {
        // Rearms the looping release logic so that the next release is treated as the first.
        firstRelease = true;
        if (playing) {
            stopSound();
        }
    }


    @Override
    public final void onDraw(Canvas canvas) {
        try {
            canvas.drawColor(Color.TRANSPARENT);
            if (playing) {
                canvas.drawColor(Color.TRANSPARENT);
            }

            // Coin effects are drawn and told the play state only in non-looping mode.
            if (!this.looping) {
                coinMover.setPlaying(playing);
                coinMover.draw(canvas);
            }

            // While playing and not animating, the first horn sprite is updated once per drawn
            // frame.
            if (!this.animating && playing) {
                if(hornSprites.size()>0) {
                    hornSprites.get(0).update();
                }
            }

            // Only the first horn sprite is drawn.
            if(hornSprites.size()>0) {
                Sprite horn = this.hornSprites.get(0);
                try {
                    canvas.drawBitmap(horn.bitmap, horn.matrix, horn.drawPaint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The balance is reformatted on every frame, so changes to money appear without
            // further calls.
            moneyLabel.text = "" + money;
            ((Paint) moneyLabel.paint).setColor(Color.BLACK);
            canvas.drawText((String) moneyLabel.text, ((Vector2) moneyLabel.position).x, ((Vector2) moneyLabel.position).y, (Paint) moneyLabel.paint);
            try {
                canvas.drawBitmap(coinSprite.bitmap, coinSprite.matrix, coinSprite.drawPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each frame schedules the next one while a sound plays or coins are still moving; the
            // first idle frame writes money to the "money" preference.
            if (playing || (this.coinMover.coins.size() > 0)) {
                invalidate();
            } else {
                AppUtils.setPrefInt("money", money);
            }
        } catch (Exception e) {
            e.printStackTrace();
            getContext();
            e.getMessage();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        try {


            this.touchX = ev.getX();
            this.touchY = ev.getY();
            // Masking drops the pointer-index bits, so the switch below sees only the action type.
            final int action = ev.getAction() & MotionEvent.ACTION_MASK;
            // Runs on every touch event, moves included, before the action is handled.
            if (listener != null)
                ((ItemActivity) listener).checkAdEligibility();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A counter going from 6 to 7 enters the 7–24 window checked below, and going
                    // from 24 to 25 leaves it.
                    this.rateCounter++;
                    // while the counter is in this range, touches on the rate icon do not sound the horn
                    if(this.rateCounter<25&&this.rateCounter>6) {
                        RectF r= this.rateIcon.bounds;
                        Objects.toString(r);
                        if(r.contains(this.touchX, this.touchY)){
                            return true;
                        }
                    }
                    // Each press restarts the sound through startSound, even if it is already
                    // playing.
                    startSound();
                    break;
                case MotionEvent.ACTION_UP:
                    // In play-after mode, a release always stops the sound and unchecks the
                    // activity's afterSwitch.
                    if(playAfter){
                        stopSound();
                        if(listener!=null)
                            ((ItemActivity) listener).afterSwitch.setChecked(false);
                    }else{
                        // In looping mode, the first press and release leave the sound running.
                        // The second press restarts it, and only the second release stops it,
                        // provided the player is still playing.
                        if(looping) {
                            if (firstRelease) {
                                firstRelease = false;
                                return true;
                            } else {
                                firstRelease = true;
                                if(!mediaPlayer.isPlaying())
                                    return true;
                            }
                        }

                            stopSound();

                    }

                    break;
                default:
                    break;

            }
            // Returning true consumes the gesture, so later ACTION_UP events reach this view.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            getContext();
            e.getMessage();
            return false;
        }
    }
    public void setListner(AirHornListener listner){
        this.listener = listner;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Zero sizes are skipped because setup derives every dimension from getWidth and
        // getHeight.
        if (w > 0 && h > 0) {

            try {
                getContext();
                setup();
            } catch (Exception e) {
                e.printStackTrace();
                getContext();
                e.getMessage();
            }
        }
    }

    /**
     * These setters only store flags, which the next ACTION_UP and onDraw read.
     */
    public void setIsPlayAfter(boolean b) {
        playAfter = b;
    }

    public void setlooping(boolean b) {
        looping = b;
    }
}
