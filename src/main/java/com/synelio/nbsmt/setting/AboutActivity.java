/*
 * Shows an About screen: it sets the title, reads the installed package's versionName from
 * PackageManager and displays it, and closes when the left title button is tapped.
 */
package com.synelio.nbsmt.setting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.version_text)
    TextView versionText;
    @BindView(R.id.app_title_textview)
    TextView titleText;
    private Unbinder unbinder;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        context = this;
        // Views must be bound before initTitle and loadVersionName write into titleText and
        // versionText.
        unbinder = ButterKnife.bind(this);
        initTitle();
        loadVersionName();
    }

    /**
     * 设置标题
     */
    private void initTitle() {
        titleText.setText("关于");
    }

    /**
     * onCreate ignores the returned name. If the package lookup throws NameNotFoundException,
     * versionText keeps its layout text and null is returned.
     */
    private String loadVersionName() {
        String versionName=null;
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
            // The label is the fixed Chinese prefix followed directly by the name, with no
            // separator.
            versionText.setText("版本号"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @OnClick(R.id.app_left_textview)
    public void onClick(View view){
        switch(view.getId()){
            case R.id.app_left_textview:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
