/*
 * Publishes the current environment to subscribers, starting at PRODUCTION.
 */
package app.config;

import io.reactivex.subjects.BehaviorSubject;

public final class EnvironmentHolder {
    public final BehaviorSubject<Environment2> environment = BehaviorSubject.createDefault(Environment2.PRODUCTION);
}
