package com.evratix.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evratix.common.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Activity base: the screen's component injects {@link #mPresenter} from
 * {@link #componentInject()}, which runs in onCreate after {@link #initView()} prepared what the
 * component needs; the presenter's requests are cancelled in onDestroy.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {

    @Inject
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        componentInject();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onDestroy();
        }
        super.onDestroy();
    }

    protected abstract void initView();

    protected abstract void componentInject();

    protected void initData() {
    }
}
