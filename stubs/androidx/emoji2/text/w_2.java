// Stand-in for FirebaseRemoteConfigSettings(.Builder), which the shrinker merged into an emoji2
// class: b = minimum fetch interval in seconds.
package androidx.emoji2.text;

public class w_2 {
    public long b;

    public w_2() {
    }

    public w_2(w_2 builder) {
        this.b = builder.b;
    }
}
