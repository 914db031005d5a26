// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner.listener), not served: a click on the page at position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
