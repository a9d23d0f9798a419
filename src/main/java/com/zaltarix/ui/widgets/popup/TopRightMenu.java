/*
 * Shows a list of room names in a PopupWindow below an anchor view and dims the host activity's
 * window while it is open. Chained setters store options that are read when the window is built,
 * or, for dimming and the icon, when the menu is shown, closed or a row is bound. A tap on a row
 * dismisses the popup, whose dismiss listener restores full window opacity, and then reports the
 * row's position to the listener.
 */
package com.zaltarix.ui.widgets.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltarix.R;
import com.zaltarix.model.smart.RoomApartmentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu in a PopupWindow listing rooms by name. The setters chain; the window is built
 * when it is first shown. Picking a row closes the menu and reports the row's position.
 */
public class TopRightMenu {
    private final Activity mContext;
    /**
     * addMenuList appends to this list, and the adapter binds rows from it directly.
     */
    private final List<RoomApartmentModel> mMenuItems = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private int mPopHeight = RecyclerView.LayoutParams.WRAP_CONTENT;
    private int mPopWidth = RecyclerView.LayoutParams.WRAP_CONTENT;
    private boolean mShowIcon = true;
    private boolean mDimBackground = true;
    private boolean mNeedAnimationStyle = true;
    private int mAnimationStyle = R.style.TRM_ANIM_STYLE;
    /**
     * Window alpha used while the menu is open and dimming is on; 1 restores it.
     */
    private float mAlpha = 0.75f;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public TopRightMenu(Activity context) {
        mContext = context;
    }

    private PopupWindow getPopupWindow() {
        // Inflated with a null parent because the popup window becomes its container.
        View content = LayoutInflater.from(mContext).inflate(R.layout.trm_popup_menu, null);
        RecyclerView recyclerView = content.findViewById(R.id.trm_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new MenuAdapter());

        PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setContentView(content);
        popupWindow.setHeight(mPopHeight);
        popupWindow.setWidth(mPopWidth);
        if (mNeedAnimationStyle) {
            popupWindow.setAnimationStyle(mAnimationStyle);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable and outside-touchable let a tap outside or the back key close the menu; the
        // default ColorDrawable gives the window a transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming however the popup closes, whether by a tap outside, the back
                // key or dismiss().
                if (mDimBackground) {
                    setBackgroundAlpha(1f);
                }
            }
        });
        return popupWindow;
    }

    public TopRightMenu setHeight(int height) {
        mPopHeight = height;
        return this;
    }

    public TopRightMenu setWidth(int width) {
        mPopWidth = width;
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        mShowIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        mDimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        mNeedAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        mAnimationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<RoomApartmentModel> items) {
        mMenuItems.addAll(items);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        // The window is built once and reused, so height, width and animation settings changed
        // after the first show do not reach it.
        if (mPopupWindow == null) {
            mPopupWindow = getPopupWindow();
        }
        // Calling again while the menu is open does nothing, so the dimming is not reapplied.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
            if (mDimBackground) {
                setBackgroundAlpha(mAlpha);
            }
        }
        return this;
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void setBackgroundAlpha(float alpha) {
        // Lowers the alpha of the activity's whole window, which makes everything behind the popup
        // look dimmed.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trm_item_popup_menu_list, parent, false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MenuViewHolder holder, int position) {
            holder.text.setText(mMenuItems.get(position).getRoomName());
            // The rooms carry no icon of their own, so the icon slot only takes its space.
            holder.icon.setVisibility(mShowIcon ? View.INVISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to a row, and then nothing is
                    // reported.
                    int adapterPosition = holder.getAdapterPosition();
                    // The menu closes even when no listener is set.
                    dismiss();
                    if (mOnMenuItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        mOnMenuItemClickListener.onMenuItemClick(adapterPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMenuItems.size();
        }
    }

    private static class MenuViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.trm_menu_item_icon);
            text = itemView.findViewById(R.id.trm_menu_item_text);
        }
    }
}
