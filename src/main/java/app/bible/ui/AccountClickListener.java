/*
 * Handles the buttons of the create-account screen. Mode 0 checks the email, password and
 * confirmation fields and, when all pass, shows progress and starts a Firebase email/password
 * sign-up whose result goes to a TaskDispatcher; any other mode closes the activity.
 */
package app.bible.ui;

import android.util.Patterns;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.dalvitra.amharicbible.CreateAccountActivity;

import app.data.TaskDispatcher;

import util.Messages;

public final class AccountClickListener implements View.OnClickListener
{
  public final int mode;

  public final CreateAccountActivity activity;

  public AccountClickListener(CreateAccountActivity activity, int mode)
  {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (mode) {
      default:

        activity.finish();

        break;

      case 0:

        String email = activity.emailInput.getText().toString();
        String password = activity.passwordInput.getText().toString();
        String confirmPassword = activity.confirmInput.getText().toString();

        // The checks run in order and stop at the first failure, so one problem is reported per
        // click. A bad email is marked on the field itself, and the other two problems show a
        // message. A 6-character password passes and a 5-character one does not.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())

          activity.emailInput.setError("Email is invalid");

        else if (password.length() < 6)

          Messages.show(activity, "Password length must be more than 6 characters");

        else if (!password.equals(confirmPassword))

          Messages.show(activity, "Passwords not matching");

        else {

          activity.showProgress(true);

          FirebaseAuth memMirror = FirebaseAuth.getInstance();

          // Passing the activity as well as the listener ties the callback to that activity's
          // lifetime.
          memMirror.createUserWithEmailAndPassword(email, password)

            .addOnCompleteListener(activity, new TaskDispatcher(activity, memMirror, 25, false));

        }




        break;


    }
  }





}
