package t2;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

public abstract class b_2 {
    /**
     * The returned list keeps a reference to this array and does not copy it.
     */
    public static final EnumEntries a(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new c_2(entries);
    }
}
