/*
 * A dialog that shows a 9-column grid of color swatches, reports the tapped one through
 * ColorSelectedListener and then closes itself. createColorList pairs each palette background with
 * a text color. initView passes that list to ColorSelectedAdapter and routes its clicks to
 * onColorSelected. The caller must call setListener before a swatch is tapped, because
 * onColorSelected calls the listener with no null check. onCreate applies a no-title style, and
 * onStart centers the window on a white background.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.remind;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.base.BaseDialogFragment;
import cn.com.pelribex.chefkanban.base.adapter.BindingViewHolder;
import cn.com.pelribex.chefkanban.databinding.RecyclerListBinding;
import cn.com.pelribex.chefkanban.http.bean.data.ColorSelectedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 选择colorDialog
 */
public class ColorSelectedDialog extends BaseDialogFragment<RecyclerListBinding> {
    private ColorSelectedAdapter adapter;
    private ColorSelectedListener listener;
    /**
     * Indexed directly by the loop counter in createColorList, so slot i supplies the background
     * for the bean with id i.
     */
    private final int colorResIds[] = {R.color.palette_00, R.color.palette_01, R.color.palette_02, R.color.palette_03, R.color.palette_04, R.color.palette_05, R.color.palette_06,
            R.color.palette_07, R.color.palette_08, R.color.palette_09, R.color.palette_10, R.color.palette_11, R.color.palette_12, R.color.palette_13, R.color.palette_14, R.color.palette_15,
            R.color.palette_16, R.color.palette_17, R.color.palette_18, R.color.palette_19, R.color.palette_20, R.color.palette_21, R.color.palette_22, R.color.palette_23, R.color.palette_24,
            R.color.palette_25, R.color.palette_26, R.color.palette_27};

    private List<ColorSelectedBean> createColorList() {
        List<ColorSelectedBean> colorList = new ArrayList<ColorSelectedBean>();
        // i runs from 1 to 27, making 27 beans. For example, i = 1 gives a bean with id 1 and
        // background palette_01.
        for (int i = 1; i <= 27; i++) {
            ColorSelectedBean selectedColor = new ColorSelectedBean(i, colorResIds[i]);
            // Ids 1 to 9 each get their own text color, palette_text_N. Every id from 10 up falls
            // to the default, so i = 12 gets colorFFFFFF.
            switch (i) {
                case 1:
                    selectedColor.setColorText(R.color.palette_text_1);
                    break;
                case 2:
                    selectedColor.setColorText(R.color.palette_text_2);
                    break;
                case 3:
                    selectedColor.setColorText(R.color.palette_text_3);
                    break;
                case 4:
                    selectedColor.setColorText(R.color.palette_text_4);
                    break;
                case 5:
                    selectedColor.setColorText(R.color.palette_text_5);
                    break;
                case 6:
                    selectedColor.setColorText(R.color.palette_text_6);
                    break;
                case 7:
                    selectedColor.setColorText(R.color.palette_text_7);
                    break;
                case 8:
                    selectedColor.setColorText(R.color.palette_text_8);
                    break;
                case 9:
                    selectedColor.setColorText(R.color.palette_text_9);
                    break;
                default:
                    selectedColor.setColorText(R.color.colorFFFFFF);
                    break;
            }
            colorList.add(selectedColor);
        }
        return colorList;
    }


    /**
     * The bean is handed on first and the dialog closed after. The state-loss variant dismisses
     * even if the host's state has already been saved, where a plain dismiss would throw.
     */
    private void onColorSelected(BindingViewHolder viewHolder, ColorSelectedBean item, int position) {
        listener.onSelected(item);
        dismissAllowingStateLoss();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // With 9 columns, the 27 swatches fill exactly 3 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 9));
        // Zero durations make list changes show at once, without animation.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets the same gap on its right and bottom edges, so the spacing is
                // even between columns and between rows. The dimension is read in pixels.
                outRect.right = getResources().getDimensionPixelSize(R.dimen.color_selected_space);
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.color_selected_space);
            }
        });


    }

    @Override
    protected void initView() {
        // The layout manager and decorations are set before the adapter, so the first layout
        // already uses the grid and its spacing.
        setupRecyclerView(binding.recyclerView);
        adapter = new ColorSelectedAdapter(getActivity());
        adapter.replaceItems(createColorList());
        binding.recyclerView.setAdapter(adapter);

        // Setting the click listener after setAdapter is fine, because the adapter reads it only
        // when a click happens.
        adapter.setOnItemClickListener(this::onColorSelected);

    }

    @Override
    protected RecyclerListBinding createBinding(LayoutInflater inflater) {
        setCancelableState(true);
        return RecyclerListBinding.inflate(inflater);
    }

    public void setListener(ColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called once, with the chosen bean, just before the dialog dismisses.
     */
    public interface ColorSelectedListener {
        void onSelected(ColorSelectedBean selectedBean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is made, which is when the style and theme apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, which is where DialogFragment shows the dialog and its
        // window is in place. The white drawable replaces the theme's window background.
        this.getDialog().getWindow().setGravity(Gravity.CENTER);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
