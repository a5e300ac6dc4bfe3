// Stand-in for UMP ConsentRequestParameters and its Builder under one name.
package request;

public class AdRequestBuilder {
    /** Tag for users under the age of consent. */
    public boolean enabled;

    public AdRequestBuilder() {
    }

    public AdRequestBuilder(AdRequestBuilder builder) {
        this.enabled = builder.enabled;
    }
}
