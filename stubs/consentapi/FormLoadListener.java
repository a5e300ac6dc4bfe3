// Stand-in for UMP's OnConsentFormLoadSuccessListener.
package consentapi;

import consent.ConsentDialogForm;

public interface FormLoadListener {
    void onFormLoaded(ConsentDialogForm form);
}
