/*
 * Builds a storefront screen whose R.id.v7lb1 list is laid out as a three-column grid of entries.
 * Each entry is assembled from pieces of the text that wl.hq returns for a list address. onCreate
 * shows every entry. Nine category views each rebuild the grid with a fresh adapter, keeping only
 * entries whose desc1 value equals that view's label; the view marked as all applies no filter.
 * Once the layout is loaded, a second request supplies three values handed to wb6, wb5 and tx5,
 * and wb5 runs an endless fade. A key listener on the grid plays R.anim.myanim on xxbj10.
 */
package com.beldemex;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;

/**
 * Relies on iActivity calling the overridden hooks; here _$_viewAutomaticSettingEvent is called
 * from onCreate and itself calls __layoutIsLoaded, so both run once per creation.
 */
public class shouye extends iActivity {

    /**
     * Order matters here: setContentView comes before event registration, whose id lookups and
     * __layoutIsLoaded expect R.layout.shouye to be in place, and the grid is set up only after
     * that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run before anything else in this override.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouye);
      //获取事件管理器开始注册控件的事件
      _$_viewAutomaticSettingEvent();
      // The adapter is a final local so the anonymous Thread and Runnable below can capture it;
      // each call to v7lbspq here and in the click handlers builds a new adapter for list2 rows.
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      // Span count 3 puts three items on each row, so for example 7 entries fill rows of 3, 3 and
      // 1.
      GridLayoutManager layoutManager = new GridLayoutManager(this,3);
      st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
      // The request, the loop and every adapter.j call sit in the Thread's run body; only
      // adapter.sx is wrapped in a separate Runnable handed to gj.jmxc.
      gj.xc(new Thread(){public void run() {
              final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
              // When zf.dy(feed, null) is true, nothing further happens and the grid keeps
              // whatever the new adapter started with.
              if (!zf.dy(feed,null)){
                  // Each piece that zf.fg returns for the feed and the "{" marker becomes one
                  // candidate entry.
                  for (  String entry:zf.fg(feed,"{")){
                      // Every qc call is given the pattern key":" as the start and a closing
                      // double quote as the end, so a value containing an escaped quote may not
                      // survive intact.
                      final String title = zf.qc(entry, "title\":\"", "\"");
                      final String logo= zf.qc(entry,"logo\":\"","\"");
                      final String size=zf.qc(entry,"daxiao\":\"","\"");
                      final String category=zf.qc(entry,"desc1\":\"","\"");
                      // The two arrays are matched by position: wb1 gets the title, NO_ID gets the
                      // logo, wb2 gets the whole entry, qq gets daxiao and wb6 gets desc1. Keep
                      // both arrays the same length and in the same order.
                      adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                      // Unlike the category handlers, which post one sx call after the loop, this
                      // path posts one Runnable per entry, so n entries queue n refreshes.
                      gj.jmxc(new Runnable() {
                          @Override
                          public void run() {
                                adapter.sx();
                          }
                      });
                  }
              }
      }});}

    /**
     * Runs at the end of event registration, after the click and key listeners are attached.
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View ob){
      xt.pm().ztl(false);
      //设置WB的控件透明渐变动画
      wb wb = st.wb(R.id.wb5);
      // Alpha goes from 0 (transparent) to 1 (opaque); with the settings below one pass lasts 1500
      // ms and the reversed pass brings it back, so a full fade in and out takes 3000 ms and
      // repeats.
      Animation animation = new AlphaAnimation(0, 1);
      // 设置持续时间
      animation.setDuration(1500);
      // 设置循环的模式.  常量，有两个值，RESTART和REVERSE. RESTART的话动画是以同一个方向循环播放，REVERSE的话是以相反的方向循环播放。
      animation.setRepeatMode(Animation.REVERSE);
      // 循环次数， INFINITE是无限循环，这个值是-1
      animation.setRepeatCount(Animation.INFINITE);
      // wb5 is also given the fading ad text below, so the fading view carries that ad.
      wb.st.startAnimation(animation);
      //网络加载广告内容
      gj.xc(new Thread(){public void run() {
              // This second request is independent of the list request in onCreate; the two
              // threads may finish in either order.
              final String feed = wl.hq("https://api.appstore.example/store/load.html", "utf-8");
              // If zf.dy(feed, null) is true, wb6, wb5 and tx5 are left untouched.
              if (!zf.dy(feed,null)){
                      // The three values use the keys wenads, viads and imads2 with the same start
                      // and end patterns as the list entries.
                      final String adText = zf.qc(feed,"wenads\":\"","\"");
                      final String fadingAdText = zf.qc(feed,"viads\":\"","\"");
                      final String adImageUrl = zf.qc(feed,"imads2\":\"","\"");
                      // All three values are captured as finals and applied together inside one
                      // Runnable passed to gj.jmxc.
                      gj.jmxc(new Runnable() {
                          @Override
                          public void run() {
                              st.wb(R.id.wb6).zf(adText);
                              st.wb(R.id.wb5).zf(fadingAdText);
                              st.tx(R.id.tx5).tx(adImageUrl);
                          }
                      });
                  }
      }});
      wj.sc("down/save",true);
    }
    /**
     * Both fields hold the same activity reference.
     */
    public final shouye 类 =this;
    /**
     * Inside the anonymous listeners below, this means the listener, so lei is what supplies the
     * activity as the Context for animations and GridLayoutManager.
     */
    public final shouye lei =this;
    //按键时在 xxbj10 上播放动画
    private View.OnKeyListener gridKeyListener = new View.OnKeyListener() {public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {return onGridKey(v,keyCode,keyEvent); }};
    /**
     * A fresh animation is loaded on every key event, and Android delivers both the press and the
     * release, so one key stroke starts it twice.
     */
    private boolean onGridKey(View v,int keyCode,KeyEvent keyEvent) {
    anim = AnimationUtils.loadAnimation(lei,R.anim.myanim);
      st.xxbj(R.id.xxbj10).st.startAnimation(anim);
      // Returning false leaves the event unconsumed, so the grid's own key handling still runs.
      return false;
    }
    /**
     * Holds only the most recently loaded animation; each key event overwrites it.
     */
    Animation anim;
    //设置分类功能
    private View.OnClickListener otherAppsClickListener = new View.OnClickListener() { public void onClick(View v) { onOtherAppsClick(v); }};
    /**
     * Follows the same steps as the other category handlers: new adapter, three-column layout, new
     * request, filter on desc1, then a single sx call after the loop.
     */
    private void onOtherAppsClick(View v)
    {
      // Building a new adapter on each click means the grid does not carry over entries from the
      // previous category.
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      GridLayoutManager layoutManager = new GridLayoutManager(lei,3);
    st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
      gj.xc(new Thread(){public void run() {
              final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
              if (!zf.dy(feed,null)){
                  for (  String entry:zf.fg(feed,"{")){
                      final String title = zf.qc(entry, "title\":\"", "\"");
                      final String logo= zf.qc(entry,"logo\":\"","\"");
                      final String size=zf.qc(entry,"daxiao\":\"","\"");
                      final String category=zf.qc(entry,"desc1\":\"","\"");
                      // Only entries whose desc1 equals this label reach adapter.j; others are
                      // dropped, and an empty match leaves an empty grid after sx.
                      if(zf.dy(category,"其他软件")){
                      adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                      }
                  }
                  // Posted once after the loop, and only when the feed passed the check above.
                  gj.jmxc(new Runnable() {
                      @Override
                      public void run() {
                          adapter.sx();
                      }
                  });
              }
      }});
    }

    /**
     * Wired to zbj6 in the registration method below.
     */
    private View.OnClickListener systemAppsClickListener = new View.OnClickListener() { public void onClick(View v) { onSystemAppsClick(v); }};
    private void onSystemAppsClick(View v)
    {
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      GridLayoutManager layoutManager = new GridLayoutManager(lei,3);
      st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
        // Every click starts another request; two quick clicks give two threads, each filling its
        // own adapter.
        gj.xc(new Thread(){public void run() {
                final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
                if (!zf.dy(feed,null)){
                    for (  String entry:zf.fg(feed,"{")){
                        final String title = zf.qc(entry, "title\":\"", "\"");
                        final String logo= zf.qc(entry,"logo\":\"","\"");
                        final String size=zf.qc(entry,"daxiao\":\"","\"");
                        final String category=zf.qc(entry,"desc1\":\"","\"");
                        // The label compared here is the only difference from the other filtered
                        // handlers.
                        if(zf.dy(category,"系统应用")){
                            adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                        }
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            adapter.sx();
                        }
                    });
                }
        }});}

    /**
     * Wired to zbj5.
     */
    private View.OnClickListener childrenAppsClickListener = new View.OnClickListener() { public void onClick(View v) { onChildrenAppsClick(v); }};
    private void onChildrenAppsClick(View v)
    {
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      GridLayoutManager layoutManager = new GridLayoutManager(lei,3);
      st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
      gj.xc(new Thread(){public void run() {
              final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
              if (!zf.dy(feed,null)){
                  for (  String entry:zf.fg(feed,"{")){
                      final String title = zf.qc(entry, "title\":\"", "\"");
                      final String logo= zf.qc(entry,"logo\":\"","\"");
                      final String size=zf.qc(entry,"daxiao\":\"","\"");
                      final String category=zf.qc(entry,"desc1\":\"","\"");
                      // Entries are kept in the order zf.fg returns them.
                      if(zf.dy(category,"儿童应用")){
                          adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                      }
                  }
                  gj.jmxc(new Runnable() {
                      @Override
                      public void run() {
                          adapter.sx();
                      }
                  });
              }
      }});}

    /**
     * Wired to zbj4.
     */
    private View.OnClickListener elderlyAppsClickListener = new View.OnClickListener() { public void onClick(View v) { onElderlyAppsClick(v); }};
    private void onElderlyAppsClick(View v)
    {
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      GridLayoutManager layoutManager = new GridLayoutManager(lei,3);
      st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
        gj.xc(new Thread(){public void run() {
                final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
                if (!zf.dy(feed,null)){
                    for (  String entry:zf.fg(feed,"{")){
                        final String title = zf.qc(entry, "title\":\"", "\"");
                        final String logo= zf.qc(entry,"logo\":\"","\"");
                        final String size=zf.qc(entry,"daxiao\":\"","\"");
                        final String category=zf.qc(entry,"desc1\":\"","\"");
                        // A desc1 value that differs even slightly from the label, such as by
                        // extra spaces, drops the entry.
                        if(zf.dy(category,"老人应用")){
                        adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                        }
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            adapter.sx();
                        }
                    });
                }
        }});}

    /**
     * Wired to xdbj4.
     */
    private View.OnClickListener educationAppsClickListener = new View.OnClickListener() { public void onClick(View v) { onEducationAppsClick(v); }};
    private void onEducationAppsClick(View v)
    {
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      GridLayoutManager layoutManager = new GridLayoutManager(lei,3);
      st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
      gj.xc(new Thread(){public void run() {
              final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
              if (!zf.dy(feed,null)){
                  for (  String entry:zf.fg(feed,"{")){
                      final String title = zf.qc(entry, "title\":\"", "\"");
                      final String logo= zf.qc(entry,"logo\":\"","\"");
                      final String size=zf.qc(entry,"daxiao\":\"","\"");
                      final String category=zf.qc(entry,"desc1\":\"","\"");
                      // Same filter pattern; only the label changes.
                      if(zf.dy(category,"教育应用")){
                          adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                      }
                  }
                  gj.jmxc(new Runnable() {
                      @Override
                      public void run() {
                          adapter.sx();
                      }
                  });
              }
      }});}

    /**
     * Wired to xdbj5.
     */
    private View.OnClickListener musicAppsClickListener = new View.OnClickListener() { public void onClick(View v) { onMusicAppsClick(v); }};
    private void onMusicAppsClick(View v)
    {
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      GridLayoutManager layoutManager = new GridLayoutManager(lei,3);
      st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
      gj.xc(new Thread(){public void run() {
              final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
              if (!zf.dy(feed,null)){
                  for (  String entry:zf.fg(feed,"{")){
                      final String title = zf.qc(entry, "title\":\"", "\"");
                      final String logo= zf.qc(entry,"logo\":\"","\"");
                      final String size=zf.qc(entry,"daxiao\":\"","\"");
                      final String category=zf.qc(entry,"desc1\":\"","\"");
                      // Only an exact label match passes through to adapter.j.
                      if(zf.dy(category,"音乐应用")){
                          adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                      }
                  }
                  gj.jmxc(new Runnable() {
                      @Override
                      public void run() {
                          adapter.sx();
                      }
                  });
              }
      }});}

    /**
     * Wired to xdbj3.
     */
    private View.OnClickListener filmTvAppsClickListener = new View.OnClickListener() { public void onClick(View v) { onFilmTvAppsClick(v); }};
    private void onFilmTvAppsClick(View v)
    {
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      GridLayoutManager layoutManager = new GridLayoutManager(lei,3);
      st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
      gj.xc(new Thread(){public void run() {
              final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
              if (!zf.dy(feed,null)){
                  for (  String entry:zf.fg(feed,"{")){
                      final String title = zf.qc(entry, "title\":\"", "\"");
                      final String logo= zf.qc(entry,"logo\":\"","\"");
                      final String size=zf.qc(entry,"daxiao\":\"","\"");
                      final String category=zf.qc(entry,"desc1\":\"","\"");
                      // Only an exact label match passes through to adapter.j.
                      if(zf.dy(category,"影视应用")){
                          adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                      }
                  }
                  gj.jmxc(new Runnable() {
                      @Override
                      public void run() {
                          adapter.sx();
                      }
                  });
              }
      }});}

    /**
     * Wired to zbj1.
     */
    private View.OnClickListener liveAppsClickListener = new View.OnClickListener() { public void onClick(View v) { onLiveAppsClick(v); }};
    private void onLiveAppsClick(View v)
    {
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      GridLayoutManager layoutManager = new GridLayoutManager(lei,3);
      st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
      gj.xc(new Thread(){public void run() {
              final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
              if (!zf.dy(feed,null)){
                  for (  String entry:zf.fg(feed,"{")){
                      final String title = zf.qc(entry, "title\":\"", "\"");
                      final String logo= zf.qc(entry,"logo\":\"","\"");
                      final String size=zf.qc(entry,"daxiao\":\"","\"");
                      final String category=zf.qc(entry,"desc1\":\"","\"");
                      // Only an exact label match passes through to adapter.j.
                      if(zf.dy(category,"直播应用")){
                          adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                      }
                  }
                  gj.jmxc(new Runnable() {
                      @Override
                      public void run() {
                          adapter.sx();
                      }
                  });
              }
      }});}

    /**
     * Wired to xdbj1.
     */
    private View.OnClickListener allAppsClickListener = new View.OnClickListener() { public void onClick(View v) { onAllAppsClick(v); }};
    private void onAllAppsClick(View v)
    {
      // Does what onCreate does, except that sx is posted once after the loop instead of once per
      // entry.
      final v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(list2.class,R.layout.list2);
      GridLayoutManager layoutManager = new GridLayoutManager(lei,3);
      st.v7lb(R.id.v7lb1).st.setLayoutManager(layoutManager);
       gj.xc(new Thread(){public void run() {
              final String feed = wl.hq("https://api.appstore.example/store/list.html", "utf-8");
              if (!zf.dy(feed,null)){
                  for (  String entry:zf.fg(feed,"{")){
                      final String title = zf.qc(entry, "title\":\"", "\"");
                      final String logo= zf.qc(entry,"logo\":\"","\"");
                      final String size=zf.qc(entry,"daxiao\":\"","\"");
                      final String category=zf.qc(entry,"desc1\":\"","\"");
                      // No category check here, so every piece from zf.fg is added, including one
                      // whose desc1 is empty.
                      adapter.j(new int[]{R.id.wb1,View.NO_ID, R.id.wb2, R.id.qq,R.id.wb6}, new String[]{title, logo,entry,size,category});
                  }
                  gj.jmxc(new Runnable() {
                      @Override
                      public void run() {
                          adapter.sx();
                      }
                  });
              }
      }});}

    /**
     * Passes this activity and a null view to the overriding method below.
     */
    private void _$_viewAutomaticSettingEvent() {
      _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Registers the category views' click listeners and the grid's key listener. xdbj1 shows all
     * entries. zbj1 = live streaming, xdbj3 = film and TV, xdbj5 =
     * music, xdbj4 = education, zbj4 = elderly, zbj5 = children, zbj6 = system, zbj2 = other.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View ob) {
      // Each listener is a field set up when the instance is created, so all of them exist before
      // this method attaches them.
      findViewById(activity, ob, R.id.xdbj1).setOnClickListener(allAppsClickListener);
      findViewById(activity, ob, R.id.zbj1).setOnClickListener(liveAppsClickListener);
      findViewById(activity, ob, R.id.xdbj3).setOnClickListener(filmTvAppsClickListener);
      findViewById(activity, ob, R.id.xdbj5).setOnClickListener(musicAppsClickListener);
      findViewById(activity, ob, R.id.xdbj4).setOnClickListener(educationAppsClickListener);
      findViewById(activity, ob, R.id.zbj4).setOnClickListener(elderlyAppsClickListener);
      findViewById(activity, ob, R.id.zbj5).setOnClickListener(childrenAppsClickListener);
      findViewById(activity, ob, R.id.zbj6).setOnClickListener(systemAppsClickListener);
      findViewById(activity, ob, R.id.zbj2).setOnClickListener(otherAppsClickListener);
      // Android sends key events only to the view holding focus, so onGridKey runs only while
      // v7lb1 has it.
      findViewById(activity, ob, R.id.v7lb1).setOnKeyListener(gridKeyListener);
      // Calling __layoutIsLoaded last means it runs after every listener is attached and before
      // onCreate creates the first adapter.
      __layoutIsLoaded(activity, ob);
    }

  }
