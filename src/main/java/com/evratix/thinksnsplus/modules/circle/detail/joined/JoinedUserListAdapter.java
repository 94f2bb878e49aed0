/*
 * Fills each member row: the avatar's URL, or null when the user has no avatar, goes to
 * ImageUtils, and the name goes to the text view.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined;

import android.content.Context;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A circle's joined members: avatar and name of each.
 */
public class JoinedUserListAdapter extends CommonAdapter<UserInfoBean> {

    public JoinedUserListAdapter(Context context, int layoutId, List<UserInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, UserInfoBean user, int position) {
        // A user with no avatar passes null as the URL instead of failing on getUrl.
        ImageUtils.loadImageDefault(holder.<ImageView>getView(R.id.iv_user_head),
                user.getAvatar() == null ? null : user.getAvatar().getUrl());
        holder.setText(R.id.tv_user_name, user.getName());
    }
}
