package action;

/**
 * The rate prompt's "No thanks" button; see h4.c_2.
 */
public class ActionListener extends h4.c_2 {
    public ActionListener(Object host, Boolean flag, int kind) {
        super(host, flag, kind);
    }
}
