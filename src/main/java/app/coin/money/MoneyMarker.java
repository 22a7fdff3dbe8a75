/*
 * Declares an empty final class with no fields or methods.
 */
package app.coin.money;

public final class MoneyMarker {
}
