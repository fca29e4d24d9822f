package t2;

import A2.r_2;

import java.io.Serializable;

import o2.i_2;

/**
 * Read-only list over the constants of an enum; lookups go by ordinal.
 */
final class c_2 extends o2.c_2 implements a_2, Serializable {
    /**
     * Lookups assume i[k].ordinal() == k. An array in any other order makes contains and indexOf
     * miss constants that are present.
     */
    private final Enum[] i;

    public c_2(Enum[] entries) {
        super();
        r_2.e(entries, "entries");
        this.i = entries;
    }

    @Override
    public int b() {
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
        r_2.e(element, "element");
        // This is an identity check at the element's ordinal, so a constant of another enum type
        // with the same ordinal does not match.
        return (Enum) i_2.A(this.i, element.ordinal()) == element;
    }

    @Override
    public Enum get(int index) {
        o2.c_2.h.a(index, this.i.length);
        return this.i[index];
    }

    public int f(Enum element) {
        r_2.e(element, "element");
        int ordinal = element.ordinal();
        // The result is the ordinal only when this exact constant sits at that position, otherwise
        // -1.
        return (Enum) i_2.A(this.i, ordinal) == element ? ordinal : -1;
    }

    // Enum constants are unique, so the last index equals the first one.
    public int g(Enum element) {
        r_2.e(element, "element");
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
