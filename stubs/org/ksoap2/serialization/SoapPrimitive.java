// Stand-in for ksoap2's SoapPrimitive: the text of a reply's result element.
package b9;

public class h_2 {
    final String value;

    public h_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
