/*
 * Confirms before deleting a course with a dialog whose OK comes back as handle. The pressed
 * course waits in a field between the two calls.
 */
package com.tormevex.xgnyy;

import android.view.View;
import android.widget.AdapterView;

import com.tormevex.base.view.SwDialog;
import com.tormevex.ebase.data.TataActicle;

/**
 * A long press asks first; on OK that course is removed and the list reloads.
 */
class CourseItemLongClickListener implements AdapterView.OnItemLongClickListener, SwDialog.DialogListener {
    final XgnyyIndexFragment fragment;
    /**
     * Set on each long press and read by handle, so handle acts on the last pressed course.
     */
    private TataActicle course;

    CourseItemLongClickListener(XgnyyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        course = (TataActicle) parent.getItemAtPosition(position);
        if (course == null) {
            // Returning false leaves the press unhandled, as on the header row, which maps to no
            // course.
            return false;
        }
        SwDialog swDialog = new SwDialog(fragment.getActivity(), "删除课程", "你确定要删除课程“" + course.getTitle() + "”吗?");
        swDialog.setOkListener(this);
        swDialog.show();
        // Returning true consumes the press, so no item click follows it.
        return true;
    }

    @Override
    public void handle() {
        // Uses the id's string form, the same key CourseManager stores.
        CourseManager.getInstance().removeCourse(String.valueOf(course.getId()));
        fragment.loadData();
    }
}
