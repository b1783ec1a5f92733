package reporting;

/**
 * Module handed to the crash reporter and monitoring bindings. It holds nothing; the factory only null-checks it.
 */
public final class ReportingModule {
}
