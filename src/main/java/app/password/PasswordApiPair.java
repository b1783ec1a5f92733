/*
 * Holds a PasswordApi and a PasswordCFResponseApi together in two final fields. The constructor
 * sets them once and checks neither, so either may be null.
 */
package app.password;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordCFResponseApi;

public final class PasswordApiPair
{

  public final PasswordApi passwordApi;

  public final PasswordCFResponseApi passwordCFResponseApi;

  public PasswordApiPair(PasswordApi passwordapi, PasswordCFResponseApi passwordcfresponseapi)
  {
    passwordApi = passwordapi;
    passwordCFResponseApi = passwordcfresponseapi;
  }
}
