/*
 * Base list adapter that attaches itself to the RecyclerView it is built with and draws each entry
 * of the shared items list through the subclass's convert method. RecyclerView calls
 * onCreateViewHolder, which inflates layoutId into a ViewHolderHelper and wires row taps and long
 * presses to the optional OnItemClickListener. onBindViewHolder then records the position, runs an
 * enter animation for rows beyond the furthest one already animated, and calls convert. The add
 * and remove helpers change items in place and then refresh the whole list.
 */
package com.welnoto.dtcollegestu.custom_base_adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;
    protected Context context;
    private RecyclerView recyclerView;
    private int layoutId;
    /**
     * The constructor swaps in the caller's own list by reference, so add and remove here change
     * that list too.
     */
    protected List<T> items = new ArrayList<T>();
    /**
     * Highest layout position that has already animated; starting at -1 lets position 0 animate
     * first.
     */
    private int lastAnimatedPosition = -1;
    private boolean animateEnabled = true;
    private AnimatorProvider animatorProvider = new DefaultAnimatorProvider();
    private Interpolator interpolator = new LinearInterpolator();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHelper, whose return type is
        // ViewHolderHelper.
        bindItem((ViewHolderHelper) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHelper(parent, viewType);
    }

    /**
     * A null recyclerView skips every assignment, so the adapter keeps the empty list and is never
     * attached; a null items list would make getItemCount throw.
     */
    public BaseRecyclerViewAdapter(RecyclerView recyclerView, List<T> items, int layoutId) {
        if (recyclerView != null) {
            this.context = recyclerView.getContext();
            this.recyclerView = recyclerView;
            this.layoutId = layoutId;
            this.items = items;
            this.recyclerView.setAdapter(this);
        }
    }

    /**
     * 创建ViewHolder
     */
    public ViewHolderHelper createHelper(final ViewGroup parent, int viewType) {
        final ViewHolderHelper helper = ViewHolderHelper.obtain(
                context,
                null,
                parent,
                layoutId,
                -1);
        bindClickListeners(parent, helper, viewType);
        return helper;
    }

    private int getHolderPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * Returns true for every view type, so each row root gets both listeners.
     */
    private boolean isClickable(int viewType) {
        return true;
    }

    /**
     * bind click listeners
     */
    protected void bindClickListeners(final ViewGroup parent, final ViewHolderHelper helper, int viewType) {
        if (isClickable(viewType)) {
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read at tap time rather than bind time, so taps stay
                        // correct after rows above move; NO_POSITION means the row is being
                        // removed or laid out again, and the tap is dropped.
                        int position = getHolderPosition(helper);
                        if (position == RecyclerView.NO_POSITION) return;
                        itemClickListener.onItemClick(parent, v, items.get(position), position);
                    }
                }
            });
            helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        int position = getHolderPosition(helper);
                        if (position == RecyclerView.NO_POSITION) return false;
                        // The listener's result decides whether the long press is consumed; with
                        // no listener or no position it is not.
                        return itemClickListener.onItemLongClick(parent, v, items.get(position), position);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * call convert() method
     */
    public void bindItem(ViewHolderHelper viewHolder, int position) {
        viewHolder.setPosition(position);
        runEnterAnimation(viewHolder);
        convert(viewHolder, items.get(position), position);
    }

    public void runEnterAnimation(RecyclerView.ViewHolder holder) {
        if (!animateEnabled) return;
        // Only rows past the furthest animated one animate. For example, after binding 0 to 5 the
        // mark is 5, so rebinding 3 while scrolling back does nothing, while binding 6 animates
        // and moves the mark to 6.
        if (holder.getLayoutPosition() > lastAnimatedPosition) {

            Animator[] animators = animatorProvider.getAnimators(holder.itemView);

            for (Animator anim: animators) {
                startAnimator(anim, holder.getLayoutPosition());
            }

            lastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    protected void startAnimator(Animator anim, int position) {
        anim.setDuration(300L).start();
        anim.setInterpolator(interpolator);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void convert(ViewHolderHelper helper, T item, int position);

    public void addItem(T item) {
        items.add(item);
        // notifyDataSetChanged rebinds every row, and lastAnimatedPosition is not reset, so rows
        // already shown do not animate again.
        notifyDataSetChanged();
    }

    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Removes by index; an index outside the list throws before any refresh.
        items.remove(position);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Returns null past the end, while a negative position still throws from List.get.
        return position >= items.size() ? null : items.get(position);
    }

    public List<T> getItems() {
        // Hands out the live list; changes made through it reach the view only after the caller
        // sends a notify call.
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
