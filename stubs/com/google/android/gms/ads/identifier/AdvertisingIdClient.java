// Stand-in for the Play-services advertising-id client: a random id made on first use and kept in the
// app's preferences, so it stays the same for this install.
package c4;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class b_2 {
    public static synchronized a_2 a(Context context) throws IOException, s4.g_2 {
        SharedPreferences prefs = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).commit();
        }
        return new a_2(id);
    }
}
