/*
 * Holds a stats API instance so it can be passed around as one value.
 */
package app.response;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatsApi;

public final class StatsApiHolder {
    public final StatsApi statsApi;

    public StatsApiHolder(StatsApi statsApi) {
        this.statsApi = statsApi;
    }
}
