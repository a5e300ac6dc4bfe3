// Stand-in for androidx.core NotificationCompat.Builder: builds a framework Notification from the
// fields the caller sets.
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class o_2 {
    private final Context context;
    /** Content title. */
    public CharSequence e;
    /** Content text. */
    public CharSequence f;
    /** Content intent. */
    public PendingIntent g;
    /** Priority. */
    public int h;
    /** Accent color. */
    public int m;
    /** Channel id. */
    public String n;
    /** Holds the small icon (icon) and the flags. */
    public Notification p = new Notification();

    public o_2(Context context, String channelId) {
        this.context = context;
        n = channelId;
    }

    /**
     * Cuts text to 5120 characters.
     */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /**
     * Makes the notification cancel itself when tapped.
     */
    public void c() {
        p.flags |= Notification.FLAG_AUTO_CANCEL;
    }

    public Notification a() {
        return new Notification.Builder(context, n)
                .setWhen(p.when)
                .setSmallIcon(p.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setPriority(h)
                .setColor(m)
                .setAutoCancel((p.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .build();
    }
}
