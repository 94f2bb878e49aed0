/*
 * Bottom sheet for editing which information categories are followed, with a followed grid and a
 * recommended grid, each backed by a MenuToggleAdapter. Tapping an item moves it between the grids
 * and records it in addedList or removedList. show clears both lists, and dismissing the dialog
 * reports the recorded category ids to the listener. The edit button switches the followed grid
 * between normal and edit mode, and leaving edit mode after any change dismisses the dialog, which
 * triggers the report.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean;
import com.evratix.thinksnsplus.utils.CommonTools;
import com.evratix.thinksnsplus.widget.dialog.ViewHelper;
import com.evratix.thinksnsplus.widget.dialog.WrapperDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注推荐
 */

public class MenuToggleDialog extends WrapperDialog {

    // 用来记录加入和移除的信息列表
    public List<InfoCategoriesBean> addedList = new ArrayList<>();
    /**
     * Filled by moveToRecommend; like addedList it is appended to on each move without removing
     * the item from the other list, and it is cleared only in show.
     */
    public List<InfoCategoriesBean> removedList = new ArrayList<>();

    /**
     * Both adapters are created in help, so setFollowData and setRecommendData need help to have
     * run first.
     */
    public MenuToggleAdapter followAdapter;
    public MenuToggleAdapter recommendAdapter;

    public TextView followDescView;
    public TextView editButton;

    /**
     * May stay null; notifyToggle then returns without reporting anything.
     */
    public OnMenuToggleListener listener;

    public MenuToggleDialog(Context context) {
        super(context, R.style.BottomDialogTheme);
    }

    @Override
    public void help(ViewHelper helper) {

        followDescView = helper.getView(R.id.tv_follow_desc);
        editButton = helper.getView(R.id.tv_follow_edit);

        helper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        dismiss();
                        break;
                    case R.id.tv_follow_edit:
                        onEditClick(MenuToggleDialog.this);
                        break;
                }
            }
        }, R.id.iv_close, R.id.tv_follow_edit);


        RecyclerView rvFollow = helper.getView(R.id.rv_follow);
        RecyclerView rvRecommend = helper.getView(R.id.rv_recommend);

        rvFollow.setLayoutManager(new GridLayoutManager(context, 4));
        // Created with a null list and in normal mode; real data arrives through setFollowData.
        rvFollow.setAdapter(followAdapter = new MenuToggleAdapter(context, null));
        followAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps act only in edit mode, and fixed categories (getFixed() == 1) can never be
                // moved out of the followed grid.
                if (followAdapter.isEditMode()) {
                    if (followAdapter.getItem(position).getFixed() == 1) {
                        return;
                    }
                    onFollowItemClick(MenuToggleDialog.this, followAdapter.getItem(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rvRecommend.setLayoutManager(new GridLayoutManager(context, 4));
        (recommendAdapter = new MenuToggleAdapter(context, null)).setMode(MenuToggleAdapter.MODE_SELECT);
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (recommendAdapter.isEditMode()) {
                    onRecommendItemClick(MenuToggleDialog.this, recommendAdapter.getItem(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    public static void onEditClick(MenuToggleDialog dialog) {
        dialog.toggleEditMode();
    }

    public static void onFollowItemClick(MenuToggleDialog dialog, InfoCategoriesBean item) {
        dialog.moveToRecommend(item);
    }

    public static void onRecommendItemClick(MenuToggleDialog dialog, InfoCategoriesBean item) {
        dialog.moveToFollow(item);
    }

    /**
     * Moves one category into the followed grid and records it as added; moveToRecommend is the
     * mirror step.
     */
    private void moveToFollow(InfoCategoriesBean item) {
        recommendAdapter.removeItem(item);
        followAdapter.addItem(item);
        addedList.add(item);
    }

    private void moveToRecommend(InfoCategoriesBean item) {
        recommendAdapter.addItem(item);
        followAdapter.removeItem(item);
        removedList.add(item);
    }

    private void toggleEditMode() {
        // Edit mode is judged by the followed adapter only; both branches reset the recommend
        // adapter to select mode.
        if (followAdapter.isEditMode()) {
            // 切换为普通模式
            editButton.setText("\u7f16\u8f91");
            followAdapter.setMode(MenuToggleAdapter.MODE_NORMAL);
            recommendAdapter.setMode(MenuToggleAdapter.MODE_SELECT);

            // Only a change since show closes the dialog; with no moves it just returns to normal
            // mode and stays open. Dismissing runs the listener set in setDialogParams, which
            // calls notifyToggle.
            if (addedList.size() > 0 || removedList.size() > 0) {
                // 告诉外部,需要刷新
                dismiss();
            }

        } else {
            // 切换为编辑模式
            editButton.setText("\u5b8c\u6210");
            followAdapter.setMode(MenuToggleAdapter.MODE_EDIT);
            recommendAdapter.setMode(MenuToggleAdapter.MODE_SELECT);
        }
    }

    /**
     * 当dialog隐藏时，这个方法可以通知外部调用
     */
    public void notifyToggle() {
        if (null == listener) {
            return;
        }

        // Converts each bean's id to a string, keeping the order in which moves happened; for
        // example two additions with ids 5 and 9 give added ["5","9"] and an empty removed list.
        List<String> added = new ArrayList<>();
        List<String> removed = new ArrayList<>();

        if (addedList.size() > 0) {
            for (int i = 0; i < addedList.size(); i++) {
                added.add(String.valueOf(addedList.get(i).getId()));
            }
        }

        if (removedList.size() > 0) {
            for (int i = 0; i < removedList.size(); i++) {
                removed.add(String.valueOf(removedList.get(i).getId()));
            }
        }

        // The listener is skipped when nothing moved, so a plain open-and-close sends no callback.
        if (added.size() > 0 || removed.size() > 0) {
            listener.onToggle(added, removed);
        }
    }

    public MenuToggleDialog setFollowData(List<? extends InfoCategoriesBean> datas) {
        if (null == datas) {
            datas = new ArrayList<>();
        }
        // A null list becomes empty, and the data is copied into a new list so later moves do not
        // touch the caller's list.
        followAdapter.refreshData(new ArrayList<InfoCategoriesBean>(datas));
        return this;
    }

    public MenuToggleDialog setRecommendData(List<? extends InfoCategoriesBean> datas) {
        if (null == datas) {
            datas = new ArrayList<>();
        }
        recommendAdapter.refreshData(new ArrayList<InfoCategoriesBean>(datas));
        // Reapplies select mode so each recommended item shows its add icon after new data
        // arrives.
        recommendAdapter.setMode(MenuToggleAdapter.MODE_SELECT);
        return this;
    }

    public MenuToggleDialog setOnMenuToggleListener(OnMenuToggleListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void setDialogParams(Dialog dialog) {
        // Full width, 85% of the window height, anchored at the bottom; for a 2000-pixel window
        // the height is (int)(2000 * 0.85f) = 1700.
        super.setDialogParams(dialog, ViewGroup.LayoutParams.MATCH_PARENT, (int) (CommonTools.getWindowHeight(context) * 0.85f), Gravity.BOTTOM);
        // Every dismissal, whether by the close button, the edit button or otherwise, goes through
        // notifyToggle.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyToggle();
            }
        });
    }

    @Override
    public WrapperDialog show() {
        //  每一次显示dialog都要刷新两个list
        addedList.clear();
        removedList.clear();
        return super.show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_menu_toggle;
    }

    public interface OnMenuToggleListener {

        void onToggle(List<String> added, List<String> removed);

    }
}
