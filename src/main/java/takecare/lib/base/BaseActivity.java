/*
 * Template for screens: onCreate builds the view, then calls overridable hooks, so a subclass
 * fills in only the steps it needs, each after the layout and the ButterKnife fields exist. The
 * toolbar field is set only on the toolbar path, so the toolbar helpers need hasToolbar() to stay
 * true. setAdapter stores the list and adapter that setOnItemListener and getAdapter later use, so
 * it must run first. goNext and goNextForResult share next(), and results come back filtered to
 * RESULT_OK.
 */
package takecare.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lib.takecare.R;

import butterknife.ButterKnife;
import takecare.app.TCProgress;
import takecare.lib.interfaces.IClick;

/**
 * Base of every screen. onCreate shows the layout of create(), under a toolbar unless
 * hasToolbar() is false (titled with the "key_title" extra until the screen sets its own), binds
 * the ButterKnife fields and then runs the init hooks in their order, initEnd last. A result with RESULT_OK comes back through onResultOk, a toolbar menu
 * click through menuClick.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private AbsListView listView;
    private BaseAdapter adapter;

    public abstract int create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasToolbar()) {
            setContentView(R.layout.x_activity_toolbar);
            // The screen's layout goes inside the xContent container of the toolbar frame;
            // attachToRoot true adds it there at once.
            getLayoutInflater().inflate(create(), (ViewGroup) findViewById(R.id.xContent), true);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // String.valueOf turns a null title into "null"; returning true marks the
                    // click as handled.
                    menuClick(item, item.getItemId(), String.valueOf(item.getTitle()));
                    return true;
                }
            });
            setToolbarStyle(toolbar);
            // Set before the init hooks run, so a screen that calls setToolbarTitle in initBar
            // replaces this title.
            toolbar.setTitle(getIntent().getStringExtra("key_title"));
        } else {
            // No toolbar: the layout is the whole content and toolbar stays null.
            setContentView(create());
        }
        // Binds after setContentView, so every annotated view exists and the hooks below can use
        // them.
        ButterKnife.bind(this);
        // initData runs first so later hooks can read the values it loads from the intent; initEnd
        // follows everything.
        initData();
        initBar();
        initView();
        initList();
        initLayout();
        initText();
        initButton();
        initImage();
        initWeb();
        initHandler();
        initPopup();
        initEnd();
    }

    public boolean hasToolbar() {
        return true;
    }

    /**
     * Whether a list screen shows its refresh indicator while its first page loads.
     */
    public boolean isShowProgress() {
        return true;
    }

    public void initData() {
    }

    public void initBar() {
    }

    public void initView() {
    }

    public void initList() {
    }

    public void initLayout() {
    }

    public void initText() {
    }

    public void initButton() {
    }

    public void initImage() {
    }

    public void initWeb() {
    }

    public void initHandler() {
    }

    public void initPopup() {
    }

    /**
     * The last step: start loading.
     */
    public void initEnd() {
    }

    public BaseActivity self() {
        return this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    public int getDoor() {
        // 0 when the intent has no key_door extra.
        return getIntent().getIntExtra("key_door", 0);
    }

    /**
     * Opens cls with the extras and flags of intent, which may be null.
     */
    public void goNext(Class<?> cls, Intent intent) {
        startActivity(next(cls, intent));
    }

    public void goNextForResult(Class<?> cls, Intent intent, int requestCode) {
        startActivityForResult(next(cls, intent), requestCode);
    }

    private Intent next(Class<?> cls, Intent intent) {
        // Reuses the caller's intent so its extras and flags travel with it; setClass overwrites
        // any component it already named.
        return (intent == null ? new Intent() : intent).setClass(this, cls);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other codes never reach onResultOk.
        if (resultCode == RESULT_OK) {
            onResultOk(requestCode, data);
        }
    }

    public void onResultOk(int requestCode, Intent data) {
    }

    /**
     * Colours and navigation icon of the toolbar.
     */
    public void setToolbarStyle(Toolbar toolbar) {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setToolbarTitle(int resId) {
        toolbar.setTitle(resId);
    }

    public void setNavigationListener(View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public void inflateMenu(int menuRes) {
        // Clearing first makes repeated calls replace the menu instead of adding its items a
        // second time.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuRes);
    }

    public void menuClick(MenuItem item, int id, String title) {
    }

    public void show() {
        TCProgress.show(this);
    }

    public void dismiss() {
        TCProgress.dismiss();
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's token identifies this window, so the keyboard closes whichever view
        // holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void setAdapter(AbsListView listView, BaseAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Clicks on the rows of the list given to setAdapter, with the row's item.
     */
    public void setOnItemListener(final IClick listener) {
        // Needs setAdapter first, since listView is null before it.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's item is fetched from the parent adapter; the long row id is cast to
                // int for subPosition.
                listener.onClick(view, parent.getItemAtPosition(position), position, (int) id);
            }
        });
    }
}
