/*
 * Builds a popup number pad that edits one EditText at its cursor. The constructor inflates the
 * layout, finds keys tv_1 to tv_16 by name through reflection, and gives each one a click handler.
 * The handler chooses an action by comparing the key's tag with the key strings loaded from
 * resources. This class only creates the PopupWindow, and the caller displays it through
 * getNumberWindows. The finish key dismisses the window, reports the text and clears both
 * references, so one instance serves a single editing session.
 */
package cn.com.pelribex.chefkanban.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.com.pelribex.chefkanban.R;

import java.lang.reflect.Field;

/**
 * 自定义数字键盘的工具类
 */
public class NumberKeyboardUtil
{
    private PopupWindow numberWindows;
    Activity context;
    /**
     * 输入内容控件
     */
    private EditText inputContent;
    /**
     * 点击事件回调
     */
    private NumberKeyboardUtilListener numberKeyboardUtilListener;

    /**
     * findViews runs before initData, so the key_* strings are still null while listeners are
     * attached; they are only read when a key is clicked.
     */
    public NumberKeyboardUtil(Activity context, EditText etContent)
    {
        this.context = context;
        this.inputContent = etContent;

        findViews();
        initData();
    }


    String key_del;
    String key_finish;
    String key_clear;
    String key_left;
    String key_right;

    /**
     * 获取控件
     */
    private void findViews()
    {
        View rootView = View.inflate(context, R.layout.keyboard_number, null);
        for (int i = 1; i <= 16; i++)
        {
            // An id of 0 means R.id has no field with that name, and that key is skipped.
            int rId = getResourdIdByResourdName("tv_" + i);
            if (rId > 0)
            {
                View itemView = rootView.findViewById(rId);
                if (itemView != null)
                {
                    itemView.setOnClickListener((view) -> {
                        // Keys without a tag do nothing.
                        if (view.getTag() == null)
                        {
                            return;
                        }
                        String tag = view.getTag().toString();
                        if (key_finish.equals(tag))
                        {
                            // After a finish, numberWindows is null, so a second finish click does
                            // nothing; every other key returns early because inputContent is also
                            // null.
                            if (numberWindows != null)
                            {
                                numberWindows.dismiss();

                                if (numberKeyboardUtilListener != null)
                                {
                                    // The text is read here, before inputContent is set to null
                                    // below.
                                    numberKeyboardUtilListener.finishClick(inputContent.getText().toString());
                                }
                                numberWindows = null;
                                inputContent = null;
                            }
                        } else
                        {
                            if (inputContent == null)
                            {
                                return;
                            }

                            if (key_del.equals(tag))
                            {
                                // Deletion works from the selection end, so when a range is
                                // selected only the character before its end is removed.
                                int index = inputContent.getSelectionEnd();
                                deleteEditValue(index);
                            } else if (key_clear.equals(tag))
                            {
                                if (TextUtils.isEmpty(inputContent.getText().toString()))
                                {
                                    return;
                                }
                                inputContent.setText("");
                                inputContent.setSelection(0);//把光标移动到最前面
                            } else if (key_left.equals(tag))
                            {
                                if (inputContent.getSelectionStart() > 0)
                                {
                                    // Moves one step left from the selection end, which collapses
                                    // any selection; a cursor at 3 goes to 2.
                                    inputContent.setSelection(inputContent.getSelectionEnd() - 1);
                                }
                            } else if (key_right.equals(tag))
                            {
                                // Moving right stops at the end of the text.
                                if (inputContent.getSelectionEnd() < inputContent.getText().toString().length())
                                {
                                    inputContent.setSelection(inputContent.getSelectionEnd() + 1);
                                }
                            } else
                            {
                                // Any other tag, such as a digit, is inserted as text at the
                                // cursor.
                                addString(tag);
                            }
                        }
                    });
                }
            }
        }
        // The window is 290 by 250 dp, converted to pixels, and focusable.
        numberWindows = new PopupWindow(rootView, ScreenUtils.dip2px(290), ScreenUtils.dip2px(250), true);
        // Runs on every dismissal, including a touch outside the window, and not only after the
        // finish key.
        numberWindows.setOnDismissListener(() -> {
            if (numberKeyboardUtilListener != null)
            {
                numberKeyboardUtilListener.popWindowDismiss();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData()
    {
        // Key tags in the layout must equal these string values, or the keys are treated as text
        // to insert.
        key_del = context.getString(R.string.key_del_value);
        key_finish = context.getString(R.string.key_finish_value);
        key_clear = context.getString(R.string.key_clear_value);
        key_left = context.getString(R.string.key_left_value);
        key_right = context.getString(R.string.key_right_value);
    }

    public void addString(String txt)
    {
        int index = inputContent.getSelectionStart();
        // A cursor inside the text inserts there; a cursor at the end appends. With "12": cursor 1
        // plus "5" gives "152", and cursor 2 gives "125".
        if (index >= 0 && index < inputContent.getText().toString().length())
        {
            inputContent.getEditableText().insert(index, txt);
        } else
        {
            inputContent.append(txt);
        }

    }

    /**
     * 向前删除（退格键，左移动）
     *
     * @param index
     */
    public void deleteEditValue(int index)
    {
        // A cursor at 0 has no character before it to delete.
        if (index == 0)
        {
            return;
        }
        inputContent.getText().delete(index - 1, index);
    }

    public EditText getInputContent()
    {
        return inputContent;
    }

    public PopupWindow getNumberWindows()
    {
        return numberWindows;
    }

    /**
     * 根据资源名称获取资源id
     *
     * @param name
     * @return 资源id，获取失败时为0
     */
    public int getResourdIdByResourdName(String name)
    {
        // Returns 0 when the lookup fails, and the exception is printed.
        int rid = 0;
        try
        {
            Class r = R.id.class;
            Field field = r.getField(name);
            field.setAccessible(true);
            // R.id fields are static, so no instance is passed.
            rid = field.getInt(null);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return rid;
    }


    /**
     * Both callbacks check for null, so setting a listener is optional and can happen after
     * construction.
     */
    public void setNumberKeyboardUtilListener(NumberKeyboardUtilListener numberKeyboardUtilListener)
    {
        this.numberKeyboardUtilListener = numberKeyboardUtilListener;
    }

    /**
     * 数字键盘的监听事件
     */
    public interface NumberKeyboardUtilListener
    {
        /**
         * 当点击完成的时候回调这个方法
         */
        public void finishClick(String edtContent);

        /**
         * 当hidePopuwindow的时候
         */
        public void popWindowDismiss();
    }
}
