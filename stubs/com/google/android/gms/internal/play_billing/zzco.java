// Stand-in for Play Billing's internal immutable list (zzco).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzco {
    public static <E> List<E> zzk(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }

    public static <E> List<E> zzl() {
        return Collections.emptyList();
    }
}
