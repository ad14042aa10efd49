/*
 * Fills a static about-device page: fixed company details and a version line. That line joins the
 * fixed app version, the catering and board versions that SettingPreference holds from the last
 * successful connect, and the Android release.
 */
package cn.com.pelribex.chefkanban.ui.main.setting.about_device;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.view.LayoutInflater;

import cn.com.pelribex.chefkanban.base.BaseBindingFragment;
import cn.com.pelribex.chefkanban.base.EmptyViewModel;
import cn.com.pelribex.chefkanban.databinding.AboutDeviceFragmentBinding;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

public class AboutDeviceFragment extends BaseBindingFragment<AboutDeviceFragmentBinding, EmptyViewModel> {
    @Override
    protected AboutDeviceFragmentBinding createBinding(LayoutInflater inflater) {
        return AboutDeviceFragmentBinding.inflate(inflater);
    }

    @Override
    protected EmptyViewModel createViewModel() {
        // An empty view model, since the page holds no state.
        return ViewModelProviders.of(this).get(EmptyViewModel.class);
    }

    @Override
    protected void initView() {
        binding.tvCopyright.setText("示例企业 版本所有  Copyright(C)1998-2024");
        // Segments are joined with tab-padded bars; the middle two values come from what
        // BasicSettingViewModel saved after connecting.
        binding.tvVersion.setText("APP版本：".concat("1.7.0").concat("\t\t|\t\t餐饮版本：").concat(SettingPreference.getCyVersion()).concat("\t\t|\t\t协议版本：").concat(SettingPreference.getCookBoardVersion()).concat("\t\t|\t\t安卓系统版本：")
                .concat(Build.VERSION.RELEASE));
        binding.tvAddress.setText("地址：示例路1号");
        binding.tvPhone.setText("电话：000-0000-0000");
        binding.tvWebsite.setText("网址：http://www.company.example");
    }



}
