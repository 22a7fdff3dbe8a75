package app.resources;

/**
 * Only two ints here, and equal values would clash as switch case labels.
 */
public final class BoolIds {
  public static final int bool01 = 2131165349;
  public static final int bool02 = 2131165976;
}
