package com.valvonix.sdk.clientstorage;

import al.n_2;

import androidx.lifecycle.MutableLiveData;

import bl.s_2;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import java.util.Collection;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/** Adds a content to a session's list of added content if the result from `networkRequest` is `true`. */
public final class AddContentCallback extends k_2 implements l_2 {
    public final Session session;
    public final Content content;

    @Override
    public final Object i(Object o) {
        // A null result throws on unboxing. A false result leaves both the list and the session
        // state untouched.
        if ((Boolean) o) {
            // The cast fails for any Session that is not a BaseSession.
            BaseSession baseSession = (BaseSession) session;
            // Get the list of added content
            MutableLiveData addedContent = baseSession.getAddedContent();
            Object current = baseSession.getAddedContent().getValue();
            j_2.c(current);
            // Append the new content to the list
            addedContent.postValue(s_2.b1((Collection) current, content));
        }
        return n_2.a;
    }

    public AddContentCallback(Session session, Content content) {
        super(1);
        this.session = session;
        this.content = content;
    }
}
