// Stand-in for UMP's consent-form controller, the same class as consent.ConsentDialogForm.
package forms;

import consent.ConsentDialogForm;

public class AdFormController extends ConsentDialogForm {
}
