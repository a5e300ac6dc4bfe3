// Stand-in for SwitchButton.OnCheckedChangeListener (the library's switch listener).
package toggle;

public interface ToggleCallback {
    void onSwitchChanged(boolean isChecked);
}
