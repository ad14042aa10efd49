/*
 * Binds one fixed list position to a click: each click passes the position given at construction
 * and the clicked view to the callback, so each listener serves one item.
 */
package cn.com.pelribex.chefkanban.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final PositionClickListener.ClickCallback callback;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
