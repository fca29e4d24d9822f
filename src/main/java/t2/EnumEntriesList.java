package t2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Objects;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

/**
 * Read-only list over the constants of an enum; lookups go by ordinal.
 */
final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    /**
     * Lookups assume entries[k].ordinal() == k. An array in any other order makes contains and
     * indexOf miss constants that are present.
     */
    private final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public int getSize() {
        // The size is the shared array's length, because the array is not copied.
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        // A null or non-enum argument gives false here, before the null check in contains(Enum) is
        // reached.
        if (!(element instanceof Enum)) {
            return false;
        }
        return contains((Enum) element);
    }

    public boolean contains(Enum element) {
        // getOrNull gives null for an ordinal past the end, so a constant of a longer enum yields
        // false instead of throwing.
        Intrinsics.checkNotNullParameter(element, "element");
        // This is an identity check at the element's ordinal, so a constant of another enum type
        // with the same ordinal does not match.
        return ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
    }

    @Override
    public Enum get(int index) {
        // Negative and too-large indexes throw IndexOutOfBoundsException.
        Objects.checkIndex(index, this.entries.length);
        return this.entries[index];
    }

    public int indexOf(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // An ordinal beyond the array gives -1 through getOrNull instead of an exception.
        int ordinal = element.ordinal();
        // The result is the ordinal only when this exact constant sits at that position, otherwise
        // -1.
        return ArraysKt.getOrNull(this.entries, ordinal) == element ? ordinal : -1;
    }

    // Enum constants are unique, so the last index equals the first one.
    public int lastIndexOf(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return indexOf(element);
    }

    @Override
    public final int indexOf(Object element) {
        // A null or non-enum argument gives -1 before the null check of indexOf(Enum).
        if (!(element instanceof Enum)) {
            return -1;
        }
        return indexOf((Enum) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return lastIndexOf((Enum) element);
    }
}
