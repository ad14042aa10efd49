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
    private final int colorResIds[] = {2131034189, 2131034190, 2131034201, 2131034210, 2131034211, 2131034212, 2131034213,
            2131034214, 2131034215, 2131034216, 2131034191, 2131034192, 2131034193, 2131034194, 2131034195, 2131034196,
            2131034197, 2131034198, 2131034199, 2131034200, 2131034202, 2131034203, 2131034204, 2131034205, 2131034206,
            2131034207, 2131034208, 2131034209};

    /**
     * Builds 27 entries with ids 1 to 27, each taking colorResIds at the same index. Ids 1 to 9
     * get their own text resource; every later id shares one.
     */
    private List<ColorSelectedBean> createColorList() {
        List<ColorSelectedBean> mColorList = new ArrayList<ColorSelectedBean>();
        for (int i = 1; i <= 27; i++) {
            ColorSelectedBean selectedColor = new ColorSelectedBean(i, colorResIds[i]);
            switch (i) {
                case 1:
                    selectedColor.setColorText(2131034217);
                    break;
                case 2:
                    selectedColor.setColorText(2131034218);
                    break;
                case 3:
                    selectedColor.setColorText(2131034219);
                    break;
                case 4:
                    selectedColor.setColorText(2131034220);
                    break;
                case 5:
                    selectedColor.setColorText(2131034221);
                    break;
                case 6:
                    selectedColor.setColorText(2131034222);
                    break;
                case 7:
                    selectedColor.setColorText(2131034223);
                    break;
                case 8:
                    selectedColor.setColorText(2131034224);
                    break;
                case 9:
                    selectedColor.setColorText(2131034225);
                    break;
                default:
                    selectedColor.setColorText(2131034244);
                    break;
            }
            mColorList.add(selectedColor);
        }
        return mColorList;
    }


    /**
     * The listener must be set before a color is tapped: a null listener throws here, and the
     * dialog is not dismissed.
     */
    private void onColorSelected(BindingViewHolder viewHolder, ColorSelectedBean item, int position) {
        listener.onSelected(item);
        dismissAllowingStateLoss();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // Nine columns hold the 27 colors in three rows of nine.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 9));
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets the same gap on its right and bottom edges, so the spacing is
                // even between columns and between rows. The dimension is read in pixels.
                outRect.right = getResources().getDimensionPixelSize(2131099830);
                outRect.bottom = getResources().getDimensionPixelSize(2131099830);
            }
        });


    }

    @Override
    protected void initView() {
        // The layout manager and decoration are set before the adapter, so the first layout pass
        // already uses the grid.
        setupRecyclerView(binding.recyclerView);
        adapter = new ColorSelectedAdapter(getActivity());
        adapter.replaceItems(createColorList());
        binding.recyclerView.setAdapter(adapter);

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
        // The dialog is centered and given a white background each time it starts.
        this.getDialog().getWindow().setGravity(Gravity.CENTER);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
