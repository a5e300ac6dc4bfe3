// Stand-in for UMP's form payload: base URL and HTML.
package forms;

public class AdFormData {
    public String baseUrl;
    public String html;
}
