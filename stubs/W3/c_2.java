// Stands in for the button-listener interface of an unidentified styled-dialog library (W3.c_2),
// used with alerts.AlertBuilder / alert.AlertBuilder.
package W3;

public interface c_2 {
    /** The button was pressed. */
    void a();
}
