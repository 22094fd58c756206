/*
 * Describes a video template: its ID, name, description, background resource ID, sample video URL
 * and cover, and the ordered list of TemplateStep objects a user goes through. The constructor
 * sets every field at once, and the setters replace single values afterwards.
 */
package com.ixveno.light.vlog.dataInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Template implements Serializable {

    private String templateId;
    private String templateName;
    private String templateDesc;
    private int templateBgResId;
    private String templateVideoUrl;
    private String templateVideoCover;
    /**
     * The constructor replaces this empty list with its argument, so a template built with null
     * steps holds null rather than an empty list.
     */
    private List<TemplateStep> stepList = new ArrayList<>();

    public Template(String templateId, String templateName, String templateDesc, int templateBgResId, String templateVideoUrl, String templateVideoCover, List<TemplateStep> stepList) {
        this.templateId = templateId;
        this.templateName = templateName;
        this.templateDesc = templateDesc;
        this.templateBgResId = templateBgResId;
        this.templateVideoUrl = templateVideoUrl;
        this.templateVideoCover = templateVideoCover;
        // The given list is kept, not copied, so later changes the caller makes to it also show up
        // in this template.
        this.stepList = stepList;
    }

    /**
     * Returns the stored list itself, so adding or removing steps through it changes this
     * template.
     */
    public List<TemplateStep> getStepList() {
        return stepList;
    }

    public int getTemplateBgResId() {
        return templateBgResId;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateVideoCover() {
        return templateVideoCover;
    }

    public String getTemplateVideoUrl() {
        return templateVideoUrl;
    }

    public void setStepList(List<TemplateStep> stepList) {
        this.stepList = stepList;
    }

    public void setTemplateBgResId(int templateBgResId) {
        this.templateBgResId = templateBgResId;
    }

    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateVideoCover(String templateVideoCover) {
        this.templateVideoCover = templateVideoCover;
    }

    public void setTemplateVideoUrl(String templateVideoUrl) {
        this.templateVideoUrl = templateVideoUrl;
    }
    
}
