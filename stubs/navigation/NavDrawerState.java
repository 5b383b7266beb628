// Stands in for material's MaterialBackOrchestrator (NavigationView's predictive-back helper, material >= 1.10):
// the back callback it registers and the view it registers on.
package navigation;

public class NavDrawerState {
    public Object callback;
    public Object view;
}
