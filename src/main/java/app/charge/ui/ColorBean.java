/*
 * Holds a color choice as an optional source id, a color type and an on/off state, with value
 * equality and hashing over all three fields. The five-argument constructor fills in defaults
 * chosen by a bit mask. The no-argument constructor uses it to build an instance with every field
 * at its default.
 */
package app.charge.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ColorBean {
    public ColorType colorType;
    public boolean state;

    public Integer sourceId;

    public ColorBean() {
        // Mask 7 sets bits 1, 2 and 4, so the result has a null sourceId, a null colorType and
        // state false.
        this(null, null, false, 7, null);
    }

    public ColorBean(Integer sourceId, ColorType colorType2, boolean state2) {
        this.sourceId = sourceId;
        this.colorType = colorType2;
        this.state = state2;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ColorBean(Integer sourceId2, ColorType colorType2, boolean state2, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : sourceId2, (mask & 2) != 0 ? null : colorType2, (mask & 4) != 0 ? false : state2);
    }

    @Override
    public boolean equals(Object to) {
        if (this == to) {
            return true;
        }
        if (!(to instanceof ColorBean)) {
            return false;
        }
        ColorBean colorBean = (ColorBean) to;
        if (!Intrinsics.areEqual(this.sourceId, colorBean.sourceId)) {
            return false;
        }
        // colorType is compared by reference, not with equals.
        if (this.colorType != colorBean.colorType) {
            return false;
        }
        return this.state == colorBean.state;
    }

    @Override
    public int hashCode() {
        Integer num = this.sourceId;
        int colorHash = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        ColorType colorType2 = this.colorType;
        if (colorType2 != null) {
            colorHash = colorType2.hashCode();
        }
        // Example: sourceId 5, colorType null and state true give (5*31 + 0)*31 + 1 = 4806.
        int result = (hashCode + colorHash) * 31;
        int stateHash = this.state ? 1 : 0;
        if (stateHash != 0) {
            stateHash = 1;
        }
        return result + stateHash;
    }

    @Override
    public String toString() {
        return "ColorBean(sourceId=" + this.sourceId + ", colorType=" + this.colorType + ", state=" + this.state + ')';
    }

    public final ColorType getColorType() {
        return this.colorType;
    }

    /**
     * state is the only field with a setter. Changing it on an instance held in a hash-based
     * collection changes its hash code.
     */
    public final void setState(boolean state2) {
        this.state = state2;
    }

    public final Integer getSourceId() {
        return this.sourceId;
    }

    public final boolean getState() {
        return this.state;
    }
}
