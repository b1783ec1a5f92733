/*
 * Fixed list of 51 constants: the fifty states plus the District of Columbia. Each pairs a postal
 * abbreviation with the name the user sees, read through two getters, and holds no other state.
 */
package com.valvonix.swipesimple.ui.customer_detail.modify;

/**
 * US states (and the District of Columbia) offered in the customer form's state spinner, in
 * alphabetical order of their names. The two-letter code is what a customer record stores.
 */
public enum UsState {
    ALABAMA("AL", "Alabama"),
    ALASKA("AK", "Alaska"),
    ARIZONA("AZ", "Arizona"),
    ARKANSAS("AR", "Arkansas"),
    CALIFORNIA("CA", "California"),
    COLORADO("CO", "Colorado"),
    CONNECTICUT("CT", "Connecticut"),
    DELAWARE("DE", "Delaware"),
    /**
     * Placed by name between Delaware and Florida. The order therefore follows display names, not
     * codes: by code DC would sort before DE, but here it comes after.
     */
    DISTRICT_OF_COLUMBIA("DC", "District of Columbia"),
    FLORIDA("FL", "Florida"),
    GEORGIA("GA", "Georgia"),
    HAWAII("HI", "Hawaii"),
    IDAHO("ID", "Idaho"),
    ILLINOIS("IL", "Illinois"),
    INDIANA("IN", "Indiana"),
    IOWA("IA", "Iowa"),
    KANSAS("KS", "Kansas"),
    KENTUCKY("KY", "Kentucky"),
    LOUISIANA("LA", "Louisiana"),
    MAINE("ME", "Maine"),
    MARYLAND("MD", "Maryland"),
    MASSACHUSETTS("MA", "Massachusetts"),
    MICHIGAN("MI", "Michigan"),
    MINNESOTA("MN", "Minnesota"),
    MISSISSIPPI("MS", "Mississippi"),
    MISSOURI("MO", "Missouri"),
    MONTANA("MT", "Montana"),
    NEBRASKA("NE", "Nebraska"),
    NEVADA("NV", "Nevada"),
    NEW_HAMPSHIRE("NH", "New Hampshire"),
    NEW_JERSEY("NJ", "New Jersey"),
    NEW_MEXICO("NM", "New Mexico"),
    NEW_YORK("NY", "New York"),
    NORTH_CAROLINA("NC", "North Carolina"),
    NORTH_DAKOTA("ND", "North Dakota"),
    OHIO("OH", "Ohio"),
    OKLAHOMA("OK", "Oklahoma"),
    OREGON("OR", "Oregon"),
    PENNSYLVANIA("PA", "Pennsylvania"),
    RHODE_ISLAND("RI", "Rhode Island"),
    SOUTH_CAROLINA("SC", "South Carolina"),
    SOUTH_DAKOTA("SD", "South Dakota"),
    TENNESSEE("TN", "Tennessee"),
    TEXAS("TX", "Texas"),
    UTAH("UT", "Utah"),
    VERMONT("VT", "Vermont"),
    VIRGINIA("VA", "Virginia"),
    WASHINGTON("WA", "Washington"),
    WEST_VIRGINIA("WV", "West Virginia"),
    WISCONSIN("WI", "Wisconsin"),
    /**
     * values() returns the constants in declaration order, so a list built from it is
     * alphabetical. Inserting a constant out of place changes that order and shifts the ordinal of
     * every later constant.
     */
    WYOMING("WY", "Wyoming");

    /**
     * Two uppercase letters, different for each of the 51 constants.
     */
    private final String twoLetterCode;
    private final String displayName;

    /**
     * Both strings are set once per constant, when the enum class initializes, and never change.
     */
    UsState(String twoLetterCode, String displayName) {
        this.twoLetterCode = twoLetterCode;
        this.displayName = displayName;
    }

    public final String getTwoLetterCode() {
        return this.twoLetterCode;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
