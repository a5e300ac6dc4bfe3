package app.layout;

// Stand-in for the static-layout builder's failure (Material's StaticLayoutBuilderCompat exception).
public class LayoutBuildException extends Exception {
    public LayoutBuildException(Throwable cause) {
        super(cause);
    }
}
