package app.config;

/**
 * Every new instance starts with PRODUCTION as its environment.
 */
public final class EnvironmentHolder {
    public final yk.a_2<Environment2> environment = yk.a_2.u(Environment2.PRODUCTION);
}
