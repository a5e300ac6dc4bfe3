// Stand-in for UMP's consent-form factory.
package factory;

import forms.AdFormData;

public class FormFactory {
    public AdFormData form;
    /** A forms.AdEventCallback. */
    public Object components;
}
