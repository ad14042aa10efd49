/*
 * Looks up the board screen's views once by id, when the binding is built. They are the title row
 * with its connection state and demo-mode text, the refresh and setting buttons, the frame that
 * hosts the board fragment, the footer texts, the voice player and the page buttons. There is no
 * inflate helper here: DataBinderMapper builds the binding when point_activity is inflated or
 * bound through DataBindingUtil. Any id missing from the layout leaves its field null.
 */
package cn.com.pelribex.chefkanban.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.views.VoicePlayer;

/**
 * Binding of point_activity: title row, the board fragment's frame, footer with the page buttons
 * and the voice player.
 */
public class ActivityPointBinding extends LayoutBinding {
    public final LinearLayout layoutRoot;
    public final TextView tvCaption;
    public final TextView tvTitle;
    public final ImageView ivConnectState;
    public final TextView tvConnectState;
    public final TextView tvDemoMode;
    public final Button btnRefresh;
    public final Button btnSetting;
    public final FrameLayout layoutContent;
    public final TextView tvVersion;
    public final TextView tvSummary;
    public final TextView tvDetail;
    /**
     * The field is named videoPlayer but holds the VoicePlayer view found under video_player.
     */
    public final VoicePlayer videoPlayer;
    public final Button btnPrev;
    public final TextView tvPage;
    public final Button btnNext;

    /**
     * Fields are final and set only here, so they point at this root's views for the binding's
     * whole lifetime.
     */
    public ActivityPointBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        layoutRoot = root.findViewById(R.id.layout_root);
        tvCaption = root.findViewById(R.id.tv_caption);
        tvTitle = root.findViewById(R.id.tv_title);
        ivConnectState = root.findViewById(R.id.iv_connect_state);
        tvConnectState = root.findViewById(R.id.tv_connect_state);
        tvDemoMode = root.findViewById(R.id.tv_demo_mode);
        btnRefresh = root.findViewById(R.id.btn_refresh);
        btnSetting = root.findViewById(R.id.btn_setting);
        layoutContent = root.findViewById(R.id.layout_content);
        tvVersion = root.findViewById(R.id.tv_version);
        tvSummary = root.findViewById(R.id.tv_summary);
        tvDetail = root.findViewById(R.id.tv_detail);
        videoPlayer = root.findViewById(R.id.video_player);
        btnPrev = root.findViewById(R.id.btn_prev);
        tvPage = root.findViewById(R.id.tv_page);
        btnNext = root.findViewById(R.id.btn_next);
    }
}
