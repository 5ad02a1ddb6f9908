/*
 * Reads the ad list from the launching intent, filters it against installed apps a second time and
 * shows it through AdAdapter in a ListView. The second filter drops apps installed after the list
 * was sent. The content view must be set before findViewById. Filtering must happen before the
 * adapter is built, because the adapter works on this same list object.
 */
package com.ads.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.analytics.event.EventAgent;
import com.exit.dialog.StoreUtil;
import com.mob.d.AppUtil;
import com.zf.recommend.bean.AdModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Full list of promoted apps, received from RecommendFragment under the "list" extra, with apps
 * already installed filtered out. Tapping a row logs an event and opens the row's store page.
 */
public class ShowMoreActivity extends Activity {

    private ListView listView;
    private AdAdapter adapter;
    /**
     * Replaced in onCreate by the intent's "list" extra whenever an intent is present.
     */
    private List<AdModel> adModels = new ArrayList<>();

    private void removeInstalledAds() {
        if(adModels!=null) {
            Iterator<AdModel> it = adModels.iterator();
            while (it.hasNext()) {
                AdModel app = it.next();
                // Uses the activity as context; this is the same test the fragment applies.
                if (AppUtil.isInstalled(this, app.getJumpPacke())) {
                    it.remove();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.recommend_layout);
        if(getIntent()!=null) {
            // getSerializableExtra returns null when the extra is absent, and removeInstalledAds
            // then skips filtering.
            adModels = (List<AdModel>) getIntent().getSerializableExtra("list");
        }
        removeInstalledAds();
        listView = findViewById(ResourceIds.ViewIds.recommend_list);
        adapter = new AdAdapter(this, ResourceIds.LayoutIds.recycler_item,adModels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter by position, which refers to the same list as
                // adModels.
                AdModel model = (AdModel) parent.getItemAtPosition(position);
                EventAgent.onEvent(ShowMoreActivity.this,AppUtil.eventId(model.getJumpPacke()));
                StoreUtil.openAppPage(ShowMoreActivity.this,model.getJumpPacke());
            }
        });
    }
}
