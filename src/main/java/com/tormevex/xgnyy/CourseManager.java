package com.tormevex.xgnyy;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.TataActicle;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's courses: the menus they added, newest first, kept on the device. A course is keyed by
 * the string form of its menu id.
 */
public class CourseManager {
    private static final String COURSES = "courses";
    private static CourseManager instance;

    public static CourseManager getInstance() {
        if (instance == null) {
            instance = new CourseManager();
        }
        return instance;
    }

    public List<TataActicle> listCourses() {
        List<TataActicle> courses = (List<TataActicle>) SuperDataMan.readObject(COURSES);
        return courses == null ? new ArrayList<TataActicle>() : courses;
    }

    public boolean isAdded(String menuId) {
        return indexOf(listCourses(), menuId) >= 0;
    }

    /**
     * Adds the menu unless it is already a course. target is the menu's own target, which the
     * stored menu keeps.
     */
    public void addCourse(TataActicle acticle, String target) {
        List<TataActicle> courses = listCourses();
        if (indexOf(courses, String.valueOf(acticle.getId())) >= 0) {
            return;
        }
        courses.add(0, acticle);
        save(courses);
    }

    public void removeCourse(String menuId) {
        List<TataActicle> courses = listCourses();
        int index = indexOf(courses, menuId);
        if (index >= 0) {
            courses.remove(index);
            save(courses);
        }
    }

    public void clearAllPractice() {
        save(new ArrayList<TataActicle>());
    }

    private int indexOf(List<TataActicle> courses, String menuId) {
        for (int i = 0; i < courses.size(); i++) {
            if (String.valueOf(courses.get(i).getId()).equals(menuId)) {
                return i;
            }
        }
        return -1;
    }

    private void save(List<TataActicle> courses) {
        SuperDataMan.saveObject(COURSES, (ArrayList<TataActicle>) courses);
        CourseState.changed = true;
        if (XgnyyIndexFragment.callback != null) {
            XgnyyIndexFragment.callback.onChanged();
        }
    }
}
