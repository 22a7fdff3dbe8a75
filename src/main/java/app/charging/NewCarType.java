package app.charging;

/**
 * One new-energy car type of NewCarTypes, shown as a SearchResultAdapter row.
 */
public final class NewCarType extends SearchResultItem {
}
