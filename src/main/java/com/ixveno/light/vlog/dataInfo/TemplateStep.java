/*
 * Describes one step of a template: its ID, name, description, type, hint and input text, the
 * media items picked for it, nested sub-steps, and limits on how many items it takes and how long
 * each lasts by default. Both constructors end by calling setMaxCount, which derives maxCount and
 * defaultDuration from the step ID and type, so these limits are set as soon as a step exists.
 */
package com.ixveno.light.vlog.dataInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TemplateStep implements Serializable {

    private String stepId;
    private String stepName;
    private String stepDesc;
    private String type;
    private String hintStr;
    private String inputStr;

    public String getType() {
        return type;
    }

    /**
     * Both constructors replace this empty list with the list they are given, which is kept
     * without copying.
     */
    private List<MediaItem> dataList = new ArrayList<>();
    private List<TemplateStep> subStepList = new ArrayList<>();
    private int maxCount;
    private long defaultDuration;


    public List<MediaItem> getDataList() {
        return dataList;
    }

    public long getDefaultDuration() {
        return defaultDuration;
    }

    public String getHintStr() {
        return hintStr;
    }

    public String getInputStr() {
        return inputStr;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getStepDesc() {
        return stepDesc;
    }

    public String getStepId() {
        return stepId;
    }

    public String getStepName() {
        return stepName;
    }

    public List<TemplateStep> getSubStepList() {
        return subStepList;
    }

    public void setDataList(List<MediaItem> dataList) {
        this.dataList = dataList;
    }

    public void setDefaultDuration(long defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setStepDesc(String stepDesc) {
        this.stepDesc = stepDesc;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setSubStepList(List<TemplateStep> subStepList) {
        this.subStepList = subStepList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TemplateStep(String stepId, String stepName, String stepDesc, List<MediaItem> dataList) {
        // Passes a null type, so a cover-video step built this way gets the 3000000 default
        // duration.
        this(stepId, stepName, stepDesc, dataList, null);
    }
    public TemplateStep(String stepId, String stepName, String stepDesc, List<MediaItem> dataList,
                        String type) {
        this.stepId = stepId;
        this.stepName = stepName;
        this.stepDesc = stepDesc;
        this.dataList = dataList;
        this.type = type;
        // This call runs last so the switch sees the stepId and type that were just assigned.
        setMaxCount();
    }

    /**
     * Sets the clip count limit and the default clip duration (in microseconds) from the step ID.
     */
    public void setMaxCount() {
        // Maps the step ID to a case number first. An ID that is not listed leaves -1 and falls to
        // the default of 2 items at 2000000 each. A null stepId makes the string switch throw
        // NullPointerException.
        int stepType = -1;
        switch (stepId) {
            case "main_step_cover_video":
                stepType = 0;
                break;
            case "main_step_achievements":
                stepType = 1;
                break;
            case "main_step_process_effort":
                stepType = 2;
                break;
            case "main_step_my_oneday":
                stepType = 3;
                break;
            case "main_step_self_introduce":
                stepType = 4;
                break;
        }
        // For example, "main_step_process_effort" gives case 2: up to 9 items at 800000 each, or
        // 7200000 in total when all nine are used. Changing type or stepId later does not redo
        // this mapping; call setMaxCount() again, which also overwrites any value set with
        // setMaxCount(int).
        switch (stepType) {
            case 0:
                maxCount = 1;
                // The constant comes first so that a null type compares false instead of throwing.
                if ("type_self_result".equals(type)) {
                    defaultDuration = 4100000L;
                } else {
                    defaultDuration = 3000000L;
                }
                break;
            case 1:
                maxCount = 1;
                defaultDuration = 3000000L;
                break;
            case 2:
                maxCount = 9;
                defaultDuration = 800000L;
                break;
            case 3:
            case 4:
                maxCount = 16;
                defaultDuration = 2000000L;
                break;
            default:
                maxCount = 2;
                defaultDuration = 2000000L;
                break;
        }
    }
}
