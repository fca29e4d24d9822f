/*
 * Wraps an enum's constants, ordered by ordinal, in a read-only, ordinal-indexed EnumEntriesList.
 */
package t2;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

public abstract class EnumEntriesKt {
    public static final EnumEntries enumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntriesList(entries);
    }
}
