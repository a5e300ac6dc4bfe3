package app.layout;

// Stand-in for the text-drawable delegate that StateTextHelper reports to (Material's TextDrawableDelegate).
public interface StatefulView {
    int[] getState();

    void onTextSizeChange();

    boolean onStateChange(int[] state);
}
