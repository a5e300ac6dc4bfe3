// Stand-in for AdMob AdRequest under the name the daily reward uses.
package adrequest;

public class Request extends y3.f_2 {
    public Request(RequestBuilder builder) {
        super(builder);
    }
}
