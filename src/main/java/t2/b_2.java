package t2;

import A2.r_2;

public abstract class b_2 {
    /**
     * The returned list keeps a reference to this array and does not copy it.
     */
    public static final a_2 a(Enum[] entries) {
        r_2.e(entries, "entries");
        return new c_2(entries);
    }
}
