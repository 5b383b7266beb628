// Stand-in for androidx.credentials play-services HiddenActivity (not served).
package androidx.credentials.playservices;

public class HiddenActivity {
    public static int c;
}
