/*
 * Plain static fields: they last only as long as the process, start false and are never saved, so
 * a restart resets both.
 */
package session;

/**
 * Login-state flags shared between the account screens. accountCreated makes the login screen
 * show the verification notice; loggedIn makes it move on to the main screen on its next resume.
 */
public final class SessionFlags {
    public static boolean loggedIn;
    public static boolean accountCreated;
}
