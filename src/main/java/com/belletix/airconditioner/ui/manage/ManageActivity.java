/*
 * Lists motor-controller parameters and lets the user edit one at a time in a dialog. On start the
 * view model sets up the toolbar and reads the parameters, and the binding gets a recycler
 * adapter. Each item the view model posts as selected opens a dialog prefilled with that
 * parameter's name and value. Confirm parses the text as an int or a float, choosing by parameter
 * name. If the number lies in that name's bounds, the raw text is written to the entity and the
 * list is refreshed; otherwise a toast shows the bounds. The plus and minus buttons step the field
 * by one under the same bounds, and only confirm writes the value.
 */
package com.belletix.airconditioner.ui.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.manage.vm.ParameterItemViewModel;
import app.util.ActivityHelper;
import app.util.Range;
import app.util.StepCalculator;
import app.widget.CommonDialog;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityManageBinding;
import com.belletix.airconditioner.entity.ParameterEntity;

import me.goldze.mvvmhabit.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ManageActivity extends BaseActivity<ActivityManageBinding, ManageViewModel> {

    /**
     * These three fields point at the views of the most recently built dialog. The listeners read
     * them when clicked, not when created, so each new showDialog call redirects them.
     */
    public TextView titleTv;
    public EditText editText;
    public CommonDialog editDialog;

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        viewModel.readParameters();
        // Attaching the adapter here lets the later binding.getAdapter() calls in the confirm path
        // find it for notifyDataSetChanged.
        binding.setAdapter(new ManageRecyclerViewAdapter());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ActivityHelper.setStatusBar(this, R.mipmap.tool_bar_bg);

        // Each value posted to selectedItemEvent builds a fresh dialog for that row.
        viewModel.selectedItemEvent.observe(this, new Observer<ParameterItemViewModel>() {
            @Override
            public void onChanged(ParameterItemViewModel item) {
                showDialog(item);
            }
        });
    }

    /**
     * Here item is the tapped row, not the activity's ManageViewModel.
     */
    private void showDialog(ParameterItemViewModel item) {

        // The entity is captured once and edited in place, so refreshing the adapter is enough to
        // show the new value in its row.
        final ParameterEntity entity = item.parameter.get();

        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setStyle(R.style.Dialog);
        builder.setCancelable(true);
        builder.setLayout(R.layout.layout_manage_operation_dialog);
        builder.setClickListener(R.id.dialog_manage_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric text makes the parse below throw NumberFormatException. The
                // catch turns that into a toast and leaves the dialog open.
                String value = editText.getText().toString();
                try {
                // Each name selects a parse type and bounds. A name not listed here matches no
                // case, so the click does nothing and the dialog stays open.
                switch (entity.getName()) {
                    case "调速方式":
                        int valueInt = Integer.parseInt(value);
                        rangeInput(value, valueInt, 0, 255, entity);
                        break;
                    case "转速方向":
                        // Only the exact strings "-1" and "1" pass, so "+1" or "01" are rejected.
                        if (value.equals("-1") || value.equals("1")) {
                            entity.setValue(value);
                            binding.getAdapter().notifyDataSetChanged();
                            editDialog.dismiss();
                        } else {
                            ToastUtils.showShort("请输入正确的参数");
                        }
                        break;
                    case "全量程电流(A)":
                    case "过载保护电流(A)":
                    case "额定电流(A)":
                    case "定子电阻(MOHM)":
                        float valueFloat = Float.parseFloat(value);
                        rangeInput(value, valueFloat, 0f, 6553.5f, entity);
                        break;

                    case "采样电阻(MOHM)":
                    case "运放倍数":
                        float valueFloat2 = Float.parseFloat(value);
                        rangeInput(value, valueFloat2, 0f, 655.35f, entity);
                        break;

                    case "过温保护阈值(℃)":
                    case "过温恢复阈值(℃)":
                        float valueFloat3 = Float.parseFloat(value);
                        rangeInput(value, valueFloat3, -40f, 200f, entity);
                        break;

                    case "母线低压保护阈值(V)":
                    case "母线低压恢复阈值(V)":
                    case "母线过压恢复阈值(V)":
                    case "母线过压保护阈值(V)":
                        float valueFloat4 = Float.parseFloat(value);
                        rangeInput(value, valueFloat4, 0f, 1000f, entity);
                        break;

                    case "极对数":
                        int valueInt2 = Integer.parseInt(value);
                        rangeInput(value, valueInt2, 1, 255, entity);
                        break;

                    case "定子D轴电感(UH)":
                    case "定子Q轴电感(UH)":
                        int valueInt3 = Integer.parseInt(value);
                        rangeInput(value, valueInt3, 0, 65535, entity);
                        break;

                    case "额定转速(RPM)":
                    case "最小调速转速(RPM)":
                    case "全速调速转速(RPM)":
                    case "半速调速转速(RPM)":
                        int valueInt4 = Integer.parseInt(value);
                        rangeInput(value, valueInt4, 0, 1000000, entity);
                        break;

                    case "Q轴比例系数":
                    case "D轴比例系数":
                    case "速度环比例系数":
                    case "锁相环比例系数":
                    case "锁相环增益1":
                    case "锁相环增益2":
                        float valueFloat5 = Float.parseFloat(value);
                        rangeInput(value, valueFloat5, 0f, 42949.67f, entity);
                        break;

                    case "Q轴积分时间(MS)":
                    case "D轴积分时间(MS)":
                    case "速度环积分时间(MS)":
                    case "锁相环积分时间(MS)":
                        float valueFloat6 = Float.parseFloat(value);
                        rangeInput(value, valueFloat6, 0f, 429496.72f, entity);
                        break;
                }
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入正确的参数");
                }
            }
        });
        builder.setClickListener(R.id.dialog_manage_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        builder.setClickListener(R.id.dialog_add_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = editText.getText().toString();
                swichAddMinus(value, entity, true);
            }
        });
        builder.setClickListener(R.id.dialog_minus_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = editText.getText().toString();
                swichAddMinus(value, entity, false);
            }
        });
        // The dialog is built and shown before its views are looked up. editText is assigned only
        // here, after the listeners above are registered. The listeners still work because they
        // read the field at click time.
        editDialog = builder.build();
        editDialog.show();
        titleTv = editDialog.findViewById(R.id.dialog_manage_title);
        editText = editDialog.findViewById(R.id.dialog_manage_et);
        titleTv.setText(item.parameter.get().getName());
        editText.setText(item.parameter.get().getValue());
        // Puts the cursor after the prefilled value.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * 参数范围判断
     */
    private void rangeInput(String value, Comparable compareValue, Comparable min, Comparable max, ParameterEntity entity) {
        // The bounds are boxed with the same type as the value, Integer with Integer and Float
        // with Float, so Range compares values of one class.
        Range range = new Range(min, max);
        if (range.contains(compareValue)) {
            // The raw text is stored rather than the parsed number, so "12.50" stays "12.50"
            // instead of becoming "12.5".
            entity.setValue(value);
            binding.getAdapter().notifyDataSetChanged();
            editDialog.dismiss();
        } else {
            // Float bounds print with a decimal point, so 0f and 6553.5f show as "0.0~6553.5".
            ToastUtils.showShort("请输入" + min + "~" + max + "之间的数字");
        }
    }

    /**
     * 增加或减少 取值范围判断
     */
    private void rangeAddMinus(Comparable compareValue, Comparable min, Comparable max) {
        // Unlike rangeInput, this neither stores nor warns. A step that Range rejects leaves the
        // field as it was, and the entity changes only on confirm.
        Range range = new Range(min, max);
        if (range.contains(compareValue)) {
            // Concatenation formats the boxed result, so float "12.5" plus one shows "13.5" and
            // int "7" plus one shows "8".
            editText.setText(compareValue + "");
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * Uses the same per-name types and bounds as the confirm handler and steps the current text by
     * one. The direction parameter skips parsing and is set to "1" or "-1" outright.
     */
    private void swichAddMinus(String value, ParameterEntity entity, boolean add) {
        try {
        switch (entity.getName()) {
            case "调速方式":
                int valueInt = Integer.parseInt(value);
                rangeAddMinus(add ? valueInt + 1 : valueInt - 1, 0, 255);
                break;
            case "转速方向":
                if (add) {
                    editText.setText("1");
                } else {
                    editText.setText("-1");
                }
                editText.setSelection(editText.getText().toString().length());
                break;
            case "全量程电流(A)":
            case "过载保护电流(A)":
            case "额定电流(A)":
            case "定子电阻(MOHM)":
                float valueFloat = Float.parseFloat(value);
                rangeAddMinus(add ? valueFloat + 1 : valueFloat - 1, 0f, 6553.5f);
                break;

            case "采样电阻(MOHM)":
            case "运放倍数":
                float valueFloat2 = Float.parseFloat(value);
                rangeAddMinus(add ? valueFloat2 + 1 : valueFloat2 - 1, 0f, 655.35f);
                break;

            case "过温保护阈值(℃)":
            case "过温恢复阈值(℃)":
                float valueFloat3 = Float.parseFloat(value);
                rangeAddMinus(add ? valueFloat3 + 1 : valueFloat3 - 1, -40f, 200f);
                break;

            case "母线低压保护阈值(V)":
            case "母线低压恢复阈值(V)":
            case "母线过压恢复阈值(V)":
            case "母线过压保护阈值(V)":
                float valueFloat4 = Float.parseFloat(value);
                rangeAddMinus(add ? valueFloat4 + 1 : valueFloat4 - 1, 0f, 1000f);
                break;

            case "极对数":
                int valueInt2 = Integer.parseInt(value);
                rangeAddMinus(add ? valueInt2 + 1 : valueInt2 - 1, 1, 255);
                break;

            case "定子D轴电感(UH)":
            case "定子Q轴电感(UH)":
                int valueInt3 = Integer.parseInt(value);
                rangeAddMinus(add ? valueInt3 + 1 : valueInt3 - 1, 0, 65535);
                break;

            case "额定转速(RPM)":
            case "最小调速转速(RPM)":
            case "全速调速转速(RPM)":
            case "半速调速转速(RPM)":
                int valueInt4 = Integer.parseInt(value);
                rangeAddMinus(add ? valueInt4 + 1 : valueInt4 - 1, 0, 1000000);
                break;

            case "Q轴比例系数":
            case "D轴比例系数":
            case "速度环比例系数":
            case "锁相环比例系数":
            case "锁相环增益1":
            case "锁相环增益2":
                float valueFloat5 = Float.parseFloat(value);
                // These groups step through StepCalculator with a step of 1.0 rather than plain
                // addition, and the result is still range-checked.
                rangeAddMinus(add ? StepCalculator.stepUp(valueFloat5, 1.0F) : StepCalculator.stepDown(valueFloat5, 1.0F), 0f, 42949.67f);
                break;

            case "Q轴积分时间(MS)":
            case "D轴积分时间(MS)":
            case "速度环积分时间(MS)":
            case "锁相环积分时间(MS)":
                float valueFloat6 = Float.parseFloat(value);
                rangeAddMinus(add ? StepCalculator.stepUp(valueFloat6, 1.0F) : StepCalculator.stepDown(valueFloat6, 1.0F), 0f, 429496.72f);
                break;
        }
        } catch (NumberFormatException e) {
            // Not a number: leave the field unchanged
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_manage;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public ManageViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The shared factory builds ManageViewModel, and ViewModelProviders returns the same
        // instance to this activity across configuration changes.
        return ViewModelProviders.of(this, factory).get(ManageViewModel.class);
    }
}
