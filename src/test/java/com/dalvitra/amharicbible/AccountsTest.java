/*
 * Drives the real screens and services with Robolectric, then checks the results in FirebaseAuth,
 * the cloud tree and the local SQLite database. Asynchronous work is moved on with run(), which
 * idles the main looper and sleeps in 50 ms steps so background threads move too. Most steps wait
 * 100 ms; the sync waits 6 s and the import 3 s. Helpers at the end make accounts, open the main
 * screen through Splash, press a dialog's Yes, read a cloud node and read the first cell of a
 * query. The @After method signs out, so the tests do not depend on order.
 */
package com.dalvitra.amharicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.InMemoryUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bible.ui.BibleDatabaseHelper;
import session.SessionFlags;

/**
 * Accounts and cloud sync: sign-in, sign-up, the profile, upload of queued changes and import, run through
 * the screens and services against the in-memory Firebase stand-ins. The stand-ins live for the whole JVM, so each
 * test makes its own account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Eight characters, so it passes the more-than-6 length rule on both the sign-in and the
     * create form.
     */
    private static final String PASSWORD = "secret77";

    private ActivityController<UserProfile> profileController;

    @Test
    public void signInFromTheDrawerWithEmailAndGoogle() throws Exception {
        // The account exists but is signed out, so the drawer header shows "Login".
        String email = newAccount(false);
        MainActivity main = startMain();
        // false means no animation, so the drawer opens at once; run lets the header refresh.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        run(100);
        assertEquals("Login", ((TextView) main.findViewById(R.id.headerTitle)).getText().toString());
        // txt1 leads to the login screen when signed out and to the profile when signed in, as the
        // two checks in this test show.
        main.findViewById(R.id.txt1).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();

        // Bad input in the order the screen checks it: address format (field error), password
        // length (toast), then wrong password (Firebase failure toast, no user).
        login.emailField.setText("not an address");
        login.signInButton.performClick();
        assertEquals("Email is invalid", String.valueOf(login.emailField.getError()));
        login.emailField.setText(email);
        login.passwordField.setText("short");
        login.signInButton.performClick();
        assertEquals("Password length must be more than 6 characters", ShadowToast.getTextOfLatestToast());
        login.passwordField.setText("wrong-password");
        login.signInButton.performClick();
        run(100);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("password is invalid"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        login.passwordField.setText(PASSWORD);
        login.signInButton.performClick();
        run(100);
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // A successful sign-in saves the address under "default" in "registeredEmail".
        assertEquals(email, login.getSharedPreferences("registeredEmail", 0).getString("default", null));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Closing and reopening the drawer makes the header read the signed-in user again.
        main.drawerLayout.closeDrawer(GravityCompat.START, false);
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        run(100);
        assertEquals("Bible", ((TextView) main.findViewById(R.id.headerTitle)).getText().toString());
        main.findViewById(R.id.txt1).performClick();
        assertEquals(UserProfile.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Google: the options ask for an id token of the web client; the account picker's answer signs in to Firebase.
        FirebaseAuth.getInstance().signOut();
        LoginActivity google = Robolectric.buildActivity(LoginActivity.class).setup().get();
        google.googleSignInText.performClick();
        // The picker itself never runs; the test takes the intent that was started for a result
        // and answers it.
        Intent picker = shadowOf(google).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", picker.getComponent().getClassName());
        com.google.android.gms.auth.api.signin.internal.SignInConfiguration config =
                picker.getBundleExtra("config").getParcelable("config");
        assertEquals(google.getString(R.string.default_web_client_id), config.zba().getServerClientId());
        // A default account with a success status is what the picker would return; receiveResult
        // delivers it to the activity's result handling.
        Intent answer = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.createDefault())
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(google).receiveResult(picker, Activity.RESULT_OK, answer);
        run(100);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // Google sign-in sets the flag that GoogleSignOutListener and MultiCallback kind 12 clear
        // later.
        assertTrue(google.getSharedPreferences("loggedInWithGoogle", 0).getBoolean("default", false));
        assertTrue(google.isFinishing());
    }

    @Test
    public void createAccountRefusesBadFormsAndCreatesAGoodOne() throws Exception {
        FirebaseAuth.getInstance().signOut();
        // The controller is kept so the login screen can be paused and resumed later to show the
        // notice.
        ActivityController<LoginActivity> loginController = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginController.get();
        login.registerLink.performClick();
        Intent toCreate = shadowOf(login).getNextStartedActivity();
        CreateAccountActivity create = Robolectric.buildActivity(CreateAccountActivity.class, toCreate).setup().get();
        String email = "new" + System.nanoTime() + "@example.com";

        // Each rejected form must leave the screen open, which is checked after the third.
        fill(create, "no-at-sign", PASSWORD, PASSWORD);
        assertEquals("Email is invalid", String.valueOf(create.emailInput.getError()));
        fill(create, email, "12345", "12345");
        assertEquals("Password length must be more than 6 characters", ShadowToast.getTextOfLatestToast());
        // Same length but different text, so only the match check fails.
        fill(create, email, PASSWORD, PASSWORD + "x");
        assertEquals("Passwords not matching", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        fill(create, email, PASSWORD, PASSWORD);
        run(100);
        assertEquals("Account successfully created ,Check email to verify", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        // The flag set on success is what the login screen reads when it resumes.
        assertTrue(SessionFlags.accountCreated);
        // Signed out again until the user signs in; the account is there to sign in to.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The sign-in returns a Task that has already finished, so isSuccessful can be checked
        // without waiting.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD).isSuccessful());
        // Pause then resume runs onResume, where the flag makes the login screen show the
        // verification text.
        loginController.pause().resume();
        assertEquals("Verification email has been sent check your email inbox", login.verificationMessage.getText().toString());
    }

    @Test
    public void profileShowsLastSyncSyncsSignsOutAndDeletesCloudData() throws Exception {
        // Verified and signed in, so a saved highlight reaches the cloud straight away.
        newAccount(true);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Context context = RuntimeEnvironment.getApplication();
        // Splash is set up before writing through BibleDatabaseHelper, as in the other tests that
        // write to it.
        Robolectric.buildActivity(Splash.class).setup();
        new BibleDatabaseHelper(context).insertHighlightWithTime("43", "3", "16", "John", "kjv", "2", "For God so loved", "21");
        // The insert alone puts the highlight under Highlights/uid.
        assertNotNull(cloud("Highlights/" + uid));

        profileController = Robolectric.buildActivity(UserProfile.class).setup();
        UserProfile profile = profileController.get();
        // The "lastSync" preferences are empty, so the screen shows the never-synced text.
        assertEquals("Not synced yet", profile.lastSyncView.getText().toString());
        // Sync asks for confirmation: yes() presses the latest dialog's positive button, and the
        // long wait gives the sync time to finish.
        profile.actionButton.performClick();
        yes();
        run(6000);
        // The actual text is passed as the message, so a failure prints what the screen showed.
        assertTrue(profile.lastSyncView.getText().toString(), profile.lastSyncView.getText().toString().startsWith("Last Sync : Today"));
        assertEquals("Sync Successful", ShadowToast.getTextOfLatestToast());
        assertNotNull(profile.getSharedPreferences("lastSync", 0).getString("last", null));

        // Delete-and-sign-out: the cloud highlights are gone, the user is signed out and the
        // screen is finishing.
        profile.findViewById(R.id.profile_delete_button).performClick();
        yes();
        run(100);
        assertNull(cloud("Highlights/" + uid));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(profile.isFinishing());
        // Destroying the old screen runs onStop, which removes its auth listener before the next
        // sign-in.
        profileController.pause().stop().destroy();

        // Sign-out, here of a Google account. (The Google client's own sign-out needs Play services, which the host
        // lacks, so its success step, clearing the "loggedInWithGoogle" flag, does not run here.)
        FirebaseAuth.getInstance().signInWithCredential(com.google.firebase.auth.GoogleAuthProvider.getCredential("g" + uid, null));
        // Marks the session as a Google login, as LoginActivity does after the picker succeeds.
        context.getSharedPreferences("loggedInWithGoogle", 0).edit().putBoolean("default", true).apply();
        profileController = Robolectric.buildActivity(UserProfile.class).setup();
        profile = profileController.get();
        // A plain sign-out, so only the user, the toast and the closing screen are checked.
        profile.findViewById(R.id.profile_sign_out_button).performClick();
        yes();
        run(100);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Signed out successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
    }

    /**
     * The Firebase stand-in and the login flag live for the whole JVM: leave no profile screen listening to it and
     * nobody signed in for the tests that follow.
     */
    @After
    public void signOut() {
        // A test that failed partway may leave the screen started; destroying it runs onStop,
        // which removes its auth listener.
        if (profileController != null && !profileController.get().isDestroyed()) {
            profileController.pause().stop().destroy();
        }
        FirebaseAuth.getInstance().signOut();
        // Resets the static flag, so a later test does not see a sign-in still in progress.
        LoginActivity.isSigningIn = false;
    }

    @Test
    public void queuedChangesAreUploadedAndQueuedDeletionsRemoved() throws Exception {
        // Starts signed out, so the inserts below stay local.
        FirebaseAuth.getInstance().signOut();
        LoginActivity.isSigningIn = false;
        MainActivity main = startMain();
        BibleDatabaseHelper helper = new BibleDatabaseHelper(main);
        // Made while signed out, so they are only local; then queued as the reader queues changes made offline.
        helper.insertHighlightWithTime("1", "1", "3", "Genesis", "kjv", "4", "Let there be light", "50");
        helper.insertNoteWithTime("Genesis 1:3", "light first", "1", "1", "3", "Genesis", "kjv", Boolean.FALSE);
        // Each insert stamps its own time, which is read back here to key the queue entries and
        // the cloud paths.
        String highlightTime = first(helper, "SELECT inserted_time FROM highlights");
        String noteTime = first(helper, "SELECT inserted_time FROM notes");
        helper.addPendingAdd(highlightTime, "highlight");
        helper.addPendingAdd(noteTime, "note");
        String email = newAccount(false);
        // newAccount left this unverified user signed out, so the test signs in again.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // A bookmark that is in the cloud and was removed offline.
        FirebaseDatabase.getInstance().getReference("BookMarks").child(uid).child("1700000000000").setValue(java.util.Collections.singletonMap("book", "1"));
        // The pending delete points at the cloud key written just above.
        helper.addPendingDelete("1700000000000", "bookmark");

        // Until the e-mail is verified nothing is sent and the queue stays.
        MainActivity.startPendingAddService(main);
        // Under Robolectric, starting the service only records its intent; the test builds the
        // service and calls onHandleIntent itself.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(PendingAdd.class, add).create().get().onHandleIntent(add);
        run(100);
        assertNull(cloud("Highlights/" + uid));
        assertEquals(highlightTime, first(helper, "SELECT inserted_time FROM pendingadd WHERE type = 'highlight'"));
        // No follow-up service was started either.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        ((InMemoryUser) FirebaseAuth.getInstance().getCurrentUser()).verifyEmail();
        // After verification, the same steps do upload.
        MainActivity.startPendingAddService(main);
        add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PendingAdd.class.getName(), add.getComponent().getClassName());
        Robolectric.buildIntentService(PendingAdd.class, add).create().get().onHandleIntent(add);
        run(100);
        // Cloud keys are the local insert times, so a local row and its cloud node can be matched.
        Map highlight = (Map) cloud("Highlights/" + uid + "/" + highlightTime);
        assertEquals("4", highlight.get("color"));
        assertEquals("Let there be light", highlight.get("text"));
        assertEquals("light first", ((Map) cloud("Notes/" + uid + "/" + noteTime)).get("note"));
        // After a successful upload, the whole pendingadd table is empty.
        assertNull(first(helper, "SELECT inserted_time FROM pendingadd"));

        // PendingAdd starts PendingDelete when it is done, and that service is run by hand as
        // well.
        Intent delete = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PendingDelete.class.getName(), delete.getComponent().getClassName());
        Robolectric.buildIntentService(PendingDelete.class, delete).create().get().onHandleIntent(delete);
        run(100);
        // This user's only bookmark was removed, so the whole node is gone.
        assertNull(cloud("BookMarks/" + uid));
        assertNull(first(helper, "SELECT inserted_time FROM pendingdelete"));
    }

    /** End to end: sign in, make a highlight and a note, and get them back into a fresh database. */
    @Test
    public void signedInUsersCloudDataIsImportedIntoAFreshDatabase() throws Exception {
        // Verified, so uploads are allowed, then signed out, so the sign-in goes through the login
        // screen.
        String email = newAccount(true);
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailField.setText(email);
        login.passwordField.setText(PASSWORD);
        login.signInButton.performClick();
        run(100);
        // The intent to the main screen is kept, so the screen can be started later, after the
        // database is wiped.
        Intent toMain = shadowOf(login).getNextStartedActivity();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        Robolectric.buildActivity(Splash.class).setup();
        Context context = RuntimeEnvironment.getApplication();
        BibleDatabaseHelper helper = new BibleDatabaseHelper(context);
        helper.insertHighlightWithTime("43", "3", "16", "John", "kjv", "2", "For God so loved", "21");
        helper.insertNoteWithTime("John 3:16", "loved", "43", "3", "16", "John", "kjv", Boolean.FALSE);
        // One entry each, because the inserts reached the cloud straight away.
        Map highlights = (Map) cloud("Highlights/" + uid);
        Map notes = (Map) cloud("Notes/" + uid);
        assertEquals(1, highlights.size());
        assertEquals(1, notes.size());

        // Closed before the delete, so no open helper still holds the old database file.
        helper.close();
        context.deleteDatabase("info");
        // A new helper starts from empty tables.
        assertNull(first(new BibleDatabaseHelper(context), "SELECT color FROM highlights"));
        // The main screen the login opened starts the import (MainAsyncTask mode 1) 2 s after it resumes.
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // Three seconds is longer than the two-second delay before the import starts.
        run(3000);
        helper = new BibleDatabaseHelper(context);
        assertEquals("2", first(helper, "SELECT color FROM highlights WHERE book_and_chapter_and_verse = '43#3#16'"));
        assertEquals("loved", first(helper, "SELECT note FROM notes WHERE note_name = 'John 3:16'"));
        // When the import finishes, the signing-in flag is cleared.
        assertFalse(LoginActivity.isSigningIn);
        Highlights list = Robolectric.buildActivity(Highlights.class).setup().get();
        // Gives the list time to load before its rows are read through Start's view helpers.
        run(500);
        String rows = Start.text(Start.find(list.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class));
        assertTrue(rows, rows.contains("For God so loved"));
    }

    /** Makes an account and leaves it signed in; verified stands for the user having opened the verification mail. */
    private static String newAccount(boolean verified) throws Exception {
        // Creating the user also signs it in; an unverified account is signed out again, so the
        // caller decides how to sign in.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // nanoTime keeps each address unique.
        String email = "reader" + System.nanoTime() + "@example.com";
        assertTrue(auth.createUserWithEmailAndPassword(email, PASSWORD).isSuccessful());
        if (verified) {
            ((InMemoryUser) auth.getCurrentUser()).verifyEmail();
        } else {
            auth.signOut();
        }
        return email;
    }

    private static MainActivity startMain() throws Exception {
        // Splash moves on to the main screen after a delay. Idling the looper for 2 s lets that
        // happen, and the intent it started is used to build MainActivity.
        Splash splash = Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run(100);
        return main;
    }

    /**
     * Sets all three fields and presses create; callers read the outcome from the field error or
     * the latest toast.
     */
    private static void fill(CreateAccountActivity create, String email, String password, String confirm) {
        create.emailInput.setText(email);
        create.passwordInput.setText(password);
        create.confirmInput.setText(confirm);
        create.createButton.performClick();
    }

    /**
     * Presses the positive button of the newest dialog; if no dialog was shown, getLatestDialog
     * gives null and this throws.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The node at path in the stand-in cloud tree, null when there is none. */
    private static Object cloud(String path) throws InterruptedException {
        // A one-element array, because the anonymous listener can only change the contents of an
        // effectively final variable.
        final Object[] value = {null};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Waits 250 ms for the single read to answer; if it has not, null is returned, just as for
        // a missing node.
        run(250);
        return value[0];
    }

    private static String first(BibleDatabaseHelper helper, String sql) {
        // try-with-resources closes the cursor, and an empty result gives null.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Lets ms pass, on the main looper's clock and for the background threads alike. */
    private static void run(long ms) throws InterruptedException {
        // Steps of 50 ms. For ms 120 the loop runs at t = 0, 50 and 100, so three steps (150 ms);
        // any value from 1 to 50 runs one step, and 0 runs none.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep lets threads outside the paused main looper make progress while its
            // clock moves forward.
            Thread.sleep(50);
        }
    }
}
