/*
 * Holds the Application instance and rejects a null argument at construction, so providers can
 * read it later.
 */
package app.di6;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {
  public final Application application;

  public ApplicationModule(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    this.application = application;
  }
}
