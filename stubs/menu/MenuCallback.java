// Stand-in for AppCompat MenuPresenter.Callback under its second name.
package menu;

import popup.b0_2;

public interface MenuCallback extends b0_2 {
}
