package com.valvonix.sdk.clientstorage;

import kotlin.Unit;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Adds a content to a session's list of added content if the result from `networkRequest` is `true`. */
public final class AddContentCallback extends Lambda implements Function1 {
    public final Session session;
    public final Content content;

    @Override
    public final Object invoke(Object o) {
        // A null result throws on unboxing. A false result leaves both the list and the session
        // state untouched.
        if ((Boolean) o) {
            // The cast fails for any Session that is not a BaseSession.
            BaseSession baseSession = (BaseSession) session;
            // Get the list of added content
            MutableLiveData addedContent = baseSession.getAddedContent();
            new Handler(Looper.getMainLooper()).post(() -> {
                Object current = addedContent.getValue();
                Intrinsics.checkNotNull(current);
                // Append the new content to the list
                addedContent.setValue(CollectionsKt.plus((Collection) current, content));
            });
        }
        return Unit.INSTANCE;
    }

    public AddContentCallback(Session session, Content content) {
        super(1);
        this.session = session;
        this.content = content;
    }
}
