/*
 * Two-argument callback that copies a score and a text into Ref holders shared with its creator,
 * who reads the last result from them after invoke returns.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ResultCapture extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final Ref.DoubleRef doubleRef;
    public final Ref.ObjectRef<String> stringRef;

    public ResultCapture(Ref.DoubleRef doubleRef, Ref.ObjectRef<String> stringRef) {
        super(2);
        this.doubleRef = doubleRef;
        this.stringRef = stringRef;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        double foo = ((Number)o).doubleValue();
        String bar = (String)o2;
        // A null text throws here, before either ref is written.
        Intrinsics.checkNotNullParameter(bar, "r");
        doubleRef.element = foo;
        stringRef.element = bar;
        return Unit.INSTANCE;
    }
}
