// Stand-in for the Firebase components runtime Qualified.
package registry;

public class QualifiedKey {}
