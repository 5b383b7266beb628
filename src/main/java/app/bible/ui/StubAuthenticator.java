/*
 * Implements each AbstractAccountAuthenticator callback by returning null and holds no state of
 * its own; the constructor only passes the Context to the superclass.
 */
package app.bible.ui;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

public final class StubAuthenticator extends AbstractAccountAuthenticator
{
  public StubAuthenticator(Context context)
  {
    super(context);

  }

  @Override
  public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType)
  {
    return null;
  }

  /**
   * No account is created here, whatever type, token type or features are asked for.
   */
  @Override
  public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] feature, Bundle options)
  {
    return null;
  }

  @Override
  public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
  {
    return null;

  }

  /**
   * No token is issued; the result is null for any account and token type.
   */
  @Override
  public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle loginOptions)
  {
    return null;

  }

  /**
   * Returns null for every token type, so no label is supplied.
   */
  @Override
  public final String getAuthTokenLabel(String authTokenType)
  {
    return null;
  }

  @Override
  public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle loginOptions)
  {
    return null;
  }

  @Override
  public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
  {
    return null;

  }
}
