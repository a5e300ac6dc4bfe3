// Stand-in for AdMob AdRequest.Builder under the name the daily reward uses.
package adrequest;

public class RequestBuilder extends y3.e_2 {
}
