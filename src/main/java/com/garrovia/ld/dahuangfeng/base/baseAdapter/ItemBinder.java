/*
 * Fills one row's view holder from its item.
 */
package com.garrovia.ld.dahuangfeng.base.baseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public interface ItemBinder<T> {
    void convert(BaseViewHolder helper, T item);
}
