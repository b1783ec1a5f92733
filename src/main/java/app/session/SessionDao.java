/*
 * Inserts sessions, streams all stored sessions as a flow, and clears them.
 */
package app.session;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface SessionDao {

    void insert(SessionEntity... entry);

    Flow<List<SessionEntity>> observeAll();

    void clear();
}
