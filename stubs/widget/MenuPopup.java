// Stand-in for appcompat StandardMenuPopup.
package widget;

public class MenuPopup {
    public boolean modal;

    /**
     * Does nothing, unlike appcompat's popup, which opens its list.
     */
    public void show() {}
}
