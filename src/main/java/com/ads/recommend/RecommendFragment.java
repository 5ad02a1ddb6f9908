/*
 * Shows up to four promoted apps in image slots and keeps shaking one slot at a time. onCreateView
 * finds the four ImageViews and the show-more button, builds one shake animator per slot, then
 * calls loadAds. The Retrofit callback from loadAds replaces the shared ads list, drops installed
 * apps, fills slots in list order and starts the animation chain. Slot i and ads index i always
 * refer to the same app, which onClick relies on when it maps image_a through image_d to indices 0
 * to 3. When there are more than four ads, a button hands the whole list to ShowMoreActivity.
 */
package com.ads.recommend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.analytics.event.EventAgent;
import com.bumptech.glide.Glide;
import com.exit.dialog.StoreUtil;
import com.mob.d.AppUtil;
import com.zf.recommend.api.RecommendApi;
import com.zf.recommend.bean.AdModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 简单的广告推广类,支持从网络获取list列表的广告信息
 */
public class RecommendFragment extends Fragment implements View.OnClickListener {

    //额外显示更多用的button,利用这个button跳转到一个activity中。这个activity中以列表方式展示所有的广告
    private Button showMoreButton;
    //四个广告位的动画
    private ObjectAnimator animatorA;
    private ObjectAnimator animatorB;
    private ObjectAnimator animatorC;
    private ObjectAnimator animatorD;
    //四个广告位
    private ImageView imageA;
    private ImageView imageB;
    private ImageView imageC;
    private ImageView imageD;
    //广告所在布局
    private LinearLayout recommendLayout;
    //动画进行所用的随机数
    private Random random;
    //json地址
    private String jsonUrl;
    //包含动画的列表
    private List<ObjectAnimator> animators = new ArrayList<>();
    //总的广告集合
    private List<AdModel> ads = new LinkedList<>();
    //广告位集合
    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * 加载网络广告的方法
     */
    private void loadAds() {
        // The file name comes from the package name with its dots removed, so a package
        // com.example.app would request comexampleapp_rec.json.
        jsonUrl = getContext().getPackageName().replace(".","")+"_rec.json";
        Log.i("url",jsonUrl);
        if(jsonUrl!=null) {
            RecommendApi.getInstance().requestAds(jsonUrl, new Callback<List<AdModel>>() {
                @Override
                public void onResponse(Call<List<AdModel>> call, Response<List<AdModel>> response) {
                    // Replaces the list created at field initialisation. Retrofit returns a null
                    // body for an unsuccessful response, which sets ads to null so nothing further
                    // is shown.
                    ads = response.body();
                    // getActivity is null once the fragment is detached; in that case the list is
                    // stored but no view is touched.
                    if (getActivity() != null) {
                        //根据加载得到的数据将广告显示到UI上，同时需要处理已经安装了的应用
                        if (ads != null) {
                            // Filtering runs before showAds so that slot positions, and the
                            // indices onAdClick uses, count only the apps that remain.
                            removeInstalledAds();
                            showAds();
                            if (animators != null && ads.size() > 0) {
                                // Picks a random slot among the filled ones only. With 2 ads,
                                // nextInt(2) gives 0 or 1; with 7 ads, nextInt(4) gives 0 to 3. An
                                // empty slot is therefore never shaken.
                                playAnimator(animators.get(random.nextInt(ads.size() < 4 ? ads.size() : 4)));
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<List<AdModel>> call, Throwable t) {
                    // The error is only printed: showAds never runs, so recommendLayout keeps the
                    // visibility its layout gave it and no animation starts.
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * 从广告列表中移除已经安装的应用
     */
    private void removeInstalledAds() {
        if(ads!=null) {
            Iterator<AdModel> it = ads.iterator();
            while (it.hasNext()) {
                AdModel app = it.next();
                // Removing through the iterator rather than the list keeps the loop valid while
                // entries are dropped.
                if (AppUtil.isInstalled(getContext(), app.getJumpPacke())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 显示广告
     */
    private void showAds(){
        // An empty list, for example when every app is already installed, leaves the layout and
        // all slots untouched.
        if(!ads.isEmpty()) {
            recommendLayout.setVisibility(View.VISIBLE);
            int i = 0;
            // Slots are filled in list order, so slot i shows ads.get(i) for each i below 4. Slots
            // at or past ads.size() get no click listener and keep their previous visibility.
            for (AdModel model : ads) {
                imageViews.get(i).setVisibility(View.VISIBLE);
                imageViews.get(i).setOnClickListener(this);
                if (getActivity() != null) {
                    // Glide.with needs a live activity, so the image is loaded only while one is
                    // attached.
                    Glide.with(getActivity()).load(model.getImage()).into(imageViews.get(i));
                }
                i++;
                // Only four slots exist, so the loop stops there; imageViews.get(4) would throw.
                if (i >= 4) {
                    break;
                }
            }
            // The button appears only when some ads have no slot: 4 ads hide it, 5 show it.
            // INVISIBLE still keeps its space in the layout.
            if (ads.size() <= 4) {
                showMoreButton.setVisibility(View.INVISIBLE);
            } else {
                showMoreButton.setVisibility(View.VISIBLE);
                showMoreButton.setOnClickListener(this);
                showMoreButton.setEnabled(true);
            }
        }
    }
    /**
     * 创建摇一摇动画
     *
     * @param v        Image ad
     * @param bound    动画幅度
     * @param delay    延迟时间
     * @param duration 动画时长
     * @return ObjectAnimator
     */
    private ObjectAnimator createShakeAnimator(View v, float bound, int delay, int duration) {
        // Rotation in degrees over normalized time. It tilts to -3*bound, holds, then alternates
        // between +3*bound and -3*bound every tenth of the duration before returning to 0. With
        // bound 1 the image rocks by 3 degrees each way.
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -3f * bound),
                Keyframe.ofFloat(.2f, -3f * bound),
                Keyframe.ofFloat(.3f, 3f * bound),
                Keyframe.ofFloat(.4f, -3f * bound),
                Keyframe.ofFloat(.5f, 3f * bound),
                Keyframe.ofFloat(.6f, -3f * bound),
                Keyframe.ofFloat(.7f, 3f * bound),
                Keyframe.ofFloat(.8f, -3f * bound),
                Keyframe.ofFloat(.9f, 3f * bound),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(v, pvhRotation);
        shakeAnimator.setDuration(duration);
        // The start delay is honoured inside the AnimatorSet, so every round of the chain begins
        // after a pause.
        shakeAnimator.setStartDelay(delay);
        return shakeAnimator;
    }


    /**
     * 开启摇一摇动画，并在结束后递归调用
     */
    private void playAnimator(ObjectAnimator animator) {
        // Each end picks the next random slot and starts a new set. The chain runs until onDestroy
        // clears animators, and while ads is non-null and non-empty.
        Log.d("RecommendFragment", "start: ");
        // Each round gets a new set with its own end listener, while the same four ObjectAnimator
        // objects are reused across rounds.
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animators != null && ads != null && ads.size() > 0) {
                    // Uses the same slot choice as the load callback, so the same slot can be
                    // picked twice in a row.
                    playAnimator(animators.get(random.nextInt(ads.size() < 4 ? ads.size() : 4)));
                }
            }
        });
        set.start();
    }

    /**
     * 创建四个动画
     */
    private void createAnimators() {
        // All four use bound 1, a 2000 ms delay and a 1500 ms duration, so each round lasts about
        // 3.5 seconds.
        animatorA = createShakeAnimator(imageA, 1f, 2000, 1500);
        animatorB = createShakeAnimator(imageB, 1f, 2000, 1500);
        animatorC = createShakeAnimator(imageC, 1f, 2000, 1500);
        animatorD = createShakeAnimator(imageD, 1f, 2000, 1500);
        // Order here matches imageViews, so animators.get(i) shakes slot i.
        animators.add(animatorA);
        animators.add(animatorB);
        animators.add(animatorC);
        animators.add(animatorD);
    }

    /**
     * 广告被点击处理事项
     */
    private void onAdClick(int i){
        // i is the slot position. It equals the list index because showAds fills slots from the
        // start of ads.
        AdModel model = ads.get(i);
        // Logs an event under the id AppUtil.eventId returns for the target package, then opens
        // that package's store page.
        EventAgent.onEvent(getActivity(),AppUtil.eventId(model.getJumpPacke()));
        StoreUtil.openAppPage(getActivity(),model.getJumpPacke());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and the imageViews list must exist before createAnimators and loadAds, because the
        // load callback uses both.
        // A view recreated on this fragment replaces the old slots and their animators.
        imageViews.clear();
        animators.clear();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(ResourceIds.LayoutIds.include_recommend_layout,container,false);
        showMoreButton = root.findViewById(ResourceIds.ViewIds.btn_show_more);
        imageA = root.findViewById(ResourceIds.ViewIds.image_a);
        imageB = root.findViewById(ResourceIds.ViewIds.image_b);
        imageC = root.findViewById(ResourceIds.ViewIds.image_c);
        imageD = root.findViewById(ResourceIds.ViewIds.image_d);
        recommendLayout = root.findViewById(ResourceIds.ViewIds.recommend_layout);
        imageViews.add(imageA);
        imageViews.add(imageB);
        imageViews.add(imageC);
        imageViews.add(imageD);
        // random has to exist before loadAds, because the load callback calls random.nextInt.
        random = new Random();
        createAnimators();
        loadAds();
        return root;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Ids are checked in sequence; a view with any other id is ignored.
        if(vId==ResourceIds.ViewIds.btn_show_more){
            Intent intent = new Intent(getActivity(),ShowMoreActivity.class);
            EventAgent.onEvent(getActivity(),"More");
            // Sends the whole filtered list, not just the four shown. The cast requires the
            // runtime list to implement Serializable, and ShowMoreActivity reads it back under the
            // same "list" key.
            intent.putExtra("list", (Serializable) ads);
            startActivity(intent);
        }else if(vId==ResourceIds.ViewIds.image_a){
            // Slot clicks map to fixed indices 0 to 3. Only filled slots get this listener, so the
            // index stays within ads.
            onAdClick(0);
        }else if(vId == ResourceIds.ViewIds.image_b){
            onAdClick(1);
        }else if(vId == ResourceIds.ViewIds.image_c){
            onAdClick(2);
        }else if(vId ==ResourceIds.ViewIds.image_d){
            onAdClick(3);
        }
    }

    @Override
    public void onDestroy(){
        // Cancelling ends the running set, whose listener then starts no new one.
        animators = null;
        // These fields are set only by createAnimators from onCreateView, so this relies on a view
        // having been created.
        animatorA.cancel();
        animatorB.cancel();
        animatorC.cancel();
        animatorD.cancel();
        super.onDestroy();
    }
}
