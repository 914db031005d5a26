// Stand-in for BaseRecyclerViewAdapterHelper 2's BaseQuickAdapter (com.chad.library.adapter.base), not served: rows, a header, an empty view, load more and item clicks on RecyclerView.Adapter.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER = 0x111, EMPTY = 0x222, FOOTER = 0x333;
    private static final int LOAD_DEFAULT = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;
    private static final String[] LOAD_TEXTS = {"", "正在加载中...", "加载失败，请点我重试", "没有更多数据了"};

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int preLoadNumber = 1;
    private int loadState;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * The body is empty here, while BaseQuickAdapter declares convert abstract, so a subclass that
     * forgets it still compiles and shows unbound rows.
     */
    protected void convert(K helper, T item) {
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loadState = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void setData(int index, T item) {
        data.set(index, item);
        notifyItemChanged(index + getHeaderCount());
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Shown in place of the rows while there is no data. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
    }

    /** Load more starts when a row this close to the end binds. */
    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = preLoadNumber;
    }

    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    public void loadMoreComplete() {
        setLoadState(LOAD_DEFAULT);
    }

    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    private void setLoadState(int state) {
        loadState = state;
        if (getFooterCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int getHeaderCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean showEmpty() {
        return data.isEmpty() && emptyLayout != null;
    }

    private int getFooterCount() {
        return loadMoreListener == null || data.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The header and the empty view show together here, while BaseQuickAdapter, unless
        // setHeaderAndEmpty(true) is set, shows only the empty view while the data is empty.
        return getHeaderCount() + (showEmpty() ? 1 : data.size()) + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - getHeaderCount();
        if (p < 0) return HEADER;
        if (showEmpty()) return EMPTY;
        return p < data.size() ? 0 : FOOTER;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return (K) new BaseViewHolder(headerLayout);
            case EMPTY:
                return (K) new BaseViewHolder(emptyLayout);
            case FOOTER:
                TextView footer = new TextView(parent.getContext());
                footer.setGravity(Gravity.CENTER);
                footer.setPadding(0, 30, 0, 30);
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footer.setOnClickListener(v -> {
                    if (loadState == LOAD_FAIL) {
                        setLoadState(LOAD_LOADING);
                        loadMoreListener.onLoadMoreRequested();
                    }
                });
                return (K) new BaseViewHolder(footer);
        }
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderCount());
        });
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(this, v, holder.getLayoutPosition() - getHeaderCount()));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getFooterCount() > 0 && loadState == LOAD_DEFAULT && position >= getItemCount() - preLoadNumber) {
            loadState = LOAD_LOADING;
            recyclerView.post(() -> loadMoreListener.onLoadMoreRequested());
        }
        int type = holder.getItemViewType();
        if (type == FOOTER) {
            ((TextView) holder.itemView).setText(LOAD_TEXTS[loadState]);
        } else if (type == 0) {
            convert(holder, data.get(position - getHeaderCount()));
        }
    }
}
