/*
 * Holds a list of `Task` entries and builds new ones through `getTask`. `Task` is a non-static
 * inner class, so every `Task` keeps a hidden reference to a `TaskListBean`, and creating one
 * needs an existing bean instance. `getTask` supplies `this` as that instance.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class TaskListBean extends BaseBean {
    private List<Task> taskList;

    public List<Task> getTaskList() {
        return taskList;
    }
    public void setTaskList(List<Task> taskList) {
        this.taskList = taskList;
    }

    /**
     * Returns a fresh `Task` bound to this bean. It does not add the task to `taskList`, so
     * callers must append it themselves if they want it listed.
     */
    public Task getTask(long id,String imagefile,String webUrl,String title) {
        return new Task(id, imagefile, webUrl,title);
    }

    /**
     * Has no no-argument constructor, so every creation must pass all four values, either through
     * `getTask` or as `bean.new Task(...)`.
     */
    public class Task {
        private long id;
        private String imagefile;
        private String webUrl;
        private String title;

        public Task(long id,String imagefile,String webUrl,String title) {
            this.id = id;
            this.imagefile = imagefile;
            this.webUrl = webUrl;
            this.title = title;
        }

        public long getId() {
            return id;
        }

        public String getImagefile() {
            return imagefile;
        }
        public String getTitle() {
            return title;
        }
        public String getWebUrl() {
            return webUrl;
        }

        public void setId(long id) {
            this.id = id;
        }
        public void setImagefile(String imagefile) {
            this.imagefile = imagefile;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

    }

}
