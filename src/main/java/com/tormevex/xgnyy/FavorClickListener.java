package com.tormevex.xgnyy;

import android.view.View;

/**
 * Adds the menu as a course or removes it; the label tells what a next tap does.
 */
class FavorClickListener implements View.OnClickListener {
    final NewTataActicleMenuActivity activity;

    FavorClickListener(NewTataActicleMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CourseManager mgr = CourseManager.getInstance();
        if (mgr.isAdded(activity.menuId)) {
            mgr.removeCourse(activity.menuId);
            activity.favorButton.setText("添加课程");
        } else {
            mgr.addCourse(activity.menu, (String) activity.menu.getTarget());
            activity.favorButton.setText("取消课程");
        }
    }
}
