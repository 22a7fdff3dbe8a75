/*
 * Groups a flat set of public, mutable values with no methods or constructor logic: 33 ints, 9
 * booleans, 9 floats, 9 Drawable references and 3 Strings. Code holding an instance reads and
 * writes the fields directly, so nothing here enforces ranges or consistency between them.
 */
package app.resources.ids.drawable;

import android.graphics.drawable.Drawable;

public class ViewAttributes {
    public int intField1;
    public boolean boolField1;
    public int intField2;
    public int intField3;
    public int intField4;
    public boolean boolField2;
    public float floatField1;
    public int intField5;
    public int intField6;
    /**
     * Reference fields such as this Drawable start as null until assigned, so readers must handle
     * a missing value; the ints start at 0, booleans at false and floats at 0.0f.
     */
    public Drawable drawableField1;
    public float floatField2;
    public int intField7;
    public int intField8;
    public Drawable drawableField2;
    public int intField9;
    public int intField10;
    public float floatField3;
    public int intField11;
    public int intField12;
    public int intField13;
    public boolean boolField3;
    public int intField14;
    public boolean boolField4;
    public Drawable drawableField3;
    /**
     * Like the Drawable fields, each of the three String fields defaults to null.
     */
    public String stringField1;
    public int intField15;
    public boolean boolField5;
    public int intField16;
    public Drawable drawableField4;
    public boolean boolField6;
    public float floatField4;
    public float floatField5;
    public boolean boolField7;
    public int intField17;
    public int intField18;
    public Drawable drawableField5;
    public int intField19;
    public float floatField6;
    public int intField20;
    public int intField21;
    public int intField22;
    public int intField23;
    public String stringField2;
    public int intField24;
    public int intField25;
    public Drawable drawableField6;
    public int intField26;
    public int intField27;
    public float floatField7;
    public float floatField8;
    public String stringField3;
    public boolean boolField8;
    public int intField28;
    public int intField29;
    public int intField30;
    public Drawable drawableField7;
    public int intField31;
    public int intField32;
    public boolean boolField9;
    public float floatField9;
    public int intField33;
    public Drawable drawableField8;
    public Drawable drawableField9;
}
