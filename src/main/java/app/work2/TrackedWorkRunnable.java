package app.work2;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import app.item.db.CoroutineLauncher;

import workmodel.WorkSpec;

// Adds the running work spec with the given id to the dispatcher's tracked set when it has constraints.
public final class TrackedWorkRunnable implements Runnable {
  public final SystemForegroundDispatcher owner;
  public final String workSpecId;

  public TrackedWorkRunnable(SystemForegroundDispatcher owner, String workSpecId) {
    this.owner = owner;
    this.workSpecId = workSpecId;
  }

  @Override
  public final void run() {
    SystemForegroundDispatcher owner = this.owner;
    WorkSpec workSpec = owner.a.f.b(this.workSpecId);
    // Unknown ids and specs without constraints are ignored, so nothing is tracked for them.
    if (workSpec == null || !workSpec.hasConstraints()) {
      return;
    }
    // The map insert, set add and notification run under one lock, so holders of that lock see all
    // three together.
    synchronized (owner.c) {
      owner.f.put(CoroutineLauncher.keyOf(workSpec), workSpec);
      owner.g.add(workSpec);
      owner.h.d(owner.g);
    }
  }
}
