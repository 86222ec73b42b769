/*
 * Start screen. onCreate records the display size and premium flag in AppConfig, starts AdDataTask
 * when the counter preference is absent, and wires the start and retry controls. Each onResume
 * starts a DatabaseCopyTask. loadSplashAds turns the JSON cached under "splash_ad_data" into a
 * three-column grid of other apps, or shows the no-connection view. Back opens an exit dialog
 * instead of closing.
 */
package com.pririrel.karatetraininginbrief;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririrel.karatetraininginbrief.adapter.SplashAdapter;
import com.pririrel.karatetraininginbrief.database.FavoriteStore;
import com.pririrel.karatetraininginbrief.d.AdModel;
import com.pririrel.karatetraininginbrief.e.PrefsHelper;
import com.pririrel.karatetraininginbrief.e.AppConfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    private ProgressDialog progressDialog;
    LinearLayout adContainer,adDataView,noConnectionView;
    private TextView retryStartText;
    private Button startButton;
    static public InputStream cachedStream;

    /**
     * Created when the activity object is built, before onCreate runs.
     */
    final FavoriteStore dataSource=new FavoriteStore(this);
    RecyclerView adList;
    ArrayList<AdModel> appList=new ArrayList<>();
    /**
     * Three store links; defaultStoreUrl takes the first.
     */
    static String storeUrls[] = {
            "https://play.google.com/store/apps/developer?id=Sample+Studio+Alpha",
            "market://search?q=pub:Sample%20Studio%20Beta",
            "market://search?q=pub:Sample%20Studio%20Gamma"
    };
    static String defaultStoreUrl = storeUrls[0];

    private int permissionRequest = 23;
    private List<String> pendingPackages = new ArrayList<>();
    private FirebaseAnalytics analytics;
    PrefsHelper prefsStore;

    /**
     * super is not called, so Back never closes the screen directly. The dialog's three actions
     * are handled by their own listener classes.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dlg_exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        TextView message = (TextView) dialog.findViewById(R.id.tv_message);
        TextView exit_rate = (TextView) dialog.findViewById(R.id.tv_rate);
        TextView no = (TextView) dialog.findViewById(R.id.tv_no);
        TextView yes = (TextView) dialog.findViewById(R.id.tv_yes);
        message.setText("Would you like to try more?");
        exit_rate.setOnClickListener(new ExitRateListener(this));
        no.setOnClickListener(new DismissAndExitListener(this, dialog));
        yes.setOnClickListener(new RateAppClickListener(this, dialog));

        dialog.show();
    }
    /**
     * No cached data, or a cached "status" of "0", shows the no-connection view. Otherwise each
     * "data" entry becomes a grid tile. If the outer parse fails, including a missing "status"
     * key, the views are left as they were.
     */
    final void loadSplashAds(){


        final String cachedData = prefsStore.getString(this, "splash_ad_data");
        // Cleared so that repeated calls do not duplicate tiles.
        appList.clear();
        if (prefsStore.getString(this, "splash_ad_data") == null) {

            adContainer.setVisibility(View.VISIBLE);
            adDataView.setVisibility(View.GONE);
            noConnectionView.setVisibility(View.VISIBLE);
        } else{
            if (prefsStore.getString(this, "splash_ad_data") != null) {
                try {
                    JSONObject obj = new JSONObject(cachedData.toString());
                    if (obj.getString("status").equals("0")) {
                        adContainer.setVisibility(View.VISIBLE);
                        adDataView.setVisibility(View.GONE);
                        noConnectionView.setVisibility(View.VISIBLE);
                    } else {
                        adDataView.setVisibility(View.VISIBLE);
                        noConnectionView.setVisibility(View.GONE);
                        adContainer.setVisibility(View.VISIBLE);

                        JSONArray array = null;
                        try {
                            array = new JSONObject(cachedData.toString()).getJSONArray("data");

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                // Entries for this app's own package are skipped, so four entries
                                // where one is this app give three tiles.
                                if (!getApplicationContext().getPackageName().equals(object.getString("package_name"))) {

                                    AdModel adModel = new AdModel();
                                    adModel.setAppLink(object.getString("app_link"));
                                    adModel.setThumbImage(object.getString("thumb_image"));
                                    adModel.setName(object.getString("name"));
                                    appList.add(adModel);
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        // A new adapter replaces the old one on every call.
                        SplashAdapter adapter = new SplashAdapter(this, appList);
                        adList.setAdapter(adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        analytics = FirebaseAnalytics.getInstance(this);
        prefsStore =  new PrefsHelper();

        // Width and height are stored in the screenWidth and screenHeight globals for use elsewhere.
        // The Point below is filled but not read here.
        AppConfig.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        AppConfig.screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        // Set to true on every launch, whatever the previous value.
        AppConfig.isPremium = true;

        adContainer = (LinearLayout) findViewById(R.id.ll_adview);
        noConnectionView = (LinearLayout) findViewById(R.id.ll_no_connection);
        adDataView = (LinearLayout) findViewById(R.id.ll_ad_data);
        retryStartText = (TextView) findViewById(R.id.tv_retry_start);
        adList = (RecyclerView) findViewById(R.id.rv_load_ads);
        startButton = (Button) findViewById(R.id.start);

        // Three tiles per row.
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);

        adList.setLayoutManager(gridManager);
        final ViewTreeObserver viewTreeObserver = adList.getViewTreeObserver();
        // The listener is added only while the observer is still alive.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new SplashLayoutListener(this));
        }

        // Ad data is fetched only while the counter preference is absent.
        if (prefsStore.getString(getApplicationContext(), AppConfig.counterKey) == null) {
            AdDataTask fetchAdsTask = new AdDataTask(this);
            fetchAdsTask.execute();
        }
        startButton.setOnClickListener(new StartMainClickListener(this));

        retryStartText.setOnClickListener(new RetryClickListener(this));

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Closes a dialog that is still showing, since a dialog left open when the activity goes
        // away leaks its window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();


    }
    @Override
    public void onResume() {
        super.onResume();

        // Started again on every resume, with an empty string as its argument.
        DatabaseCopyTask dbTask = new DatabaseCopyTask(this);
        dbTask.execute("");



    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
