// Stands in for the button-listener interface of an unidentified styled-dialog library,
// used with alerts.AlertBuilder.
package alerts;

public interface AlertButtonListener {
    /** The button was pressed. */
    void onClick();
}
