/*
 * Shows a circle's members. It reads the circle parcelled under "circle" and asks the circle
 * repository for that circle's fans list with no paging arguments. It then appends the answer to
 * the list the adapter draws. The request's subscription is kept so that onDestroy can drop it,
 * after which no late answer reaches the adapter.
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The members of the circle given under "circle".
 */
public class MembersListActivity extends AppCompatActivity {

    /**
     * The adapter is built on this same list, so results are added in place and then announced to
     * it rather than replacing the list.
     */
    private final List<UserInfoBean> mMembers = new ArrayList<>();
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_members);
        RecyclerView list = findViewById(R.id.rv_members);
        list.setLayoutManager(new LinearLayoutManager(this));
        JoinedUserListAdapter adapter = new JoinedUserListAdapter(this, R.layout.item_circle_joinde_user_list, mMembers);
        list.setAdapter(adapter);
        // The caller must put the circle under "circle"; without it circle is null and getId
        // throws.
        CircleListBean circle = getIntent().getParcelableExtra("circle");
        mSubscription = new BaseCircleRepository(AppApplication.getAppComponent().serviceManager())
                .getCircleFansList(circle.getId(), null, null, null, false)
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    public void onSuccess(List<UserInfoBean> data) {
                        mMembers.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The subscription is always set in onCreate; unsubscribing keeps onSuccess from touching
        // a destroyed screen.
        mSubscription.unsubscribe();
        super.onDestroy();
    }
}
