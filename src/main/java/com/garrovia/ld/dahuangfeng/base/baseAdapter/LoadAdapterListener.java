package com.garrovia.ld.dahuangfeng.base.baseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * page is the number of non-empty pages received so far, 0 after reload.
 */
public interface LoadAdapterListener<T> {
    void onLoadMore(int page);

    void convert(BaseViewHolder helper, T item);

}
