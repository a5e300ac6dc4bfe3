// Stand-in for SingleSelectToggleGroup.OnCheckedChangeListener (toggle-button-group library).
package option;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public interface OptionCallback {
    void onCheckedChanged(SingleSelectToggleGroup group, int checkedId);
}
