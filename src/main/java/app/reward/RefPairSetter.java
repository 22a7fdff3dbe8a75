package app.reward;

import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.u131u131u131u131_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.u131ud6_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ud6ue7uc6uc6_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ueeue7uc6u131uc6ue7_2;

public final class RefPairSetter extends ueeue7uc6u131uc6ue7_2 implements uc6ue7_2 {
	public final u131u131u131u131_2 valueRef;

	public final u131ud6_2<String> textRef;

	public RefPairSetter(u131u131u131u131_2 valueRef, u131ud6_2<String> textRef) {
		super(2);
		this.valueRef = valueRef;
		this.textRef = textRef;
	}

	@Override
	public Object invoke(Object obj, Object o2) {
		// Any Number is converted to double, so an Integer 3 is stored as 3.0.
		invoke(((Number) obj).doubleValue(), (String) o2);
		return ue7uc6ue7uc6ue7_2.ÆçÆî;
	}

	/**
	 * Overwrites both holders given at construction, so only the most recent pair remains. The
	 * value is written before the text.
	 */
	public void invoke(double value, String r) {
		ud6ue7uc6uc6_2.îÖÆîç(r, "r");
		this.valueRef.element = value;
		this.textRef.element = r;
	}
}
