// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation), not served: the type SupportActivity and SupportFragment load, start and find.
package me.yokeyword.fragmentation;

/**
 * Empty here, unlike Fragmentation's, which declares the fragment callbacks.
 */
public interface ISupportFragment {
}
