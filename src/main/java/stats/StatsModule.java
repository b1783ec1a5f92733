package stats;

/**
 * Module handed to the stats repository binding. It holds nothing; the factories only null-check it.
 */
public final class StatsModule {
}
