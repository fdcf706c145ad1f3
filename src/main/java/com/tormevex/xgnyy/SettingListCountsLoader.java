/*
 * Fills the settings fragment's counters and user header. getInput collects favorite, download,
 * baike and word counts plus the current user into an eight-slot array, and onResult reads that
 * same slot layout to set label texts and visibility. The topic count is not in the array;
 * onResult reads it from TopicDataMan's cache for the logged-in user. onResult touches many
 * fragment views, so those fields must already be bound when it runs.
 */
package com.tormevex.xgnyy;

import android.text.TextUtils;
import android.view.View;

import com.tormevex.baike.BaikeHSQLDataMan;
import com.tormevex.base.http.ThreadHelper;
import com.tormevex.base.util.ImageManager;
import com.tormevex.ebook.db.BookHSQLDataMan;
import com.tormevex.listen.ListenDataMan;
import com.tormevex.quanzi.TopicDataMan;
import com.tormevex.read.ReadDataMan;
import com.tormevex.rwordbook.WordBookSQLDataMan;
import com.tormevex.user.User;
import com.tormevex.user.UserDataMan;

class SettingListCountsLoader implements ThreadHelper.ThreadListener {
    final SettingListFragment fragment;

    SettingListCountsLoader(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // Slot order must match getInput: 0 listen favorites, 1 downloads, 2 read favorites, 3
        // baike, 4 books, 5 an empty placeholder, 6 the word count as an Integer, 7 the User or
        // null. Slots 2, 4 and 5 are not read here.
        Object res[] = (Object[]) result;
        String listenFavorSize = (String) res[0];
        // Counts arrive as strings, so zero is found by comparing with "0". For example, 12
        // becomes "12个" and the label is shown, while 0 hides the label.
        if (!"0".equals(listenFavorSize)) {
            fragment.listenNumText.setText(listenFavorSize + "个");
            fragment.listenNumText.setVisibility(View.VISIBLE);
        } else {
            fragment.listenNumText.setVisibility(View.GONE);
        }

        String downloadListenSize = (String) res[1];
        if (!"0".equals(downloadListenSize)) {
            fragment.downloadNumText.setText(downloadListenSize + "个");
            fragment.downloadNumText.setVisibility(View.VISIBLE);
        } else {
            // The label text is reset before the label is hidden, so a stale count is not left in
            // it.
            fragment.downloadNumText.setText("我的下载");
            fragment.downloadNumText.setVisibility(View.GONE);
        }

        String baikeSize = (String) res[3];
        if (!"0".equals(baikeSize)) {
            fragment.baikeNumText.setText(baikeSize + "个");
            fragment.baikeNumText.setVisibility(View.VISIBLE);
        } else {
            fragment.baikeNumText.setText("我的百科");
            fragment.baikeNumText.setVisibility(View.GONE);
        }

        // Slot 6 is unboxed from an Integer, so this is the one count compared as a number rather
        // than as a string.
        int count = (Integer) res[6];
        if (count == 0){
            fragment.wordNumText.setText("单词本");
            fragment.wordNumText.setVisibility(View.GONE);
        }else{
            fragment.wordNumText.setText(count + "个");
            fragment.wordNumText.setVisibility(View.VISIBLE);
        }

        User user = (User) res[7];
        if (user != null) {
            // The cache key is "mytopic_" plus the user's open id. With no user, the topic label
            // keeps whatever text and visibility it had.
            int mytopicSize = TopicDataMan.getDataMan().getCacheSize("mytopic_" + user.getOpenId());
            if (mytopicSize != 0) {
                fragment.topicNumText.setText(mytopicSize + "个");
                fragment.topicNumText.setVisibility(View.VISIBLE);
            } else {
                fragment.topicNumText.setVisibility(View.GONE);
            }
        }

        if (user!=null){
            String photoURL = user.getHeadImgUrl();
            String nickName = user.getNickname();
            // TextUtils.isEmpty treats null as empty, so a missing image URL or nickname leaves
            // the current photo or label unchanged.
            if (!TextUtils.isEmpty(photoURL)) {
                ImageManager.bindCircleImage(fragment.photoImage, photoURL, 1000);
            }

            if (!TextUtils.isEmpty(nickName)){
                fragment.nicknameLabel.setText(nickName);
            }

            // refreshUserInfo is called only when a user is logged in.
            fragment.refreshUserInfo();
        }else{
            // Logged out: the default head image, a not-logged-in prompt, and the profile bar
            // hidden.
            fragment.photoImage.setImageResource(R.drawable.head);
            fragment.nicknameLabel.setText("你还未登录呢");
            fragment.userProfileBar.setVisibility(View.GONE);
        }

        if (user != null){
            fragment.msgBtn.setVisibility(View.VISIBLE);
        }else{
            fragment.msgBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getInput() {
        // String.valueOf produces the strings that onResult compares with "0".
        String listenFavorSize = String.valueOf(ListenDataMan.getListenDataMan().getFavorSize());
        String downloadListenSize = String.valueOf(ListenDataMan.getListenDataMan().getDownloadListenSize());
        String readFavorSize = String.valueOf(ReadDataMan.getReadDataMan().getFavorSize());
        String baikeSize = String.valueOf(BaikeHSQLDataMan.getDbDataManager().listFavorBaikeSize());
        String bookSize = String.valueOf(BookHSQLDataMan.getDbDataManager().listFavorBookSize());
        // Slot 5 stays empty because onResult reads the topic count from the cache instead.
        String mytopicSize = "";
        // Autoboxed to an Integer in the array, and onResult casts it back.
        int wordSize = WordBookSQLDataMan.getDbDataManager().listWordSize();
        User user = UserDataMan.getUserDataMan().getUser();
        return new Object[]{listenFavorSize, downloadListenSize, readFavorSize, baikeSize, bookSize, mytopicSize, wordSize, user};
    }
}
