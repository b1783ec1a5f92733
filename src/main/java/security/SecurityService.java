package security;

/**
 * Security service handed to LoginViewModel (component field loginTrackerProvider, built with no
 * arguments). The view model only keeps it; no member is called on it.
 */
public final class SecurityService {
}
