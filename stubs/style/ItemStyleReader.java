// Stand-in for androidx.core TypefaceCompatBaseImpl.StyleExtractor (weight and italic of a font entry).
package style;

public interface ItemStyleReader {
    int getItemKey(Object item);

    boolean isItemEnabled(Object item);
}
