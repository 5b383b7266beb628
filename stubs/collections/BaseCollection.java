// Stand-in for kotlin AbstractCollection.
package collections;

public class BaseCollection {}
