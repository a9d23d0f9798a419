/*
 * Shows a drop-down menu of rooms anchored to a view and reports the room picked. The constructor
 * stores the activity, the anchor and the list, and init builds and shows a new TopRightMenu on
 * each call. On a pick, a TextView anchor gets the room name as its text, then the listener, if
 * set, receives the chosen model.
 */
package com.zaltarix.ui.widgets.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zaltarix.R;
import com.zaltarix.model.smart.RoomApartmentModel;

import java.util.List;

public class TopRightMenuHelper {

    private Activity context;
    private View view;
    private List<RoomApartmentModel> mRoomApartmentModels;
    /**
     * Null until init runs with a non-empty list; replaced on every later init.
     */
    private TopRightMenu mTopRightMenu;
    /**
     * Read when an item is clicked, not when init runs, so it may be assigned after the menu is
     * shown.
     */
    public OnMenuItemClickListener mOnMenuItemClickListener;

    public TopRightMenuHelper(Activity context, View view, List<RoomApartmentModel> roomApartmentModels) {
        this.context = context;
        this.view = view;
        this.mRoomApartmentModels = roomApartmentModels;
    }

    public void init() {
        // A null or empty list shows no menu and leaves mTopRightMenu unchanged.
        if (mRoomApartmentModels == null || mRoomApartmentModels.isEmpty()) {
            return;
        }
        mTopRightMenu = new TopRightMenu(context);
        // 最多按10项计算弹窗高度
        int heightSize;
        // Three rooms give 3*40+10 = 130dp; fifteen rooms are capped at 10, giving 410dp.
        if (mRoomApartmentModels.size() > 10) {
            heightSize = 10;
        } else {
            heightSize = mRoomApartmentModels.size();
        }
        mTopRightMenu
                .setHeight(ConvertUtils.dp2px(heightSize * 40 + 10))//高
                .setWidth(240)//宽
                .showIcon(false)//不显示图标
                .dimBackground(true)//背景变暗
                .needAnimationStyle(true)//显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)//动画效果
                .addMenuList(mRoomApartmentModels)
                .setOnMenuItemClickListener(position -> {
                    // Only a TextView anchor is relabeled; other anchor types just forward the
                    // click.
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setText(mRoomApartmentModels.get(position).getRoomName());
                    }
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onMenuItemClick(mRoomApartmentModels.get(position));
                    }
                });
        // Shifts the menu left by half the anchor's width, which is 0 if the anchor has not been
        // laid out yet.
        mTopRightMenu.showAsDropDown(view, -view.getWidth() / 2, 0);
    }


    public List<RoomApartmentModel> getRoomApartmentModels() {
        return mRoomApartmentModels;
    }

    public void setRoomApartmentModels(List<RoomApartmentModel> roomApartmentModels) {
        mRoomApartmentModels = roomApartmentModels;
    }

    public OnMenuItemClickListener getOnMenuItemClickListener() {
        return mOnMenuItemClickListener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(RoomApartmentModel roomApartmentModel);
    }
}
