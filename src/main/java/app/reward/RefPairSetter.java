/*
 * Writes a number and a string into two shared Ref holders, so code that holds the same refs can
 * read the pair after this lambda has run.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefPairSetter extends Lambda<Unit> implements Function2<Object, Object, Unit> {
	public final DoubleRef valueRef;

	public final ObjectRef<String> textRef;

	public RefPairSetter(DoubleRef valueRef, ObjectRef<String> textRef) {
		super(2);
		this.valueRef = valueRef;
		this.textRef = textRef;
	}

	@Override
	public Unit invoke(Object obj, Object o2) {
		invoke(((Number) obj).doubleValue(), (String) o2);
		return Unit.INSTANCE;
	}

	public void invoke(double value, String r) {
		// A null string throws before either ref is written, so both keep their earlier values.
		Intrinsics.checkNotNullParameter(r, "r");
		this.valueRef.element = value;
		this.textRef.element = r;
	}
}
