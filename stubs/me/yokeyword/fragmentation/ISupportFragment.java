// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation), not served: the type SupportActivity and SupportFragment load, start and find.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    /** onLazyInitView: runs once, when the fragment is first visible */
    void b(Bundle savedInstanceState);
}
