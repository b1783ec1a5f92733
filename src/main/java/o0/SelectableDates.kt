package o0

// Stands in for material3's SelectableDates (added in material3 1.2; the 1.1 on the class path has none):
// which dates and years a date picker offers. Callers hand isSelectableDate to DatePicker's dateValidator.

/** Dates (UTC millis) and years a date picker lets the user pick. */
interface SelectableDates {
    fun isSelectableDate(utcTimeMillis: Long): Boolean = true

    fun isSelectableYear(year: Int): Boolean = true
}
