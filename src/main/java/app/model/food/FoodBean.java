/*
 * Holds one food entry as an int pic, a name, a calorie count and a mutable checked flag.
 * Equality, hash code and text form all use these four fields.
 */
package app.model.food;

import kotlin.jvm.internal.Intrinsics;

public final class FoodBean {
    public final int pic;
    public final String name;
    public final int calorie;
    /**
     * The only mutable field. Toggling it changes both equals and hashCode, so a bean stored in a
     * hash-based collection should not be toggled in place.
     */
    public boolean isChecked;

    public FoodBean(int pic,String name, int calorie, boolean isChecked) {
        this.pic = pic;
        this.name = name;
        this.calorie = calorie;
        this.isChecked = isChecked;
    }

    /**
     * New beans start unchecked.
     */
    public FoodBean(int pic, String name, int calorie) {
        this(pic, name, calorie, false);
    }
    public final int getPic() {
        return this.pic;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCalorie() {
        return this.calorie;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }


    @Override
    public boolean equals(Object o) {
        if(this != o){
            if(o instanceof FoodBean){
                FoodBean other = (FoodBean)o;
                if(!(pic == other.pic)){
                    return false;
                }else if(!Intrinsics.areEqual(name, other.name)){
                    return false;
                }else if(!(calorie == other.calorie)){
                    return false;
                }else return isChecked == other.isChecked;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int picValue = pic;
        String nameValue = name;
        int result = ((picValue * 31 + nameValue.hashCode()) * 31 + calorie) * 31;
        byte checkedHash;
        checkedHash = (byte) (isChecked ? 1 : 0);
        return result + checkedHash;
    }

    @Override
    public String toString() {
        return "FoodBean(pic=" + pic + ", name=" + name + ", calorie=" + calorie + ", isChecked=" + isChecked + ")";
    }
}
