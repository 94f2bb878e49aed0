// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), written from its callers: keeps which rows of an adapter
// are open, and opens or closes each row's SwipeLayout to match as the row is bound.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    private final SwipeAdapterInterface mSwipeAdapter;
    private Attributes.Mode mMode = Attributes.Mode.Single;
    private final Set<Integer> mOpenPositions = new LinkedHashSet<>();
    /** Each row layout seen, with the position it was last bound to. */
    private final Map<SwipeLayout, Integer> mShownLayouts = new LinkedHashMap<>();

    protected SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapter) {
        mSwipeAdapter = swipeAdapter;
    }

    /** The rows changed without being bound again: the adapter binds them anew. */
    protected abstract void notifyDatasetChanged();

    /** Ties the row's SwipeLayout to its position and shows it open or closed as recorded. */
    public void bindView(View view, int position) {
        SwipeLayout layout = view.findViewById(mSwipeAdapter.getSwipeLayoutResourceId(position));
        // A row whose view lacks the SwipeLayout is skipped silently here, while the library's
        // bind throws an exception when that layout cannot be found.
        if (layout == null) {
            return;
        }
        if (!mShownLayouts.containsKey(layout)) {
            layout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout openedLayout) {
                    // In Single mode this stub closes the other rows only once this row is fully
                    // open; the library's listener already closes them when opening starts, in
                    // onStartOpen.
                    if (mMode == Attributes.Mode.Single) {
                        mOpenPositions.clear();
                        closeAllExcept(openedLayout);
                    }
                    Integer at = mShownLayouts.get(openedLayout);
                    if (at != null) {
                        mOpenPositions.add(at);
                    }
                }

                @Override
                public void onClose(SwipeLayout closedLayout) {
                    mOpenPositions.remove(mShownLayouts.get(closedLayout));
                }
            });
        }
        mShownLayouts.put(layout, position);
        if (isOpen(position)) {
            layout.open(false, false);
        } else {
            layout.close(false, false);
        }
    }

    @Override
    public void openItem(int position) {
        if (mMode == Attributes.Mode.Single) {
            mOpenPositions.clear();
        }
        mOpenPositions.add(position);
        notifyDatasetChanged();
    }

    @Override
    public void closeItem(int position) {
        mOpenPositions.remove(position);
        notifyDatasetChanged();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout shown : new ArrayList<>(mShownLayouts.keySet())) {
            if (shown != layout) {
                shown.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        mOpenPositions.clear();
        for (SwipeLayout shown : new ArrayList<>(mShownLayouts.keySet())) {
            shown.close();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(mOpenPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (Map.Entry<SwipeLayout, Integer> entry : mShownLayouts.entrySet()) {
            if (mOpenPositions.contains(entry.getValue())) {
                open.add(entry.getKey());
            }
        }
        return open;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mOpenPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mMode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mMode = mode;
        mOpenPositions.clear();
        notifyDatasetChanged();
    }
}
