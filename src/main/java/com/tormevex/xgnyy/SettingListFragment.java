/*
 * Builds the user's own page. It shows the profile header, message badge, coin and friend counts,
 * per-section counters and a sleep-timer label, and wires every row to a listener class that is
 * given this fragment. onCreateView registers comment handlers for three content types and starts
 * a one-second Timer. onResume runs a background counts loader through ThreadHelper, posting to
 * handler. The package-private and final methods, such as refreshTimerText, refreshUserInfo,
 * showUserProfile and showUnreadMsgCount, are the entry points those helper classes use to update
 * the views. Those methods run only after onCreateView has assigned the views.
 */
package com.tormevex.xgnyy;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.base.http.ThreadHelper;
import com.tormevex.comment.CommentDataMan;
import com.tormevex.market.MarketHelper;
import com.tormevex.ebase.basic.SystemSettingDataMan;
import com.tormevex.ebase.basic.TataDataMan;
import com.tormevex.listen.ListenMgr;
import com.tormevex.msg.MsgDataMan;
import com.tormevex.msg.MsgSQLDataMan;
import com.tormevex.quanzi.QuanziDataMan;
import com.tormevex.quanzi.UserProfile;
import com.tormevex.user.User;
import com.tormevex.user.UserDataMan;

import java.util.Timer;

public class SettingListFragment extends Fragment {

    View userProfileBar;
    ImageView photoImage;
    private TextView titleText;
    TextView nicknameLabel;
    View msgBtn;
    private TextView msgNum;
    private View hisFriendBtn;
    private View myFriendBtn;
    private View goldBtn;
    private View silverBtn;
    private TextView goldNumText;
    private TextView silverNumText;
    private TextView friendNumText;
    private TextView toFriendNumText;
    TextView silverPointText;
    TextView goldPointText;
    private TextView timerText;
    private View timerBtn;
    private Timer refreshTimer;

    TextView topicNumText;
    TextView listenNumText;
    TextView wordNumText;
    TextView downloadNumText;
    TextView baikeNumText;

    /**
     * Passed to ThreadHelper.run so that work started in runBackgroundRefresh has a Handler to
     * post through.
     */
    Handler handler = new Handler();

    /**
     * Loaded in onCreateView and shared by updateRotation and onPause. The null checks cover calls
     * made before the view exists.
     */
    Animation rotateAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wo, container, false);
        photoImage = (ImageView) root.findViewById(R.id.photoImage);

        nicknameLabel = (TextView) root.findViewById(R.id.settings_nickname_label);

        root.findViewById(R.id.woSettingBtn).setOnClickListener(new SettingListUserClickListener(this));
        root.findViewById(R.id.huatiBtn).setOnClickListener(new SettingListTopicClickListener(this));
        root.findViewById(R.id.favorListenBtn).setOnClickListener(new SettingListListenFavorClickListener(this));
        root.findViewById(R.id.feedbackBtn).setOnClickListener(new SettingListMyCommentClickListener(this));
        root.findViewById(R.id.settingItemBtn).setOnClickListener(new SettingListSettingItemClickListener(this));
        root.findViewById(R.id.favorDownloadBtn).setOnClickListener(new SettingListDownloadFavorClickListener(this));
        root.findViewById(R.id.wordbookBtn).setOnClickListener(new SettingListWordbookClickListener(this));
        root.findViewById(R.id.favorBaikeBtn).setOnClickListener(new SettingListBaikeFavorClickListener(this));
        root.findViewById(R.id.shequBtn).setOnClickListener(new SettingListCommunityClickListener(this));


        timerBtn = root.findViewById(R.id.timerBtn);
        timerBtn.setOnClickListener(new SettingListTimerClickListener(this));
        timerText = (TextView) root.findViewById(R.id.timerText);
        timerText.setOnClickListener(new SettingListTimerTextClickListener(this));
        View shareBtn = root.findViewById(R.id.shareBtn);
        shareBtn.setOnClickListener(new SettingListShareClickListener(this, shareBtn));
        msgBtn = root.findViewById(R.id.msgBtn);
        msgBtn.setOnClickListener(new SettingListMsgClickListener(this));
        msgNum = (TextView) root.findViewById(R.id.msgNum);
        userProfileBar = root.findViewById(R.id.userProfileBar);
        hisFriendBtn = root.findViewById(R.id.hisFriendBtn);
        myFriendBtn = root.findViewById(R.id.myFriendBtn);
        goldBtn = root.findViewById(R.id.goldBtn);
        silverBtn = root.findViewById(R.id.silverBtn);
        silverPointText = (TextView) root.findViewById(R.id.nfPoint);
        goldPointText = (TextView) root.findViewById(R.id.goldPoint);
        silverBtn.setOnClickListener(new SettingListSilverTipsClickListener(this));
        myFriendBtn.setOnClickListener(new SettingListMyFriendClickListener(this));
        hisFriendBtn.setOnClickListener(new SettingListHisFriendClickListener(this));
        goldBtn.setOnClickListener(new SettingListCreditRulesClickListener(this));

        topicNumText = (TextView) root.findViewById(R.id.huatiNumText);
        listenNumText = (TextView) root.findViewById(R.id.tingliNumText);
        wordNumText = (TextView) root.findViewById(R.id.wordNumText);
        downloadNumText = (TextView) root.findViewById(R.id.downloadNumText);
        baikeNumText = (TextView) root.findViewById(R.id.baikeNumText);
        goldNumText = (TextView) root.findViewById(R.id.goldnum);
        silverNumText = (TextView) root.findViewById(R.id.silvernum);
        friendNumText = (TextView) root.findViewById(R.id.friendnum);
        toFriendNumText = (TextView) root.findViewById(R.id.tofriendnum);

        // A linear interpolator gives the photo a constant rotation speed instead of easing at
        // each turn.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.play_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // Handlers are registered each time the view is created, keyed by the strings "book",
        // "audio" and "read".
        registerCommentHandlers();
        updateCoinTipVisibility();

        // A new Timer is created with each view and cancelled in onDestroyView. The task first
        // runs immediately and then every 1000 ms on the Timer's own thread, not the UI thread.
        refreshTimer = new Timer();
        refreshTimer.schedule(new SettingListRefreshTimerTask(this), 0, 1000);

        return root;
    }

    /**
     * Shows the stored close time when SystemSettingDataMan has one. When it is null, the label
     * falls back to the fixed "定时关闭" (timed close) text.
     */
    final void refreshTimerText() {
        SystemSettingDataMan ssdm = SystemSettingDataMan.getDataMan();
        String settingCloseTime = ssdm.getSettingCloseTime();
        if (settingCloseTime != null) {
            timerText.setText(settingCloseTime);
        } else {
            timerText.setText("定时关闭");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops future runs of the refresh task once the views it touches are released. A later
        // onCreateView starts a new Timer.
        refreshTimer.cancel();
    }

    /**
     * Each tip is toggled on its own. For example, gold on and silver off shows only
     * goldPointText.
     */
    private void updateCoinTipVisibility() {
        if (!TataDataMan.getDataMan().isGoldTip()) {
            goldPointText.setVisibility(View.GONE);
        } else {
            goldPointText.setVisibility(View.VISIBLE);
        }
        if (!TataDataMan.getDataMan().isSilverTip()) {
            silverPointText.setVisibility(View.GONE);
        } else {
            silverPointText.setVisibility(View.VISIBLE);
        }
    }

    private void registerCommentHandlers() {
        CommentDataMan.getCommentDataMan().registerCommentHandler("book", new SettingListBookCommentHandler(this));

        CommentDataMan.getCommentDataMan().registerCommentHandler("audio" , new SettingListListenCommentHandler(this));
        CommentDataMan.getCommentDataMan().registerCommentHandler("read" , new SettingListReadCommentHandler(this));
    }


    /**
     * For a logged-in user, it shows the cached profile numbers first through refreshProfileStats
     * and then pulls a fresh profile. When no user is logged in, only msgBtn is hidden, and
     * userProfileBar keeps its current visibility.
     */
    final void refreshUserInfo() {
        User user = UserDataMan.getUserDataMan().getUser();
        if (user != null) {
            msgBtn.setVisibility(View.VISIBLE);
            userProfileBar.setVisibility(View.VISIBLE);
            showUnreadMsgCount(user.getOpenId());
            loadMessages(user.getOpenId());
            refreshProfileStats(user.getOpenId());
            pullUserProfile(user.getOpenId());
        } else {
            msgBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing before starting makes each call restart the rotation from the beginning rather than
     * stack on a running one. When nothing is playing, the photo stops.
     */
    public void updateRotation() {
        if (rotateAnimation != null) {
            if (ListenMgr.isPlaying()) {
                photoImage.clearAnimation();
                photoImage.startAnimation(rotateAnimation);
            } else {
                photoImage.clearAnimation();
            }
        }
    }

    /**
     * Opens the same settings screen as onSettingsItemClick.
     */
    public void onProfileClick(View v) {
        LaunchHelper.openSetting(getActivity());
    }

    public void onSecondaryClick(View v) {
        MarketHelper.openMarket(getActivity());
    }

    public void onSettingsItemClick(View v) {
        LaunchHelper.openSetting(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();

        // The animation is stopped while the fragment is paused. updateRotation is the method that
        // starts it again.
        if (rotateAnimation != null)
            photoImage.clearAnimation();
    }

    private void runBackgroundRefresh() {
        // Runs on every resume, so the counters reload whenever the page becomes visible again.
        ThreadHelper.run(new SettingListCountsLoader(this), handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        runBackgroundRefresh();
    }

    private void loadMessages(String openId) {
        // Asks for messages of seven types, given as one comma-separated string, and passes openId
        // to the listener so the reply can be matched to the user.
        MsgDataMan.getDataMan().receiveMsgsFromUI("audio,baike,book,read,person,followread,friend", new SettingListMsgLoadListener(this, openId));
    }

    private void pullUserProfile(String openId) {
        QuanziDataMan.getDataMan().pullProfile(openId, new SettingListProfileLoadListener(this, openId));
    }

    /**
     * Only shows the cached profile. The network pull is done separately by pullUserProfile.
     */
    private void refreshProfileStats(String openId) {
        showUserProfile(openId);
    }

    final void showUserProfile(String openId) {
        UserProfile userProfile = QuanziDataMan.getDataMan().getUserProfile(openId);
        // When no profile is cached for openId, the four count labels keep whatever they showed
        // before.
        if (userProfile != null) {
            goldNumText.setText(String.valueOf(userProfile.getGoldCoins()));
            silverNumText.setText(String.valueOf(userProfile.getSilverCoins()));
            friendNumText.setText(String.valueOf(userProfile.getFriendCount()));
            toFriendNumText.setText(String.valueOf(userProfile.getToFriendCount()));
        }
    }

    final void showUnreadMsgCount(String openId) {
        int unReadedMsgNum = MsgSQLDataMan.getDbDataManager().getUnReadedMsgNum(openId);
        // The text is always set, but the badge shows only for one or more messages. For example,
        // 0 gives a hidden "0" and 5 gives a visible "5".
        if (unReadedMsgNum < 1) {
            msgNum.setVisibility(View.GONE);
        } else {
            msgNum.setVisibility(View.VISIBLE);
        }
        msgNum.setText(String.valueOf(unReadedMsgNum));
    }
}
