// Stand-in: FirebaseDatabase under a shrunk-build name; the same database as
// database.CloudDatabase, whose instance and references it hands on.
package clouddb;

public class CloudDatabase extends database.CloudDatabase {
}
