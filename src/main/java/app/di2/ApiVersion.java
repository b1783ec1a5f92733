/*
 * Holds two base URLs for each remote API version, one for staging and one for production. Each
 * constant passes the staging URL first and the production URL second, and the getters return them
 * unchanged.
 */
package app.di2;

public enum ApiVersion {
    SWIPESIMPLE_API_V2 ("https://staging.merchant.example/api/v2/",
            "https://merchant.example/api/v2/"),
    SWIPESIMPLE_API_V4 ("https://staging.merchant.example/api/v4/",
            "https://merchant.example/api/v4/");

    private final String staging;
    private final String production;

    ApiVersion(String staging, String production) {
        this.staging = staging;
        this.production = production;
    }

    public String getProduction() {
        return production;
    }

    public String getStaging() {
        return staging;
    }
}
