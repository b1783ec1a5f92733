package login;

/**
 * Login service handed to LoginViewModel (component field featureFlagsProvider, built with no
 * arguments). The view model only keeps it; no member is called on it.
 */
public final class LoginService {
}
