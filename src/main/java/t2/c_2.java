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
final class c_2 extends AbstractList implements EnumEntries, Serializable {
    /**
     * Lookups assume i[k].ordinal() == k. An array in any other order makes contains and indexOf
     * miss constants that are present.
     */
    private final Enum[] i;

    public c_2(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.i = entries;
    }

    @Override
    public int getSize() {
        return this.i.length;
    }

    @Override
    public final boolean contains(Object element) {
        // A null or non-enum argument gives false here, before the null check in d is reached.
        if (!(element instanceof Enum)) {
            return false;
        }
        return d((Enum) element);
    }

    public boolean d(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // This is an identity check at the element's ordinal, so a constant of another enum type
        // with the same ordinal does not match.
        return (Enum) ArraysKt.getOrNull(this.i, element.ordinal()) == element;
    }

    @Override
    public Enum get(int index) {
        Objects.checkIndex(index, this.i.length);
        return this.i[index];
    }

    public int f(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        // The result is the ordinal only when this exact constant sits at that position, otherwise
        // -1.
        return (Enum) ArraysKt.getOrNull(this.i, ordinal) == element ? ordinal : -1;
    }

    // Enum constants are unique, so the last index equals the first one.
    public int g(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return indexOf(element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return f((Enum) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return g((Enum) element);
    }
}
