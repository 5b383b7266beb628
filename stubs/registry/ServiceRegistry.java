// Stand-in for the Firebase components runtime ComponentRuntime.
package registry;

public class ServiceRegistry {}
