// Stand-in for the Firebase components runtime UserAgentPublisher.
package platform;

public class PlatformInfo {}
