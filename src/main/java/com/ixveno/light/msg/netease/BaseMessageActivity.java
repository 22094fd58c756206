package com.ixveno.light.msg.netease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.ixveno.light.msg.fragment.YunXinMessageFragment;
import com.ixveno.lightlibrary.base.BaseActivity;

/**
 * A chat screen: its layout (getContentViewId), a tool bar (initToolBar) and the message fragment
 * (fragment()) for the session in the "account" extra, which gets back presses and results first.
 */
public abstract class BaseMessageActivity extends BaseActivity {
    /** The session's NIM account (P2P) or team id. */
    public String sessionId;
    private YunXinMessageFragment messageFragment;
    private Toolbar toolbar;

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    protected abstract YunXinMessageFragment fragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        sessionId = getIntent().getStringExtra("account");
        initToolBar();
        messageFragment = fragment();
        getSupportFragmentManager().beginTransaction()
                .replace(messageFragment.getContainerId(), messageFragment)
                .commit();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /** The layout's tool bar becomes the action bar, without the default title. */
    protected void setToolBar(int toolbarId, NimToolBarOptions options) {
        toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected void setSubTitle(String subTitle) {
        if (toolbar != null) {
            toolbar.setSubtitle(subTitle);
        }
    }

    public void setFullScreen(boolean fullScreen, int statusBarColor) {
        setFullScreen(fullScreen, statusBarColor, true);
    }

    @Override
    public void onBackPressed() {
        if (messageFragment != null && messageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
