// Stands in for the button-listener interface of an unidentified styled-dialog library (W3.c_2),
// used with alerts.AlertBuilder.
package alerts;

public interface AlertButtonListener {
    /** The button was pressed. */
    void onClick();
}
