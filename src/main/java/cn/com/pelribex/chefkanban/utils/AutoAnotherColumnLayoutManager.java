/*
 * Custom RecyclerView layout that stacks items from top to bottom and starts a new column to the
 * right whenever the next item would pass the bottom edge. Each pass detaches every view and lays
 * out all items, not only the visible ones. The static Constants fields isStartToPage, pageType
 * and currentPage shift every x position for paging, and the finished column count is written back
 * to Constants.sumColumn.
 */
package cn.com.pelribex.chefkanban.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AutoAnotherColumnLayoutManager extends RecyclerView.LayoutManager {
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
        int offsetX = 0; //X 轴开始摆放View 的位置，每移到下一列该值往右移动上一列的最大宽度
        int widthMax = 0; //当前列的最大宽度
        // Columns are counted from 1, so an empty adapter still reports one.
        int column = 1;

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

            //不需要换列
            if (offsetY <= height) {

                if (Constants.isStartToPage) {
                    if (Constants.pageType == 1) {
                        // Both edges shift by width*page + 4*page. With width 1000 and page 1,
                        // that is 1004.
                        layoutDecorated(child, offsetX - (getWidth() * currentPage + currentPage * 4), offsetY - childHeight, offsetX + childWidth - (getWidth() * currentPage + currentPage * 4), offsetY);
                    } else {
                        // Other page types add one width back: with width 1000 and page 1, the
                        // shift is -1004 + 1000 = -4.
                        layoutDecorated(child, offsetX - (getWidth() * currentPage + currentPage * 4) + getWidth(), offsetY - childHeight, offsetX + childWidth - (getWidth() * currentPage + currentPage * 4) + getWidth(), offsetY);
                    }
                } else {
                    layoutDecorated(child, offsetX, offsetY - childHeight, offsetX + childWidth, offsetY);
                }
                widthMax = Math.max(widthMax, childWidth);
            } else {
                //需要换列
                //新列从顶部开始，Y值重置为当前子View 的高度
                offsetY = childHeight;
                // Example: with height 1000 and items 400 tall, the first two end at 400 and 800,
                // and the third would end at 1200. It therefore starts column 2 at y 0 to 400.
                column++;
                //X 轴应该增加子view 的宽度
                if (widthMax != 0) {
                    // widthMax is zero only when nothing fit in the column before, such as a first
                    // item taller than the view. In that case the item's own width is used, so
                    // that item lands at x equal to its width.
                    offsetX += widthMax;
                } else {
                    offsetX += childWidth;
                }

                if (Constants.isStartToPage) {
                    if (Constants.pageType == 1) {
                        layoutDecorated(child, offsetX - (getWidth() * currentPage + currentPage * 4), 0, offsetX + childWidth - (getWidth() * currentPage + currentPage * 4), childHeight);
                    } else {
                        layoutDecorated(child, offsetX - (getWidth() * currentPage + currentPage * 4) + getWidth(), 0, offsetX + childWidth - (getWidth() * currentPage + currentPage * 4) + getWidth(), childHeight);
                    }
                } else {
                    layoutDecorated(child, offsetX, 0, offsetX + childWidth, childHeight);
                }
                //最新的宽度
                widthMax = childWidth;
            }
        }
        // Publishes the column count through the shared static so that other code can read it.
        Constants.sumColumn = column;
    }
}
