/*
 * Web screen whose page and title come from intent extras. initData reads the URL before
 * BaseActivity's later hooks run, initBar replaces the toolbar title, and initEnd loads the URL
 * once initWeb has set up the web view.
 */
package takecare.app;

import takecare.lib.base.BaseWebActivity;

/**
 * Shows the page at the "key_url" extra under the title in "key_title".
 */
public abstract class TCWebActivity extends BaseWebActivity {

    private String urlStr;

    @Override
    public void initData() {
        super.initData();
        urlStr = getIntent().getStringExtra("key_url");
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(getIntent().getStringExtra("key_title"));
    }

    @Override
    public void initEnd() {
        super.initEnd();
        getWebView().loadUrl(urlStr);
    }

    public String getUrlStr() {
        return urlStr;
    }
}
