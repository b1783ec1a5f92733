package itemcatalog;

public abstract class ItemCatalogAction {

    public static final class Search extends ItemCatalogAction {
        public final String text;

        public Search(String text) {
            this.text = text;
        }
    }

    public static final class Clear extends ItemCatalogAction {
        /**
         * Clear carries no data, so one shared instance is used.
         */
        public static final Clear INSTANCE = new Clear();
    }

    public static final class Done extends ItemCatalogAction {
        /**
         * Done carries no data, so one shared instance is used.
         */
        public static final Done INSTANCE = new Done();
    }

    public static final class Idle extends ItemCatalogAction {
        /**
         * Idle carries no data, so one shared instance is used.
         */
        public static final Idle INSTANCE = new Idle();
    }
}
