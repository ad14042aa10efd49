package cn.com.pelribex.chefkanban.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stacks items in one column at x = 0. When an item would cross the bottom of the current page, it
 * moves to the top of the next page. The page count goes to Constants.sumColumn.
 */
public class AutoAnotherLineLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }



    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //将所有View 变为 removed View，将其暂时保存到mAttachedScrap 中。
        detachAndScrapAttachedViews(recycler);
        //得到当前可用的屏幕 高度
        int height = getHeight();
        //初始化 摆放子View 的初始坐标
        int offsetY = 0; //Y 轴开始摆放View 的位置
        int offsetX = 0; //X 轴摆放View 的位置
        // Holds the gap left at the bottom of the current page after the last item placed.
        int heightMax = 0; //当前页剩余的高度
        int line = 1;

        //根据自己逻辑摆放View
        for (int i = 0; i < getItemCount(); i++) {
            //根据位置去recycler 对象中找到对应的子View
            View child = recycler.getViewForPosition(i);
            //添加一个布局中，注意，不是添加到一个View容器中
            addView(child);
            //计算View的大小
            measureChildWithMargins(child, 0, 0);
            //得到 View 的宽， 包含 子View 的 ItemDecorator ， Margin
            int childWidth = getDecoratedMeasuredWidth(child);
            //得到 View 的高
            int childHeight = getDecoratedMeasuredHeight(child);

            int currentPage = Constants.currentPage;
            //Y 轴摆放子view 的位置
            offsetY += childHeight;

            //不需要换页
            if (offsetY <= height) {
                if (Constants.isStartToPage) {
                    if (Constants.pageType == 1) {
                        // Each page is one view height. With height 800 and currentPage 2, items
                        // move up by 1600.
                        layoutDecorated(child, offsetX, offsetY - childHeight - getHeight() * currentPage, offsetX + childWidth, offsetY - getHeight() * currentPage);
                    } else {
                        // When pageType is not 1, items move down one page height.
                        layoutDecorated(child, offsetX, offsetY - childHeight - getHeight() * currentPage + getHeight(), offsetX + childWidth, offsetY - getHeight() * currentPage + getHeight());
                    }
                } else {
                    layoutDecorated(child, offsetX, offsetY - childHeight, offsetX + childWidth, offsetY);
                }

                // Updated after each fitting item, so it always reflects the gap below the latest
                // one.
                heightMax = height - offsetY;
            } else {
                //需要换页
                line++;
                //Y 轴跳过当前页剩余的高度
                if (heightMax == 0 && i == 0) {
                    // No item has fit yet: the item's own height is used as the skip. A zero gap
                    // after an item that ended exactly at the bottom skips nothing.
                    heightMax = childHeight;
                }
                // Example with height 800 and items 300 tall: the third item reaches 900, so the
                // gap of 200 is added. It lands at 800..1100, the top of page two.
                offsetY += heightMax;

                if (Constants.isStartToPage) {
                    if (Constants.pageType == 1) {
                        layoutDecorated(child, offsetX, offsetY - childHeight - getHeight() * currentPage, offsetX + childWidth, offsetY - getHeight() * currentPage);
                    } else {
                        layoutDecorated(child, offsetX, offsetY - childHeight - getHeight() * currentPage + getHeight(), offsetX + childWidth, offsetY - getHeight() * currentPage + getHeight());
                    }
                } else {
                    layoutDecorated(child, offsetX, offsetY - childHeight, offsetX + childWidth, offsetY);
                }
                // height now marks the bottom of the next page, and the gap is the one below
                // this item on it.
                height += getHeight();
                heightMax = height - offsetY;
            }
        }
        Constants.sumColumn = line;
    }
}
