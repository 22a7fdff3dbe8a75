package app.resources.values.ids;

import com.telbezo.cdhorcts.R;

/**
 * String arrays read by the reading pages.
 */
public final class ArrayIds {
  public static final int low_words_1 = R.array.low_words_1;
  public static final int low_words_2 = R.array.low_words_2;
  public static final int low_words_3 = R.array.low_words_3;
  public static final int low_words_4 = R.array.low_words_4;
  public static final int low_words_5 = R.array.low_words_5;
  public static final int low_words_6 = R.array.low_words_6;
  public static final int low_words_titles = R.array.low_words_titles;
}
