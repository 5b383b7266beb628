// Stand-in for the Firebase components runtime Component.
package registry;

public class ComponentSpec {
    public ServiceFactory factory;
}
