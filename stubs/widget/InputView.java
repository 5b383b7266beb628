// Stand-in for the androidx.core InputConnectionCompat target view (core >= 1.7).
package widget;

public class InputView {}
