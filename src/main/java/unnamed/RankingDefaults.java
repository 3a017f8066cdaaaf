/*
 * Has only a static initializer, run once at class load: it builds empty lists, a CompactSet
 * copied into a list and three Bundles, then makes unmodifiable views of the lists without keeping
 * them. Preconditions2.fail with the property-weights message runs only for a non-empty bundle;
 * the bundle tested is created just above with nothing put in it, so the views branch runs.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

public final class RankingDefaults {
    static {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        new Bundle();
        ArrayList arrayList3 = new ArrayList();
        CompactSet compactSet = new CompactSet(0);
        new Bundle();
        BaseBundle bundle = new Bundle();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        ArrayList arrayList7 = new ArrayList();
        if (bundle.isEmpty()) {
            ArrayList arrayList8 = new ArrayList(compactSet);
            Collections.unmodifiableList(arrayList);
            Collections.unmodifiableList(arrayList2);
            Collections.unmodifiableList(arrayList3);
            Collections.unmodifiableList(arrayList8);
            Collections.unmodifiableList(arrayList4);
            Collections.unmodifiableList(arrayList7);
            Collections.unmodifiableList(arrayList5);
            Collections.unmodifiableList(arrayList6);
        } else {
            Preconditions2.fail("Property weights are only compatible with the RANKING_STRATEGY_RELEVANCE_SCORE and RANKING_STRATEGY_ADVANCED_RANKING_EXPRESSION ranking strategies.");
        }
    }
}
