/*
 * Lists twelve attribute ids in ascending order in ids and gives each one's position in a named
 * index constant. index_7f0400ee is 0 because 0x7f0400ee, 2130968814, is the smallest id and comes
 * first. Adding an id in the middle shifts every later index by one.
 */
package app.resourceids;

// Indices into ids; each index field is named after the attribute id it points at.
public final class ResourceIdsFour {
  public static final int
  index_7f040201 = 4;
  
  public static final int
  index_7f0400ee = 0;
  
  public static final int
  index_7f04051b = 11;
  
  public static final int
  index_7f0404b8 = 8;
  
  public static final int
  index_7f040515 = 9;
  
  public static final int
  index_7f040365 = 6;
  
  public static final int
  index_7f0404ab = 7;
  
  public static final int
  index_7f0401f7 = 3;
  
  public static final int
  index_7f040148 = 1;
  
  public static final int
  index_7f0401db = 2;
  
  public static final int
  index_7f040516 = 10;
  
  public static final int
  index_7f04032b = 5;
  
  public static final int[]
  ids = new int[] {
    2130968814,
    2130968904,
    2130969051,
    2130969079,
    2130969089,
    2130969387,
    2130969445,
    2130969771,
    2130969784,
    2130969877,
    2130969878,
    2130969883
  };
}
